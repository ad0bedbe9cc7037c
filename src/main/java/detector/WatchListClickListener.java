/*
 * Saves the watch list after every tap in the app picker. It rebuilds the whole set from the
 * ListView's checked positions, maps each position to packageNames by index, and replaces the
 * "watched" string set in the "config" preferences.
 */
package detector;

import android.content.SharedPreferences;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.oblavan.playintegrityalert.AppPickerActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class WatchListClickListener implements AdapterView.OnItemClickListener {
    public final AppPickerActivity activity;

    public WatchListClickListener(AppPickerActivity appPickerActivity) {
        this.activity = appPickerActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AppPickerActivity appPickerActivity = this.activity;
        ListView listView = appPickerActivity.listView;
        if (listView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listView");
            throw null;
        }
        // The array holds only positions that have been toggled, and get returns false for any
        // position missing from it.
        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
        Iterable iterable = (Iterable) appPickerActivity.packageNames;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            // Position i maps to the i-th package name, so the row order and packageNames must
            // match.
            if (checkedItemPositions.get(index)) {
                arrayList.add(next);
            }
            index = nextIndex;
        }
        Collection watched = java.util.Collections.emptySet();
        int size = arrayList.size();
        // Zero, one or more selections give an empty set, a singleton or an insertion-ordered set;
        // all three are copied into a HashSet before saving.
        if (size == 0) {
            watched = java.util.Collections.emptySet();
        } else if (size != 1) {
            LinkedHashSet linkedHashSet = new LinkedHashSet(collections.MapsKt.mapCapacity(arrayList.size()));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                linkedHashSet.add(it2.next());
            }
            watched = linkedHashSet;
        } else {
            watched = Collections.singleton(arrayList.get(0));
            Intrinsics.checkNotNullExpressionValue(watched, "singleton(...)");
        }
        Object preferences;
        try {
            // World-readable mode first so the hook's XSharedPreferences can read the file, with
            // private mode 0 when the platform rejects it.
            preferences = appPickerActivity.getSharedPreferences("config", 1);
        } catch (Throwable th) {
            preferences = new result.Failure(th);
        }
        if (result.ResultKt.exceptionOrNull(preferences) != null) {
            preferences = appPickerActivity.getSharedPreferences("config", 0);
        }
        // Only "watched" is written; the hook uses it only when "watch_all" is false.
        Intrinsics.checkNotNullExpressionValue(preferences, "getOrElse(...)");
        ((SharedPreferences) preferences).edit().putStringSet("watched", new HashSet(watched)).apply();
    }
}
