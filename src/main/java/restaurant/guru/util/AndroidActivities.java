package restaurant.guru.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Hands a job over to another app: a maps app for a route, the dialer for a call.
 */
public class AndroidActivities {

    public static void navigateOnMap(Context context, double lat, double lng, String address) {
        String point = String.format(Locale.US, "%f,%f", lat, lng);
        Uri uri = Uri.parse("geo:" + point + "?q=" + Uri.encode(point + (address != null ? "(" + address + ")" : "")));
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the dialer with the number; the restaurant's name is not needed by the dialer.
     */
    public static void makeCall(Context context, String phone, String name) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
