/*
 * Pass-through that sets the remote input history, the recent replies shown under a notification.
 */
package notification;

import android.app.Notification;

public abstract class NotificationApi24 {
    public static void setRemoteInputHistory(Notification.Builder builder, CharSequence[] history) {
        builder.setRemoteInputHistory(history);
    }
}
