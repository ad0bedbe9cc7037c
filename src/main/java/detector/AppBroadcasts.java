/*
 * Sends broadcasts from inside the hooked process to this app. intentFor aims each action at this
 * app's package, and send catches any failure and writes it to the Xposed log, so a failed
 * broadcast does not throw into the hooked code.
 */
package detector;

import android.content.Context;
import android.content.Intent;

import de.robv.android.xposed.XposedBridge;

/**
 * Broadcasts from the hooked process to this app.
 */
public abstract class AppBroadcasts {
    public static final String APP_PACKAGE = "com.oblavan.playintegrityalert";

    /** The Intent of that action, addressed to this app's package, also while the app is stopped. */
    public static Intent intentFor(String action) {
        // The package makes the broadcast reach only this app. The flag also lets it reach an app
        // that was never launched or was force-stopped.
        return new Intent(action).setPackage(APP_PACKAGE).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
    }

    /** Sends the intent; a failure is only logged, naming what was sent. */
    public static void send(Context context, Intent intent, String what) {
        try {
            context.sendBroadcast(intent);
        } catch (Throwable th) {
            XposedBridge.log("[PlayIntegrityAlert] could not send " + what + ": " + th);
        }
    }
}
