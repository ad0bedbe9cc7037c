/*
 * Registers the high-importance alert channel each time the process starts. Creating a channel
 * whose id already exists does not add a second one.
 */
package com.oblavan.playintegrityalert;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Makes the alert channel when the app's process starts, so an alert can be posted before the
 * screen was ever opened.
 */
public final class AlertApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The id must match the channel that alerts are posted on. The receiver test expects
        // play_integrity_alerts.
        getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                "play_integrity_alerts", getString(R.string.channel_name), NotificationManager.IMPORTANCE_HIGH));
    }
}
