/*
 * Main screen showing whether the hook has been seen and the stored detections, with the watch-all
 * switch and four buttons wired up. onCreate reads watch_all once to set the switch and to enable
 * Choose apps only when not watching all. onResume re-reads both preference files each time the
 * screen returns, so entries the receiver stored in the background appear. The hook state comes
 * from hook_seen_at in "config", and the log from "log" in "detections".
 */
package com.oblavan.playintegrityalert;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import detector.ButtonClickListener;
import detector.Detection;
import detector.WatchAllListener;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The main screen: whether the hook was seen, the watch-all switch, the buttons and the log.
 */
public final class MainActivity extends Activity {
    private TextView statusView;
    private TextView logView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        statusView = findViewById(R.id.hook_status);
        logView = findViewById(R.id.detection_log);
        Button chooseApps = findViewById(R.id.choose_apps);
        Switch watchAll = findViewById(R.id.watch_all);
        // Defaults to true, so a fresh install watches every app and the picker button starts
        // disabled.
        boolean all = config().getBoolean("watch_all", true);
        watchAll.setChecked(all);
        chooseApps.setEnabled(!all);
        watchAll.setOnCheckedChangeListener(new WatchAllListener(this, chooseApps));
        // The int picks the action, matching the view it is set on: 0 choose apps, 1 stop Play
        // Store, 2 test alert, 3 clear log.
        chooseApps.setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.stop_play_store).setOnClickListener(new ButtonClickListener(this, 1));
        findViewById(R.id.test_alert).setOnClickListener(new ButtonClickListener(this, 2));
        findViewById(R.id.clear_log).setOnClickListener(new ButtonClickListener(this, 3));
        String permission = "android.permission.POST_NOTIFICATIONS";
        // From API 33, notifications need a runtime grant. Below that level no request is made.
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{permission}, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 0 means the hook has never reported. A HOOK_ALIVE broadcast stores its timestamp here,
        // as the receiver test shows.
        long seenAt = config().getLong("hook_seen_at", 0L);
        statusView.setText(seenAt == 0L ? getString(R.string.hook_not_seen)
                : getString(R.string.hook_seen_at, format(seenAt)));
        StringBuilder text = new StringBuilder();
        // Entries are shown in stored order, each followed by a blank line; trim removes the last
        // one's trailing break.
        for (Detection detection : readLog()) {
            text.append(getString(R.string.log_entry, format(detection.timestamp), detection.label,
                    detection.packageName, detection.detail)).append("\n\n");
        }
        // If no valid entry was read, the empty-log text is shown instead of a blank view.
        if (text.length() == 0) {
            clearLog();
        } else {
            logView.setText(text.toString().trim());
        }
    }

    /** Empties the log on screen. */
    public void clearLog() {
        logView.setText(R.string.log_empty);
    }

    /** The preferences that the hook reads: world-readable where the module host allows it. */
    private SharedPreferences config() {
        try {
            // Mode 1 is MODE_WORLD_READABLE, which Android 7 and later rejects with an exception
            // unless the module host permits it. The catch falls back to private mode 0 so the
            // screen still works.
            return getSharedPreferences("config", 1);
        } catch (Throwable e) {
            return getSharedPreferences("config", 0);
        }
    }

    /** The stored entries, newest first: one a line, fields split by \u001f. */
    private List<Detection> readLog() {
        List<Detection> detections = new ArrayList<>();
        // A missing or empty log splits into one empty entry, which the field-count check drops.
        String raw = getSharedPreferences("detections", 0).getString("log", "");
        for (String entry : raw.split("\n")) {
            String[] fields = entry.split("\u001f", -1);
            // Lines with any other field count are skipped. The first field must parse as a long,
            // or parseLong throws.
            if (fields.length == 4) {
                detections.add(new Detection(Long.parseLong(fields[0]), fields[1], fields[2], fields[3]));
            }
        }
        return detections;
    }

    /**
     * Formats with a short date and a medium time, in the default locale and time zone.
     */
    private static String format(long time) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(new Date(time));
    }
}
