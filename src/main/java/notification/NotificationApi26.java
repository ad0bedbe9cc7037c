/*
 * Static pass-throughs for contextual actions and bubble metadata. Both builder methods exist only
 * from API 29, so callers must check the level first.
 */
package notification;

import android.app.Notification;

public abstract class NotificationApi26 {
    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata metadata) {
        builder.setBubbleMetadata(metadata);
    }
}
