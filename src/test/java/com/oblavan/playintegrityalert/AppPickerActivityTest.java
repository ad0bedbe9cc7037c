/*
 * Robolectric tests of the app picker. Three fake apps are installed before each test. The
 * activity is then started and polled until the background loader sets the adapter. The tests
 * check the rows, their order and check marks, and the watched set written when rows are tapped.
 */
package com.oblavan.playintegrityalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPickerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        // Installed out of label order, so the list has to sort them itself.
        install("com.example.b", "banana");
        install("com.example.a", "Apple");
        install("com.example.c", "cherry");
    }

    @Test
    public void listsTheOtherAppsSortedByLabelAndCheckedFromWatched() throws Exception {
        // commit writes synchronously, so the setting is stored before the activity reads it.
        app.getSharedPreferences("config", 0).edit().putStringSet("watched", new HashSet<>(List.of("com.example.b"))).commit();
        ListView list = openLoaded();
        assertEquals(3, list.getCount());
        // Each row is the label, a line break, then the package name.
        assertEquals("Apple\ncom.example.a", list.getItemAtPosition(0));
        assertEquals("banana\ncom.example.b", list.getItemAtPosition(1));
        assertEquals("cherry\ncom.example.c", list.getItemAtPosition(2));
        assertFalse(list.isItemChecked(0));
        // Only com.example.b was stored as watched, so only row 1 starts checked.
        assertTrue(list.isItemChecked(1));
    }

    @Test
    public void tappingRowsStoresExactlyTheCheckedPackages() throws Exception {
        // Tapping 0, 2, then 0 checks a, checks c, then unchecks a, leaving only c.
        ListView list = openLoaded();
        tap(list, 0);
        tap(list, 2);
        tap(list, 0);
        // A null default makes a missing set fail the assert rather than match.
        Set<String> watched = app.getSharedPreferences("config", 0).getStringSet("watched", null);
        assertEquals(new HashSet<>(Arrays.asList("com.example.c")), watched);
    }

    private ListView openLoaded() throws InterruptedException {
        AppPickerActivity activity = Robolectric.buildActivity(AppPickerActivity.class).setup().get();
        // Up to 500 rounds of 10 ms, about 5 seconds. Sleeping gives the loader thread time, and
        // idling the main looper runs any work posted to the main thread.
        for (int i = 0; i < 500 && activity.listView.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.listView;
    }

    private static void tap(ListView list, int position) {
        // performItemClick with a fresh row view stands in for a user tap, updating the check
        // state and calling the list's listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // nonLocalizedLabel supplies the label directly, without resources.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
