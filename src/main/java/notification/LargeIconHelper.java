/*
 * Static pass-through that sets a notification builder's large icon from a platform Icon.
 */
package notification;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class LargeIconHelper {
    public static void setLargeIcon(Notification.Builder builder, Icon icon) {
        builder.setLargeIcon(icon);
    }
}
