/*
 * Static helpers for the older screens. Strings and fonts come from the application context
 * returned by RestaurantGuide.getContext(), so that context must be ready before this class is
 * first used. The four typefaces are loaded once, when the class initializes. The remaining
 * helpers parse id lists and time intervals, format distances and remaining times, create
 * notification channels on demand and write to the log under one tag.
 */
package restaurant.guru.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Process;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.utils.FormatExtensionsKt;
import restaurant.guru.utils.resources.ResourceProviderImpl;

/**
 * Static helpers of the old layer: strings and fonts of the application context, logging,
 * formatting and notification channels.
 */
public class Utils {
    private static final String TAG = "RestaurantGuru";

    public static final int DEFAULT_BG_THREAD_PRIORITY = Process.THREAD_PRIORITY_BACKGROUND;

    /**
     * If a font resource cannot be loaded, the exception surfaces when Utils is first touched, not
     * where the font is used.
     */
    public static final Typeface robotoRegular = font(R.font.font_roboto_regular);
    public static final Typeface robotoBold = font(R.font.font_roboto_bold);
    public static final Typeface akrobatRegular = font(R.font.akrobat_regular);
    public static final Typeface akrobatBold = font(R.font.akrobat_bold);

    private static Typeface font(int id) {
        return ResourcesCompat.getFont(RestaurantGuide.getContext(), id);
    }

    /**
     * Without arguments the string is taken as it is (no format is applied).
     */
    public static String getString(int resId, Object... args) {
        Context context = RestaurantGuide.getContext();
        // Without arguments no formatting runs, so a literal % in the text stays as it is; with
        // arguments the string is formatted.
        return args.length == 0 ? context.getString(resId) : context.getString(resId, args);
    }

    /**
     * The string with its first letter in upper case.
     */
    public static String getStringUp(int resId) {
        return capitalize(getString(resId));
    }

    public static String getStringPlural(int resId, int quantity, Object... args) {
        // quantity only picks the plural form; to show the number, it must also be passed among
        // args.
        return RestaurantGuide.getContext().getResources().getQuantityString(resId, quantity, args);
    }

    public static String capitalize(String s) {
        // null and "" are returned unchanged; the first letter is upper-cased in the default
        // locale, e.g. "menu" becomes "Menu".
        if (TextUtils.isEmpty(s)) return s;
        return s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1);
    }

    public static String join(CharSequence delimiter, Iterable<?> items) {
        // A null collection yields null, not an empty string.
        return items == null ? null : TextUtils.join(delimiter, items);
    }

    public static String join(CharSequence delimiter, Object[] items) {
        return items == null ? null : TextUtils.join(delimiter, items);
    }

    /**
     * Ids of a separated list, e.g. "3,7"; null for an empty or null string. A part that is not a
     * number stops the parse with a NumberFormatException.
     */
    public static Long[] split(String s, String delimiter) {
        if (TextUtils.isEmpty(s)) return null;
        String[] parts = TextUtils.split(s, delimiter);
        Long[] ids = new Long[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Spaces around each part are dropped, so "3, 7" gives {3, 7}; an empty part, as in
            // "3,,7", throws NumberFormatException.
            ids[i] = Long.valueOf(parts[i].trim());
        }
        return ids;
    }

    /**
     * A "HH:MM-HH:MM" interval as minutes of the day {start, end}; null when it does not parse.
     */
    public static int[] parseTime(String interval) {
        if (interval == null) return null;
        // A missing or extra dash, e.g. "09:30" or "9-10-11", returns null.
        String[] ends = interval.split("-");
        if (ends.length != 2) return null;
        int[] result = new int[2];
        for (int i = 0; i < 2; i++) {
            String[] hm = ends[i].trim().split(":");
            if (hm.length != 2) return null;
            try {
                // Example: "09:30-22:00" gives {570, 1320}. Hours and minutes are not
                // range-checked, and the end may be below the start.
                result[i] = Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return result;
    }

    public static String formatDistance(double meters, boolean withMeters, boolean withMetrics) {
        return formatDistance(meters, withMeters, withMetrics, false);
    }

    public static String formatDistance(double meters, boolean withMeters, boolean withMetrics, boolean fixedWidth) {
        return FormatExtensionsKt.formatDistance(meters, new ResourceProviderImpl(RestaurantGuide.getContext()),
                withMeters, withMetrics, fixedWidth);
    }

    /**
     * Time left in milliseconds as "H:MM:SS"; "" when unknown.
     */
    public static String formatETA(Long eta) {
        if (eta == null || eta < 0) return "";
        long seconds = eta / 1000;
        // Sub-second milliseconds are dropped and hours are not wrapped at 24: 3,725,000 ms is
        // 3725 s, shown as "1:02:05".
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String formatETAstatus(Long eta) {
        String time = formatETA(eta);
        // A null or negative time shows the queued-for-download text instead.
        return time.isEmpty() ? getString(R.string.queued_for_download) : time;
    }

    /**
     * The html text with every character in the given colour.
     */
    public static CharSequence highlightHtmlText(String html, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(Html.fromHtml(html));
        sb.setSpan(new ForegroundColorSpan(color), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static String ensureDefaultNotificationChannel(Context context) {
        return ensureChannel(context, R.string.default_notifications_channel_id,
                R.string.default_notifications_channel_name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static String ensureOfflineNotificationChannel(Context context) {
        return ensureChannel(context, R.string.expansion_notifications_channel_id,
                R.string.expansion_notifications_channel_name, NotificationManager.IMPORTANCE_LOW);
    }

    private static String ensureChannel(Context context, int idRes, int nameRes, int importance) {
        String id = context.getString(idRes);
        // Channels exist only from Android 8.0 (O); on older versions the id is returned without
        // creating anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created only when missing, so later calls return the existing
            // channel's id and leave it untouched.
            if (nm.getNotificationChannel(id) == null) {
                nm.createNotificationChannel(new NotificationChannel(id, context.getString(nameRes), importance));
            }
        }
        return id;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * Logs and also adds the message to the crash reports' log.
     */
    public static void logWithPost(String message) {
        log(message);
        // The message also goes to Crashlytics' custom log, which is attached to the next crash
        // report.
        FirebaseCrashlytics.getInstance().log(message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logError(Throwable e) {
        // The throwable's toString serves as the message, and its stack trace is logged after it.
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logError(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
