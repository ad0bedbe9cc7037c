/*
 * Static pass-throughs to Notification.Builder setters for local-only, grouping, sort key and
 * group summary.
 */
package notification;

import android.app.Notification;

public abstract class NotificationApi20 {
    public static void setLocalOnly(Notification.Builder builder, boolean localOnly) {
        builder.setLocalOnly(localOnly);
    }

    public static void setGroup(Notification.Builder builder, String group) {
        builder.setGroup(group);
    }

    public static void setSortKey(Notification.Builder builder, String sortKey) {
        builder.setSortKey(sortKey);
    }

    /**
     * Marks this notification as the summary of the group named with setGroup.
     */
    public static void setGroupSummary(Notification.Builder builder, boolean summary) {
        builder.setGroupSummary(summary);
    }
}
