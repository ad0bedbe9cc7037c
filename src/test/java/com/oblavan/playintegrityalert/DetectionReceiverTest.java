package com.oblavan.playintegrityalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetectionReceiverTest {
    /**
     * Runtime permission for posting notifications; each test grants or denies it as needed.
     */
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anAlertForAnInstalledAppIsStoredAndNotified() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.bank";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.bank";
        info.applicationInfo.nonLocalizedLabel = "Bank";
        // Installing the package with a label lets the receiver store "Bank" instead of the
        // package name.
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app).grantPermissions(NOTIFY);
        send(detected("com.example.bank", "verdict asked").putExtra("timestamp", 1234L));

        // The field order is timestamp, package, label, detail, and the timestamp comes from the
        // extra.
        assertEquals("1234\u001fcom.example.bank\u001fBank\u001fverdict asked", log().get(0));
        List<Notification> posted = notifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("play_integrity_alerts", n.getChannelId());
        // The alert channel must exist for the notification to be shown on it.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("play_integrity_alerts"));
        assertEquals(app.getString(R.string.notif_title), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.notif_text, "Bank"), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.notif_big_text, "Bank", "com.example.bank"),
                n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The content intent opens MainActivity when the alert is tapped.
        assertEquals(new ComponentName(app, MainActivity.class),
                shadowOf(n.contentIntent).getSavedIntent().getComponent());
    }

    @Test
    public void aPackageThatIsNotInstalledStandsAsItsLabel() {
        send(detected("com.example.gone", "d").putExtra("timestamp", 5L));
        // An uninstalled package has no label, so its package name fills the label field.
        assertEquals("5\u001fcom.example.gone\u001fcom.example.gone\u001fd", log().get(0));
    }

    @Test
    public void theLogKeepsTheNewestHundredAndALineBreakStaysInOneEntry() {
        List<String> old = new ArrayList<>();
        // Entries 0 to 99 are stored in that order, and position 0 counts as the newest.
        for (int i = 0; i < 100; i++) {
            old.add(i + "\u001fcom.example.old" + i + "\u001fOld\u001fd");
        }
        app.getSharedPreferences("detections", 0).edit().putString("log", String.join("\n", old)).commit();
        // No timestamp extra is given here. The detail contains a line break and a unit separator,
        // and both become spaces.
        send(detected("com.example.new", "first\nsecond\u001fthird"));
        List<String> log = log();
        // Adding one entry to a full log of 100 drops the oldest, old.get(99), so the count stays
        // at 100.
        assertEquals(100, log.size());
        assertEquals("first second third", log.get(0).split("\u001f")[3]);
        // The old entries shift down by one, so old.get(98) ends up at index 99.
        assertEquals(old.get(98), log.get(99));
    }

    @Test
    public void noPackageStoresNothing() {
        // Without a package extra, nothing is written, not even an empty log.
        send(new Intent("com.oblavan.playintegrityalert.action.INTEGRITY_DETECTED").putExtra("detail", "d"));
        assertNull(app.getSharedPreferences("detections", 0).getString("log", null));
    }

    @Test
    public void withoutNotificationPermissionTheEntryIsStoredButNotPosted() {
        // With the permission denied, the receiver still stores the entry but skips posting the
        // notification.
        shadowOf(app).denyPermissions(NOTIFY);
        send(detected("com.example.bank", "d"));
        assertEquals(1, log().size());
        assertEquals(0, notifications().size());
    }

    @Test
    public void hookAliveStoresWhenTheHookWasSeen() {
        send(new Intent("com.oblavan.playintegrityalert.action.HOOK_ALIVE").putExtra("timestamp", 777L));
        // HOOK_ALIVE writes its timestamp to hook_seen_at in "config", which MainActivity shows.
        assertEquals(777L, app.getSharedPreferences("config", 0).getLong("hook_seen_at", 0L));
    }

    private static Intent detected(String pkg, String detail) {
        return new Intent("com.oblavan.playintegrityalert.action.INTEGRITY_DETECTED")
                .putExtra("package", pkg).putExtra("detail", detail);
    }

    private void send(Intent intent) {
        // Setting the package makes the broadcast reach this app the same way
        // AppBroadcasts.intentFor does.
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        // Broadcasts are delivered on the main looper, so idling it lets the receiver finish
        // before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> log() {
        // A missing log reads as one empty entry, so the list is never empty.
        return List.of(app.getSharedPreferences("detections", 0).getString("log", "").split("\n"));
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }
}
