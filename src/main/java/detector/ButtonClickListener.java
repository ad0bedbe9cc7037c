/*
 * Handles clicks for MainActivity buttons, choosing the action by the kind given to the
 * constructor. Kind 0 opens the app picker. Kind 1 tries to force-stop the Play Store through a
 * shell command and otherwise opens its settings page. Kind 2 sends a test detection broadcast to
 * DetectionReceiver. Any other kind deletes the stored detection log and clears the on-screen
 * list. For kind 1, the shell outcome is read from a result holder attached to the command after
 * execute returns.
 */
package detector;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.oblavan.playintegrityalert.AppPickerActivity;
import com.oblavan.playintegrityalert.DetectionReceiver;
import com.oblavan.playintegrityalert.MainActivity;
import com.oblavan.playintegrityalert.R;

import handlers.Callback;
import shell.Background;
import shell.ShellException;
import shellcore.Args;
import shellcore.Command;
import result.Result;
import shellcore.Shell;
import shellcore.Shells;
import util.Wrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 clears the log.
     */
    public final int kind;
    public final MainActivity activity;

    public ButtonClickListener(MainActivity mainActivity, int i) {
        kind = i;
        activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity mainActivity = activity;
                // Starts AppPickerActivity from the activity without waiting for a result.
                mainActivity.startActivity(new Intent(mainActivity, AppPickerActivity.class));
                return;
            case 1:
                MainActivity mainActivity2 = activity;
                // Throws NullPointerException here if the listener was built without an activity.
                mainActivity2.getClass();
                ExecutorService executor = Background.executor;
                // With root available, try to force-stop the Play Store directly.
                if (Shells.getShell().status >= 1) {
                    String[] commands = Arrays.copyOf(new String[]{"am force-stop com.android.vending"}, 1);
                    Command command = new Command();
                    if (commands != null && commands.length > 0) {
                        command.inputs.add(new Args(commands));
                    }
                    command.callback = new Callback(4, command);
                    // This holder is read after the labeled block, and a null value there is
                    // treated as a new Result.
                    Wrapper resultHolder = command.resultHolder = new Wrapper(7, false);
                    run: {
                        Shell shell;
                        // If getting the shell throws ShellException, the command gets an empty
                        // Result and execute is skipped, so the outcome depends on that Result's
                        // code.
                        try {
                            shell = Shells.getShell();
                        } catch (ShellException e) {
                            // Walking the inputs throws NullPointerException on a null entry
                            // before the empty Result is stored.
                            for (Args input : (ArrayList<Args>) command.inputs) {
                                input.getClass();
                            }
                            Result emptyResult = new Result();
                            Wrapper holder = command.resultHolder;
                            if (holder != null) {
                                holder.value = emptyResult;
                            }
                            break run;
                        }
                        // An IOException from execute is swallowed, so the holder keeps whatever
                        // it already had and the code check below still decides the path.
                        try {
                            shell.execute(command);
                        } catch (IOException e) {
                        }
                    }
                    Result result = (Result) resultHolder.value;
                    // Only exit code 0 shows the stopped toast and returns; any other code falls
                    // through to the settings page below.
                    if ((result == null ? new Result() : result).code == 0) {
                        Toast.makeText(mainActivity2, R.string.play_store_stopped, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Otherwise open the Play Store's app settings so the user can stop it manually.
                mainActivity2.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", "com.android.vending", null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                Toast.makeText(mainActivity2, R.string.stop_play_store_manually, Toast.LENGTH_LONG).show();
                return;
            case 2:
                MainActivity mainActivity3 = activity;
                // The explicit component sends the action straight to this app's
                // DetectionReceiver. The extras carry this app's package, a fixed detail text and
                // the current time in milliseconds.
                Intent putExtra = new Intent("com.oblavan.playintegrityalert.action.INTEGRITY_DETECTED")
                    .setComponent(new ComponentName(mainActivity3, DetectionReceiver.class))
                    .putExtra("package", mainActivity3.getPackageName())
                    .putExtra("detail", "test event")
                    .putExtra("timestamp", System.currentTimeMillis());
                mainActivity3.sendBroadcast(putExtra);
                return;
            default:
                MainActivity mainActivity4 = activity;
                // Removes the log key from the private detections preferences with apply, which
                // writes asynchronously, then clears the displayed list right away.
                Intrinsics.checkNotNullParameter(mainActivity4, "context");
                mainActivity4.getSharedPreferences("detections", 0).edit().remove("log").apply();
                mainActivity4.clearLog();
                return;
        }
    }
}
