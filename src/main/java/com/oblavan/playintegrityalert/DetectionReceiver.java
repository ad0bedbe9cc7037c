/*
 * Handles two broadcasts: a heartbeat that records when a hook last reported in, and a detection
 * report for a package. A detection report refreshes that heartbeat when it comes from the hook,
 * adds a record to a capped log in shared preferences, and then posts a notification naming the
 * app. The notification's settings are first collected on a CompatBuilder and then copied one by
 * one onto a platform Notification.Builder before it is built. All work runs synchronously inside
 * onReceive, and the only state kept between calls is in the "config" and "detections" preference
 * files.
 */
package com.oblavan.playintegrityalert;

import notification.CompatBuilder;
import notification.IconHelper;
import notification.LargeIconHelper;
import notification.NotificationApi20;
import notification.NotificationApi21;
import notification.NotificationApi24;
import notification.NotificationApi26;
import notification.NotificationBuilderHelper;
import notification.NotificationManagerCompat;
import notification.TextStyle;

import callbacks.JoinTransform;

import collections.CollectionsKt;
import collections.ListsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Has no fields, so each broadcast is handled independently; persistent state lives only in
 * SharedPreferences.
 */
public final class DetectionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (Intrinsics.areEqual(action, "com.oblavan.playintegrityalert.action.HOOK_ALIVE")) {
            // A missing "timestamp" extra defaults to the time of receipt, so the stored heartbeat
            // is never zero.
            long v = intent.getLongExtra("timestamp", System.currentTimeMillis());
            // Fall back to private mode when world-readable mode is not allowed.
            SharedPreferences config;
            try {
                config = context.getSharedPreferences("config", 1);
            } catch (Throwable unused) {
                config = context.getSharedPreferences("config", 0);
            }
            // apply() writes asynchronously, so the value may not yet be on disk when onReceive
            // returns.
            config.edit()
                    .putLong("hook_seen_at", v).apply();
        } else if (Intrinsics.areEqual(action, "com.oblavan.playintegrityalert.action.INTEGRITY_DETECTED")) {
            String pkg = intent.getStringExtra("package");
            // A detection without a package name is dropped entirely: nothing is logged and no
            // notification is shown.
            if (pkg == null) return;
            String detail = intent.getStringExtra("detail");
            if (detail == null) {
                detail = "";
            }
            long v = intent.getLongExtra("timestamp", System.currentTimeMillis());
            String label;
            try {
                PackageManager pm = context.getPackageManager();
                // Resolves a readable app name; if the package is not installed or the lookup
                // throws, the raw package name is used as the label.
                label = pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString();
            } catch (Throwable unused) {
                label = pkg;
            }
            // Only reports flagged "from_hook" refresh "hook_seen_at", using the same fallback
            // from world-readable to private mode as the heartbeat branch.
            if (intent.getBooleanExtra("from_hook", false)) {
                SharedPreferences config;
                try {
                    config = context.getSharedPreferences("config", 1);
                } catch (Throwable unused) {
                    config = context.getSharedPreferences("config", 0);
                }
                config.edit()
                        .putLong("hook_seen_at", v).apply();
            }
            Intrinsics.checkNotNullParameter(label, "label");
            // The log is kept in the private "detections" file, separate from the "config" file
            // that holds the heartbeat.
            SharedPreferences prefs = context.getSharedPreferences("detections", 0);
            String[] strArr = {String.valueOf(v), pkg, label, detail};
            List<String> listOf = Collections.singletonList(CollectionsKt.joinToString(ListsKt.asList(strArr), "\u001f", new JoinTransform(3), 30));
            Intrinsics.checkNotNullExpressionValue(listOf, "singletonList(...)");
            Intrinsics.checkNotNull(prefs);
            String raw = prefs.getString("log", "");
            // An empty or missing log yields no old entries, rather than one empty string from
            // splitting "".
            List<String> oldList = (raw == null || raw.length() <= 0) ? null : StringsKt.split(raw, new String[]{"\n"}, false, 0);
            List<String> oldList2 = oldList == null ? Collections.emptyList() : oldList;

            // Newest entry first, keeping at most 100 entries.
            ArrayList<String> arrayList = new ArrayList<>(listOf.size() + oldList2.size());
            arrayList.addAll(listOf);
            arrayList.addAll(oldList2);
            List<String> trimmed = Collections.emptyList();
            // Example: 100 stored records plus the new one make 101, so the loop copies the first
            // 100 and the oldest record is dropped; with 100 or fewer nothing is cut.
            if (100 < arrayList.size()) {
                ArrayList<String> arrayList2 = new ArrayList<>(100);
                int c = 0;
                for (String next : arrayList) {
                    arrayList2.add(next);
                    if (++c == 100) {
                        break;
                    }
                }
                int size = arrayList2.size();
                // The size can never be 0 here because the list holds at least the new record, so
                // trimmed is always reassigned.
                if (size != 0) {
                    if (size != 1) {
                        trimmed = arrayList2;
                    } else {
                        trimmed = Collections.singletonList(arrayList2.get(0));
                        Intrinsics.checkNotNullExpressionValue(trimmed, "singletonList(...)");
                    }
                }
            } else {
                trimmed = CollectionsKt.toList(arrayList);
            }
            // Records are stored newline-separated, newest first, which is the order the split
            // above expects when reading them back.
            prefs.edit().putString("log", CollectionsKt.joinToString(trimmed, "\n", null, 62)).apply();
            // Tapping the notification opens MainActivity. Request code 0 with FLAG_UPDATE_CURRENT
            // means every detection reuses and updates one PendingIntent, and FLAG_IMMUTABLE is
            // required on Android 12 and later.
            PendingIntent contentIntent = PendingIntent.getActivity(
                    context, 0, new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The builder's lists and defaults are set by hand before use, because the code
            // further down iterates these lists and reads these fields without null checks.
            CompatBuilder b = new CompatBuilder();
            b.actions = new ArrayList<>();
            b.wearableActions = new ArrayList<>();
            b.invisibleActions = new ArrayList<>();
            b.showWhen = true;
            Notification n = new Notification();
            b.notification = n;
            b.context = context;
            b.channelId = "play_integrity_alerts";
            n.when = System.currentTimeMillis();
            n.audioStreamType = Notification.STREAM_DEFAULT;
            b.priority = Notification.PRIORITY_DEFAULT;
            b.people = new ArrayList<>();
            b.localOnly = true;
            // The small status-bar icon always comes from this app's own resources; only the large
            // icon shows the detected app.
            n.icon = R.drawable.ic_flag;
            Drawable icon;
            try {
                // Uses the detected app's icon as the large icon when it can be loaded; any
                // failure leaves icon null and triggers the launcher fallback below.
                icon = context.getPackageManager().getApplicationIcon(pkg);
            } catch (Throwable unused2) {
                icon = null;
            }
            Bitmap appIcon = null;
            if (icon != null) {
                int intrinsicWidth = icon.getIntrinsicWidth();
                int width = icon.getIntrinsicHeight();
                // A BitmapDrawable whose bitmap is null is skipped, so appIcon stays null and the
                // launcher icon is used instead.
                if (!(icon instanceof BitmapDrawable) || ((BitmapDrawable) icon).getBitmap() != null) {
                    if (icon instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                        if (bitmapDrawable.getBitmap() == null) {
                            throw new IllegalArgumentException("bitmap is null");
                        }
                        // The bitmap is reused as-is only when it already matches the drawable's
                        // intrinsic size; otherwise a filtered copy is scaled to that size.
                        if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && width == bitmapDrawable.getBitmap().getHeight()) {
                            appIcon = bitmapDrawable.getBitmap();
                        } else {
                            appIcon = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, width, true);
                        }
                    } else {
                        // Non-bitmap drawables are drawn into a new ARGB_8888 bitmap. The bounds
                        // are saved, set to the full bitmap while drawing, and then restored, so
                        // the drawable is left as it was for any other user.
                        Rect bounds = icon.getBounds();
                        int swap1 = bounds.left;
                        int swap2 = bounds.top;
                        int swap3 = bounds.right;
                        int swap4 = bounds.bottom;
                        appIcon = Bitmap.createBitmap(intrinsicWidth, width, Bitmap.Config.ARGB_8888);
                        icon.setBounds(0, 0, intrinsicWidth, width);
                        icon.draw(new Canvas(appIcon));
                        icon.setBounds(swap1, swap2, swap3, swap4);
                    }
                }

            }
            if (appIcon == null) {
                appIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                Intrinsics.checkNotNullExpressionValue(appIcon, "decodeResource(...)");
            }
            // Wraps the bitmap in an IconCompat with every field set explicitly, storing the
            // bitmap in mObj1 with type 1.
            IconCompat iconCompat = new IconCompat(0);
            iconCompat.mData = null;
            iconCompat.mParcelable = null;
            iconCompat.mInt1 = 0;
            iconCompat.mInt2 = 0;
            iconCompat.mTintList = null;
            iconCompat.mTintMode = IconCompat.DEFAULT_TINT_MODE;
            iconCompat.mTintModeStr = null;
            iconCompat.mType = 1;
            iconCompat.mObj1 = appIcon;
            b.largeIcon = iconCompat;
            CharSequence charSequence = context.getString(R.string.notif_title);
            // Title, text and big text are each cut to at most 5120 characters before being handed
            // to the builder.
            b.contentTitle = charSequence != null && charSequence.length() > 5120 ? charSequence.subSequence(0, 5120) : charSequence;
            CharSequence charSequence2 = context.getString(R.string.notif_text, label);
            b.contentText = charSequence2 != null && charSequence2.length() > 5120 ? charSequence2.subSequence(0, 5120) : charSequence2;
            TextStyle b_style = new TextStyle(0, false);
            CharSequence charSequence3 = context.getString(R.string.notif_big_text, label, pkg);
            b_style.bigText = charSequence3 != null && charSequence3.length() > 5120 ? charSequence3.subSequence(0, 5120) : charSequence3;
            b.addStyle(b_style);
            // Overrides the default priority set earlier; on Android 8 and later the channel's
            // importance governs instead.
            b.priority = Notification.PRIORITY_HIGH;
            b.category = "status";
            // The notification is dismissed when tapped, and the flag is later passed to
            // setAutoCancel.
            n.flags |= Notification.FLAG_AUTO_CANCEL;
            b.contentIntent = contentIntent;

            new ArrayList<>();
            Bundle a14 = new Bundle();
            Context context2 = b.context;
            String str = b.channelId;
            Notification.Builder style2 = NotificationBuilderHelper.create(context2, str);
            Notification notification = b.notification;

            // Copies the fields of the template Notification onto the platform builder; this is
            // where the when time, small icon and auto-cancel flag set above take effect.
            style2.setWhen(notification.when)
                    .setSmallIcon(notification.icon, notification.iconLevel)
                    .setContent(notification.contentView).setTicker(notification.tickerText, null)
                    .setVibrate(notification.vibrate)
                    .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                    .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                    .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                    .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                    .setDefaults(notification.defaults).setContentTitle(b.contentTitle)
                    .setContentText(b.contentText).setContentInfo(null)
                    .setContentIntent(b.contentIntent).setDeleteIntent(notification.deleteIntent)
                    .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setNumber(0)
                    .setProgress(0, 0, false);

            IconCompat iconCompat2 = b.largeIcon;
            // A null largeIcon passes null, but here it is always set to the app or launcher
            // bitmap.
            LargeIconHelper.setLargeIcon(style2, iconCompat2 == null ? null : IconHelper.toIcon(iconCompat2, context2));

            style2.setSubText(null).setUsesChronometer(false).setPriority(b.priority);
            Iterator it2 = b.actions.iterator();
            if (it2.hasNext()) {
                it2.next().getClass();
                throw new ClassCastException();
            }
            // Extras are null at this point unless set elsewhere, so this usually copies nothing.
            Bundle bundle = b.extras;
            if (bundle != null) {
                a14.putAll(bundle);
            }

            style2.setShowWhen(b.showWhen);
            NotificationApi20.setLocalOnly(style2, false);
            NotificationApi20.setGroup(style2, null);
            NotificationApi20.setSortKey(style2, null);
            NotificationApi20.setGroupSummary(style2, false);
            NotificationApi21.setCategory(style2, b.category);
            NotificationApi21.setColor(style2, 0);
            NotificationApi21.setVisibility(style2, 0);
            NotificationApi21.setPublicVersion(style2, null);
            NotificationApi21.setSound(style2, notification.sound, notification.audioAttributes);
            ArrayList arrayList2 = b.people;
            if (arrayList2 != null && !arrayList2.isEmpty()) {
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    String str2 = (String) it3.next();
                    NotificationApi21.addPerson(style2, str2);
                }
            }
            // The invisible-actions list was created empty above, so this block does not run for
            // these notifications.
            ArrayList arrayList4 = b.invisibleActions;
            if (arrayList4.size() > 0) {
                if (b.extras == null) {
                    b.extras = new Bundle();
                }
                Bundle bundle2 = b.extras.getBundle("android.car.EXTENSIONS");
                Bundle bundle3 = new Bundle(bundle2 != null ? bundle2 : new Bundle());

                Bundle bundle4 = new Bundle();
                if (arrayList4.size() > 0) {
                    Integer.toString(0);
                    if (arrayList4.get(0) == null) {
                        new Bundle();
                        throw null;
                    }
                    throw new ClassCastException();
                }

                if (bundle2 == null) {
                    bundle2 = new Bundle();
                }
                bundle2.putBundle("invisible_actions", bundle4);
                bundle3.putBundle("invisible_actions", bundle4);
                if (b.extras == null) {
                    b.extras = new Bundle();
                }
                b.extras.putBundle("android.car.EXTENSIONS", bundle2);
                a14.putBundle("android.car.EXTENSIONS", bundle3);
            }

            style2.setExtras(b.extras);
            NotificationApi24.setRemoteInputHistory(style2, null);
            NotificationBuilderHelper.setBadgeIconType(style2, 0);
            NotificationBuilderHelper.setSettingsText(style2, null);
            NotificationBuilderHelper.setShortcutId(style2, null);
            NotificationBuilderHelper.setTimeoutAfter(style2, 0L);
            NotificationBuilderHelper.setGroupAlertBehavior(style2, 0);
            // The channel id is always "play_integrity_alerts", so this always runs and clears
            // sound, lights and vibration, leaving them to the channel's settings.
            if (!TextUtils.isEmpty(str)) {
                style2.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
            Iterator it4 = b.wearableActions.iterator();
            if (it4.hasNext()) {
                it4.next().getClass();
                throw new ClassCastException();
            }
            NotificationApi26.setAllowSystemGeneratedContextualActions(style2, b.localOnly);
            NotificationApi26.setBubbleMetadata(style2, null);
            TextStyle textStyle = b.style;
            if (textStyle != null) {
                // Attaches the expanded big-text style to the builder, so that the longer text
                // showing both the label and the package name appears when the notification is
                // expanded.
                new Notification.BigTextStyle(style2).setBigContentTitle(null).bigText((CharSequence) textStyle.bigText);
            }
            Notification notification2 = style2.build();
            if (textStyle != null) {
                b.style.getClass();
            }
            // Tags the built extras with the compat style class name, so code reading the
            // notification through androidx can tell which style it used.
            if (textStyle != null && (bundle = notification2.extras) != null) {
                bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", "androidx.core.app.NotificationCompat$BigTextStyle");
            }
            Intrinsics.checkNotNullExpressionValue(notification2, "build(...)");
            try {
                // Posting needs the runtime POST_NOTIFICATIONS grant only on Android 13 and later.
                // The id is pkg.hashCode(), so a repeat detection for the same package replaces
                // its earlier notification while different packages each get their own. Any
                // exception is swallowed, so posting never crashes the receiver.
                if (context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    new NotificationManagerCompat(context).notify(pkg.hashCode(), notification2);
                }
            } catch (Throwable unused3) {
            }
        }
    }

}
