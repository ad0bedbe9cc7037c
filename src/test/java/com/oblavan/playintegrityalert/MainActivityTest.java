/*
 * Checks MainActivity under Robolectric by building it fresh in each test and then reading its
 * views and the two preference files it shares with the module. The "config" file holds
 * hook_seen_at and watch_all, and "detections" holds the stored log. Tests seed preferences before
 * launch() so that setup reads them. They then act by clicking or toggling views and check the
 * preferences, the started intents, the toasts and the posted notifications.
 */
package com.oblavan.playintegrityalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the same Application the activity uses, so preferences written here are the ones it
     * reads at launch.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchesAndShowsItsControls() {
        MainActivity activity = launch();
        // With no hook_seen_at stored, the status shows the hook_not_seen text.
        assertEquals(app.getString(R.string.hook_not_seen), text(activity, R.id.hook_status));
        // watch_all starts on, and while it is on choose_apps stays disabled.
        assertTrue(((Switch) activity.findViewById(R.id.watch_all)).isChecked());
        assertFalse(activity.findViewById(R.id.choose_apps).isEnabled());
        assertEquals(app.getString(R.string.stop_play_store), ((Button) activity.findViewById(R.id.stop_play_store)).getText().toString());
        assertEquals(app.getString(R.string.log_empty), text(activity, R.id.detection_log));
        // Launching the activity asks for the notification permission.
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void showsTheStoredEntriesAndTheStatus() {
        // A stored hook_seen_at of 1000 is enough for the status to start with "Hook status:
        // active".
        app.getSharedPreferences("config", 0).edit().putLong("hook_seen_at", 1000L).commit();
        app.getSharedPreferences("detections", 0).edit()
                .putString("log", "2000\u001fcom.example.new\u001fNew\u001fasked\n1000\u001fcom.example.old\u001fOld\u001fd").commit();
        MainActivity activity = launch();
        assertTrue(text(activity, R.id.hook_status).startsWith("Hook status: active"));
        String log = text(activity, R.id.detection_log);
        // Entry 2000 is both stored first and has the larger leading number, so New before Old
        // holds whether the screen keeps stored order or sorts by that number.
        assertTrue(log, log.indexOf("New (com.example.new)\nasked") < log.indexOf("Old (com.example.old)"));
    }

    @Test
    public void theSwitchStoresWatchAllAndEnablesChooseAppsOnlyWhenOff() {
        MainActivity activity = launch();
        Switch watchAll = activity.findViewById(R.id.watch_all);
        // The switch listener writes watch_all and toggles choose_apps at once, so the preference
        // can be read on the next line.
        watchAll.setChecked(false);
        assertFalse(app.getSharedPreferences("config", 0).getBoolean("watch_all", true));
        assertTrue(activity.findViewById(R.id.choose_apps).isEnabled());
        watchAll.setChecked(true);
        assertTrue(app.getSharedPreferences("config", 0).getBoolean("watch_all", false));
        assertFalse(activity.findViewById(R.id.choose_apps).isEnabled());
    }

    @Test
    public void aTestAlertIsStoredAndPosted() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity activity = launch();
        // The test-alert button stores an entry whose last field is "test event", and the looper
        // is idled so the notification gets posted.
        activity.findViewById(R.id.test_alert).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("detections", 0).getString("log", "").contains("\u001ftest event"));
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void clearRemovesTheStoredLogAndEmptiesTheScreen() {
        app.getSharedPreferences("detections", 0).edit().putString("log", "1\u001fa.b\u001fA\u001fd").commit();
        MainActivity activity = launch();
        activity.findViewById(R.id.clear_log).performClick();
        // Clearing removes the key rather than storing an empty string, which is why the null
        // default comes back.
        assertNull(app.getSharedPreferences("detections", 0).getString("log", null));
        assertEquals(app.getString(R.string.log_empty), text(activity, R.id.detection_log));
    }

    @Test
    public void chooseAppsOpensTheAppPicker() {
        MainActivity activity = launch();
        ((Switch) activity.findViewById(R.id.watch_all)).setChecked(false);
        activity.findViewById(R.id.choose_apps).performClick();
        assertEquals(AppPickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stopPlayStoreOpensItsSettingsWhenForceStopFails() {
        MainActivity activity = launch();
        // In this test environment the force stop does not succeed, so the button falls back to
        // opening the Play Store's app details screen and showing the manual-stop toast.
        activity.findViewById(R.id.stop_play_store).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        assertEquals(Uri.parse("package:com.android.vending"), started.getData());
        assertEquals(app.getString(R.string.stop_play_store_manually), ShadowToast.getTextOfLatestToast());
    }

    private static MainActivity launch() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
