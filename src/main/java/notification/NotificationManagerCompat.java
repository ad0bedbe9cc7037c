/*
 * Wraps the system NotificationManager, which is looked up once in the constructor, and posts
 * notifications through it.
 */
package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    public final NotificationManager manager;

    public NotificationManagerCompat(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Posting again with the same id replaces the earlier notification.
     */
    public final void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
