/*
 * Saves the state of the watch-all switch to the config preferences and disables the linked button
 * while watch-all is on. A failure to open the preferences in the first mode is caught as a
 * Failure, and the call is retried in private mode.
 */
package detector;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CompoundButton;

import com.oblavan.playintegrityalert.MainActivity;

import result.Failure;
import result.ResultKt;

public final class WatchAllListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final Button button;

    public WatchAllListener(MainActivity mainActivity, Button button) {
        activity = mainActivity;
        this.button = button;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Context context = activity;
        Object sharedPreferences;
        // Try world-readable preferences first; fall back to private mode when that mode is refused.
        try {
            sharedPreferences = context.getSharedPreferences("config", 1);
        } catch (Throwable e) {
            // The Failure goes into the same variable as the preferences object, so
            // exceptionOrNull below can tell the two outcomes apart.
            sharedPreferences = new Failure(e);
        }
        if (ResultKt.exceptionOrNull(sharedPreferences) != null) {
            sharedPreferences = context.getSharedPreferences("config", 0);
        }
        ((SharedPreferences) sharedPreferences).edit().putBoolean("watch_all", z).apply();
        // The button is enabled only while watch-all is off, so checking the switch disables it.
        button.setEnabled(!z);
    }
}
