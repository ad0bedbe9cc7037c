/*
 * Plain mutable holder. Callers assign the fields they need directly, and addStyle sets the
 * big-text style. Nothing here checks or copies values, so every field stays null, zero or false
 * until it is set.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

/**
 * What a notification is built from, before Notification.Builder turns it into one.
 */
public final class CompatBuilder {
    public ArrayList actions;
    public ArrayList wearableActions;
    public ArrayList invisibleActions;
    public boolean showWhen;
    public Notification notification;
    public Context context;
    public String channelId;
    public int priority;
    public ArrayList people;
    public boolean localOnly;
    public IconCompat largeIcon;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public TextStyle style;
    public String category;
    public PendingIntent contentIntent;
    public Bundle extras;

    /**
     * Replaces any earlier style, so only one TextStyle is kept.
     */
    public final void addStyle(TextStyle textStyle) {
        this.style = textStyle;
    }
}
