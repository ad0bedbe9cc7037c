/*
 * Runs the module end to end the way an Xposed host would, and prints what happened instead of
 * asserting anything. loadModule resets the hook's static state and loads the module for
 * com.android.vending. bind then calls onBind through XposedBridge.runHooked, so the module's
 * hooks see the binder that comes back. request sends a Bundle to that binder through its hooks
 * and drains the main looper. ModuleTest reuses these three helpers, and they must run in that
 * order: bind needs the hooks that loadModule registers, and request needs the binder that bind
 * returns.
 */
package com.oblavan.playintegrityalert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.finsky.integrityservice.IntegrityService;

import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import detector.HookInstaller;
import detector.ModuleEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the Xposed host's part: loads the module for com.android.vending, binds the stand-in
 * integrity service and makes one integrity request for the package given as -Dpackage=NAME.
 * Prints the Xposed log, the entry the app stored and the notification it posted. Run with:
 * mvn -q test -Dtest=HostRun -Dpackage=com.example.bank
 */
@RunWith(RobolectricTestRunner.class)
public class HostRun {
    @Test
    public void run() throws Throwable {
        // Without -Dpackage on the command line, the request names com.example.bank.
        String requested = System.getProperty("package", "com.example.bank");
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, as aTestAlertIsStoredAndPosted also does before it expects a
        // notification.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Must come before bind, because runHooked on a method with no registered callbacks just
        // calls the method and the module sees nothing.
        loadModule();
        Bundle request = new Bundle();
        // "package.name" is one of the keys the module attributes a request from; ModuleTest shows
        // that "packageName" and a package-like "caller" value work too.
        request.putString("package.name", requested);
        request.putString("nonce", "bm9uY2UtZnJvbS1ob3N0LXJ1bg");
        request(bind(), request);

        System.out.println("== Xposed log");
        // ShadowLog keeps every line the test logged, and only those under XposedBridge.TAG are
        // the module's.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(XposedBridge.TAG)) {
            System.out.println(item.msg);
        }
        System.out.println("== stored log entry");
        System.out.println(app.getSharedPreferences("detections", 0).getString("log", "").replace('\u001f', '|'));
        System.out.println("== notifications posted");
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " / "
                    + n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        }
    }

    /** Loads the module in the Play Store's process, with the hook's state as in a new process. */
    static void loadModule() throws Throwable {
        // Static fields outlive a single test, so they are reset here. A true alivePingSent would
        // suppress the one HOOK_ALIVE broadcast that ModuleTest expects. A leftover lastAlertTimes
        // entry would throttle the first alert. A class left in hookedBinderClasses would stop the
        // "binder=" install line that ModuleTest counts.
        HookInstaller.alivePingSent = false;
        HookInstaller.state.lastAlertTimes.clear();
        HookInstaller.hookedBinderClasses.clear();
        // The test class loader is passed so that the module can resolve IntegrityService from the
        // test class path.
        new ModuleEntry().handleLoadPackage(
                new XC_LoadPackage.LoadPackageParam("com.android.vending", HostRun.class.getClassLoader()));
    }

    /** Binds the integrity service as an app would, through its hooks. */
    static IBinder bind() throws Throwable {
        IntegrityService service = Robolectric.setupService(IntegrityService.class);
        // Calling service.onBind directly would skip the module's callbacks; runHooked runs them
        // before and after the call.
        return (IBinder) XposedBridge.runHooked(IntegrityService.class.getMethod("onBind", Intent.class),
                service, new Intent("com.google.android.play.core.integrityservice.BIND_INTEGRITY_SERVICE"));
    }

    /** Sends one integrity request Bundle to the bound binder, then lets broadcasts arrive. */
    static void request(IBinder binder, Bundle request) throws Throwable {
        // Callbacks are looked up by Method equality, so the method is resolved on the binder's
        // runtime class, where IntegrityBinder declares it.
        XposedBridge.runHooked(binder.getClass().getMethod("requestIntegrityToken", Bundle.class), binder, request);
        // Broadcasts the module sent are delivered on the main looper; without idling, receivers
        // would not have stored the entry or posted a notification before printing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
