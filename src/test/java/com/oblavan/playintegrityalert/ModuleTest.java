/*
 * Checks what the module does inside the Play Store process, using HostRun's helpers. Before each
 * test the module is loaded with its static state reset, and the integrity service is bound
 * through the hooks. Each test then sends request Bundles through that binder. It inspects three
 * results: lines logged under the Xposed tag, broadcasts recorded by the application's shadow, and
 * the "detections" log in preferences.
 */
package com.oblavan.playintegrityalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import detector.ModuleEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The module in the Play Store's process, loaded and called through the stand-in host. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTest {
    /**
     * sent() compares actions with equals, so these strings must match the module's exactly.
     */
    private static final String ALERT = "com.oblavan.playintegrityalert.action.INTEGRITY_DETECTED";
    private static final String ALIVE = "com.oblavan.playintegrityalert.action.HOOK_ALIVE";
    private final Application app = RuntimeEnvironment.getApplication();
    private IBinder binder;

    @Before
    public void load() throws Throwable {
        HostRun.loadModule();
        binder = HostRun.bind();
    }

    @Test
    public void hooksAreInstalledAndTheBinderClassIsHookedOnce() throws Throwable {
        // Loading for another package must install nothing, and a second bind must not hook the
        // binder class again, so each install line is counted exactly once.
        new ModuleEntry().handleLoadPackage(new XC_LoadPackage.LoadPackageParam("com.other.app", getClass().getClassLoader()));
        HostRun.bind();
        List<String> log = xposedLog();
        assertEquals(1, log.stream().filter(l -> l.contains("PIA_HOOK_INSTALLED pkg=com.android.vending methods=1")).count());
        assertEquals(1, log.stream().filter(l -> l.contains("PIA_HOOK_INSTALLED binder=")).count());
    }

    @Test
    public void aRequestAlertsOncePingsOnceAndARepeatIsThrottled() throws Throwable {
        // Two identical requests: the second is throttled, so there is one alert, and the liveness
        // ping goes out once per load.
        HostRun.request(binder, request("package.name", "com.example.bank"));
        HostRun.request(binder, request("package.name", "com.example.bank"));
        List<Intent> alerts = sent(ALERT);
        assertEquals(1, alerts.size());
        assertEquals("com.example.bank", alerts.get(0).getStringExtra("package"));
        // The alert is addressed to the app's own package rather than sent to any receiver.
        assertEquals(app.getPackageName(), alerts.get(0).getPackage());
        assertEquals(1, sent(ALIVE).size());
        assertTrue(app.getSharedPreferences("detections", 0).getString("log", "").contains("com.example.bank"));
    }

    @Test
    public void withWatchAllOffOnlyAWatchedPackageAlerts() throws Throwable {
        // The module reads these through XSharedPreferences, which here sees the running app's own
        // "config" file.
        app.getSharedPreferences("config", 0).edit().putBoolean("watch_all", false)
                .putStringSet("watched", new HashSet<>(Arrays.asList("com.example.bank"))).commit();
        // com.example.game is not in the watched set, so only the bank request alerts.
        HostRun.request(binder, request("packageName", "com.example.game"));
        HostRun.request(binder, request("packageName", "com.example.bank"));
        List<Intent> alerts = sent(ALERT);
        assertEquals(1, alerts.size());
        assertEquals("com.example.bank", alerts.get(0).getStringExtra("package"));
    }

    @Test
    public void aNonceOnlyBundleIsAttributedFromAPackageLikeValue() throws Throwable {
        // No package key is present, so attribution has to come from another value that looks like
        // a package name, here the "caller" entry.
        Bundle bundle = request("requestNonce", "bm9uY2U");
        bundle.putString("caller", "com.example.shop");
        HostRun.request(binder, bundle);
        assertEquals("com.example.shop", sent(ALERT).get(0).getStringExtra("package"));
    }

    @Test
    public void anUnattributedRequestIsOnlyLogged() throws Throwable {
        // With only a nonce, nothing names a package: the module logs the call as unattributed and
        // sends no alert.
        HostRun.request(binder, request("nonce", "bm9uY2U"));
        assertTrue(xposedLog().stream().anyMatch(l -> l.contains("unattributed integrity call requestIntegrityToken")));
        assertEquals(0, sent(ALERT).size());
    }

    private static Bundle request(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    private List<Intent> sent(String action) {
        List<Intent> found = new ArrayList<>();
        // The shadow records every broadcast sent in the test, in order, and the list is filtered
        // by action.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                found.add(intent);
            }
        }
        return found;
    }

    private static List<String> xposedLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(XposedBridge.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
