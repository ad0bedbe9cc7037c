/*
 * Two background or activity jobs chosen by kind. Kind 0 builds the app picker's data: it lists
 * installed apps other than this module, sorts them by label, and stores the package names on the
 * activity in sorted order. It builds "label\npackage" row texts in the same order and reads the
 * saved watched set, then posts a UiTask to the UI thread to fill the list. Row i of the display
 * list and element i of packageNames always name the same app, and UiTask and
 * WatchListClickListener depend on that. Any other kind only reports the activity as fully drawn.
 */
package detector;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.oblavan.playintegrityalert.AppPickerActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AppListLoader implements functions.Supplier {
    public final int kind;
    public final android.app.Activity activity;

    public AppListLoader(android.app.Activity host, int i) {
        this.kind = i;
        this.activity = host;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                android.app.Activity host = activity;
                HookFunctionRef runInBackground = AppPickerActivity.runInBackground;
                AppPickerActivity appPickerActivity = (AppPickerActivity) host;
                PackageManager packageManager = appPickerActivity.getPackageManager();
                // Flag 0 asks for no extra metadata; only packageName and the label are needed.
                List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
                Intrinsics.checkNotNullExpressionValue(installedApplications, "getInstalledApplications(...)");
                ArrayList arrayList = new ArrayList();
                for (Object obj : installedApplications) {
                    // The module's own package is left out, so it can never be picked for
                    // watching.
                    if (!Intrinsics.areEqual(((ApplicationInfo) obj).packageName, "com.oblavan.playintegrityalert")) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(collections.IterablesKt.collectionSizeOrDefault(arrayList));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ApplicationInfo applicationInfo = (ApplicationInfo) it.next();
                    String str = applicationInfo.packageName;
                    String label = packageManager.getApplicationLabel(applicationInfo).toString();
                    arrayList2.add(new result.Pair(str, label));
                }
                AppComparator appComparator = new AppComparator(0);
                Iterable list;
                // A list of zero or one element is already in order, so only larger lists are
                // copied to an array and sorted with the case-insensitive label comparator.
                if (arrayList2.size() <= 1) {
                    list = collections.CollectionsKt.toList(arrayList2);
                } else {
                    Object[] array = arrayList2.toArray(new Object[0]);
                    Intrinsics.checkNotNullParameter(array, "<this>");
                    if (array.length > 1) {
                        Arrays.sort(array, appComparator);
                    }
                    list = Arrays.asList(array);
                    Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
                }
                ArrayList arrayList3 = new ArrayList(collections.IterablesKt.collectionSizeOrDefault(list));
                for (result.Pair pair : (Iterable<result.Pair>) list) {
                    arrayList3.add((String) pair.first);
                }
                // packageNames is assigned here on the background thread before the UI task is
                // posted, so the UI task and later clicks see the sorted order.
                appPickerActivity.packageNames = arrayList3;
                ArrayList arrayList4 = new ArrayList(collections.IterablesKt.collectionSizeOrDefault(list));
                for (result.Pair pair2 : (Iterable<result.Pair>) list) {
                    // Row text puts the label on the first line and the package name under it, for
                    // example "Maps\ncom.example.maps".
                    arrayList4.add(pair2.second + "\n" + pair2.first);
                }
                Object preferences;
                try {
                    // Mode 1 is the world-readable mode, so the hook can read the same "config"
                    // file through XSharedPreferences. Platforms that reject that mode throw here,
                    // and the catch below falls back to private mode 0.
                    preferences = appPickerActivity.getSharedPreferences("config", 1);
                } catch (Throwable th) {
                    preferences = new result.Failure(th);
                }
                if (result.ResultKt.exceptionOrNull(preferences) != null) {
                    preferences = appPickerActivity.getSharedPreferences("config", 0);
                }
                Intrinsics.checkNotNullExpressionValue(preferences, "getOrElse(...)");
                SharedPreferences sharedPreferences = (SharedPreferences) preferences;
                Set emptySet = java.util.Collections.emptySet();
                // A missing "watched" entry gives the empty set, so every row starts unchecked.
                Set<String> stringSet = sharedPreferences.getStringSet("watched", emptySet);
                if (stringSet == null) {
                    stringSet = emptySet;
                }
                // ListView changes must happen on the UI thread, so the adapter and check states
                // are applied there by UiTask kind 0.
                appPickerActivity.runOnUiThread(new UiTask(appPickerActivity, arrayList4, stringSet, 0));
                return result.Unit.UNIT;
            default:
                this.activity.reportFullyDrawn();
                return null;
        }
    }
}
