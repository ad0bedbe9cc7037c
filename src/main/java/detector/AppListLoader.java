package detector;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.oblavan.playintegrityalert.AppPickerActivity;

import T0.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AppListLoader implements S0.a_2 {
    public final int kind;
    public final f.h activity;

    public AppListLoader(f.h host, int i) {
        this.kind = i;
        this.activity = host;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                f.h host = activity;
                HookFunctionRef runInBackground = AppPickerActivity.runInBackground;
                AppPickerActivity appPickerActivity = (AppPickerActivity) host;
                PackageManager packageManager = appPickerActivity.getPackageManager();
                List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
                d_2.d(installedApplications, "getInstalledApplications(...)");
                ArrayList arrayList = new ArrayList();
                for (Object obj : installedApplications) {
                    if (!d_2.a(((ApplicationInfo) obj).packageName, "com.example.playintegrityalert")) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(P0.e_2.i0(arrayList));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ApplicationInfo applicationInfo = (ApplicationInfo) it.next();
                    String str = applicationInfo.packageName;
                    String label = packageManager.getApplicationLabel(applicationInfo).toString();
                    arrayList2.add(new O0.a_2(str, label));
                }
                AppComparator appComparator = new AppComparator(0);
                Iterable list;
                if (arrayList2.size() <= 1) {
                    list = P0.c.k0(arrayList2);
                } else {
                    Object[] array = arrayList2.toArray(new Object[0]);
                    d_2.e(array, "<this>");
                    if (array.length > 1) {
                        Arrays.sort(array, appComparator);
                    }
                    list = Arrays.asList(array);
                    d_2.d(list, "asList(...)");
                }
                ArrayList arrayList3 = new ArrayList(P0.e_2.i0(list));
                for (O0.a_2 pair : (Iterable<O0.a_2>) list) {
                    arrayList3.add((String) pair.f);
                }
                appPickerActivity.packageNames = arrayList3;
                ArrayList arrayList4 = new ArrayList(P0.e_2.i0(list));
                for (O0.a_2 pair2 : (Iterable<O0.a_2>) list) {
                    arrayList4.add(pair2.g + "\n" + pair2.f);
                }
                Object preferences;
                try {
                    preferences = appPickerActivity.getSharedPreferences("config", 1);
                } catch (Throwable th) {
                    preferences = new O0.b_2(th);
                }
                if (O0.c.a(preferences) != null) {
                    preferences = appPickerActivity.getSharedPreferences("config", 0);
                }
                d_2.d(preferences, "getOrElse(...)");
                SharedPreferences sharedPreferences = (SharedPreferences) preferences;
                Set emptySet = P0.m_2.f;
                Set<String> stringSet = sharedPreferences.getStringSet("watched", emptySet);
                if (stringSet == null) {
                    stringSet = emptySet;
                }
                appPickerActivity.runOnUiThread(new UiTask(appPickerActivity, arrayList4, stringSet, 0));
                return O0.e_2.c;
            default:
                this.activity.reportFullyDrawn();
                return null;
        }
    }
}
