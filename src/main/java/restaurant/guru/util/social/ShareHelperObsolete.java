/*
 * Builds Android share flows for a link. The main path is a system chooser with Facebook and
 * Google+ entries placed first, plus direct Facebook ShareDialog and Google+ PlusShare calls.
 * share lists the plain-text ACTION_SEND handlers, keeps one explicit intent per package and skips
 * the Facebook and Google+ apps. It adds labeled intents that target ShareActivity with custom
 * actions and the SHARE_EXTRA_* keys. The Intent-taking overloads of shareFacebook and
 * shareGooglePlus read those same keys back, so both sides must use matching names. The Fragment
 * overloads do nothing when the fragment has no activity.
 */
package restaurant.guru.util.social;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.ShareActivity;
import restaurant.guru.protocol.RestaurantFull;
import restaurant.guru.util.Utils;

public class ShareHelperObsolete {
    /**
     * Extra keys shared by the intents built here and the Intent-reading overloads further down.
     */
    public static final String SHARE_EXTRA_TITLE = "SHARE_EXTRA_TITLE";
    public static final String SHARE_EXTRA_TEXT = "SHARE_EXTRA_TEXT";
    public static final String SHARE_EXTRA_URL = "SHARE_EXTRA_URL";
    public static final String SHARE_EXTRA_IMG_URL = "SHARE_EXTRA_IMG_URL";

    /**
     * Action strings set on the ShareActivity intents, one per network.
     */
    public static final String SHARE_WITH_FACEBOOK_INTENT_ACTION = "com.informer.androidinformer.SHARE_WITH_FACEBOOK";
    public static final String SHARE_WITH_GOOGLE_PLUS_INTENT_ACTION = "com.informer.androidinformer.SHARE_WITH_GOOGLE_PLUS";

    private ShareHelperObsolete() {
    }

    public static void shareRestaurant(Activity activity, RestaurantFull restaurant) {
        // The title and body are resource strings formatted with the restaurant name. No image URL
        // is passed.
        share(activity, Utils.getString(R.string.share_title, restaurant.name),
                Utils.getString(R.string.share_body, restaurant.name),
                restaurant.url,
                null);
    }

    public static void share(Fragment fragment, String title, String body, String url, String imageUrl) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            share(activity, title, body, url, imageUrl);
        }
    }

    public static void share(Activity activity, String title, String body, String url, String imageUrl) {
        PackageManager pm = activity.getPackageManager();
        List<Intent> sharingIntents = new ArrayList<Intent>();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // Records packages already added, so a package that exposes several send activities
        // appears only once. The first activity in the query order wins.
        Set<String> filteredPackages = new HashSet<String>();
        List<ResolveInfo> availablePackages = pm.queryIntentActivities(shareIntent, 0);
        for (final ResolveInfo app : availablePackages) {
            if (filteredPackages.contains(app.activityInfo.packageName)) {
                continue;
            } else if (app.activityInfo.packageName.startsWith("com.facebook.katana") && isFacebookShareAvailable()) {
                continue;
            } else if (app.activityInfo.packageName.startsWith("com.google.android.apps.plus")) {
                continue;
            }

            Intent sharingIntent = new Intent();
            sharingIntent.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // Generic apps get the title as subject and only the URL as text. The body is used
            // only for the Facebook entry.
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, url);
            sharingIntent.setPackage(app.activityInfo.packageName);
            if (app.activityInfo.packageName.startsWith("com.facebook.katana")) {
                sharingIntents.add(0, sharingIntent);
            } else {
                sharingIntents.add(sharingIntent);
            }
            filteredPackages.add(app.activityInfo.packageName);
        }

        // The Google+ entry goes to the front. The Facebook entry is inserted at the front
        // afterwards, so the final order is Facebook, Google+, then the other apps.
        Intent googlePlusIntent = generateGooglePlusShareIntent(title, url);
        sharingIntents.add(0, new LabeledIntent(
                googlePlusIntent,
                "com.informer.androidinformer",
                "Google+",
                R.drawable.google_plus_icon));

        if (isFacebookShareAvailable()) {
            Intent facebookIntent = generateFacebookShareIntent(title, body, url, imageUrl);
            sharingIntents.add(0, new LabeledIntent(
                    facebookIntent,
                    "com.informer.androidinformer",
                    "Facebook",
                    R.drawable.facebook_icon));
        }

        // The last intent becomes the chooser's main target and the rest become initial intents.
        // The two labeled entries guarantee at least two items, so the removal never hits an empty
        // list.
        Intent removeIntent = sharingIntents.remove(sharingIntents.size() - 1);
        Intent chooserIntent = Intent.createChooser(removeIntent, activity.getResources().getString(R.string.share_chooser_title));
        if (sharingIntents.size() > 0) {
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, sharingIntents.toArray(new Parcelable[]{}));
            activity.startActivity(chooserIntent);
        }
    }

    public static void shareSimple(Fragment fragment, String subject, String msg) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            shareSimple(activity, subject, msg);
        }
    }

    /**
     * Plain chooser with no filtering or custom entries. The subject and message are passed
     * through unchanged.
     */
    public static void shareSimple(Activity activity, String subject, String msg) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);

        activity.startActivity(Intent.createChooser(shareIntent,
                activity.getResources().getString(R.string.share_chooser_title)));
    }

    public static void shareGooglePlus(Fragment fragment, String text, String url) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            shareGooglePlus(activity, text, url);
        }
    }

    // Create a Google+ specific intent
    private static Intent generateGooglePlusShareIntent(String text, String url) {
        // Targets ShareActivity inside this app. The action tells that activity to share through
        // Google+ with the stored text and URL.
        Intent intent = new Intent(RestaurantGuide.getContext(), ShareActivity.class);
        intent.setAction(SHARE_WITH_GOOGLE_PLUS_INTENT_ACTION);
        intent.putExtra(SHARE_EXTRA_TEXT, text);
        intent.putExtra(SHARE_EXTRA_URL, url);
        return intent;
    }

    public static void shareGooglePlus(Activity activity, String text, String url) {
        // The PlusShare builder produces the intent for the Google+ share, which is then started
        // from the given activity.
        Intent shareIntent = new PlusShare.Builder(RestaurantGuide.getContext())
                .setType("text/plain")
                .setText(text)
                .setContentUrl(Uri.parse(url))
                .getIntent();
        activity.startActivity(shareIntent);
    }

    /**
     * Reads the extras written by generateGooglePlusShareIntent.
     */
    public static void shareGooglePlus(Activity activity, Intent intent) {
        String text = intent.getStringExtra(SHARE_EXTRA_TEXT);
        String url = intent.getStringExtra(SHARE_EXTRA_URL);
        ShareHelperObsolete.shareGooglePlus(activity, text, url);
    }

    // ==============================================================
    // ================   FACEBOOK
    // ==============================================================

    private static Intent generateFacebookShareIntent(String title, String text, String url, String imgUrl) {
        // Targets ShareActivity with the Facebook action. All four values travel as string extras.
        // A null image URL is stored as a null extra.
        Intent intent = new Intent(RestaurantGuide.getContext(), ShareActivity.class);
        intent.setAction(SHARE_WITH_FACEBOOK_INTENT_ACTION);
        intent.putExtra(SHARE_EXTRA_TITLE, title);
        intent.putExtra(SHARE_EXTRA_TEXT, text);
        intent.putExtra(SHARE_EXTRA_URL, url);
        intent.putExtra(SHARE_EXTRA_IMG_URL, imgUrl);
        return intent;
    }

    /**
     * Reads the extras written by generateFacebookShareIntent. Absent keys come back as null.
     */
    public static void shareFacebook(Activity activity, Intent intent) {
        String title = intent.getStringExtra(SHARE_EXTRA_TITLE);
        String description = intent.getStringExtra(SHARE_EXTRA_TEXT);
        String url = intent.getStringExtra(SHARE_EXTRA_URL);
        String imgUrl = intent.getStringExtra(SHARE_EXTRA_IMG_URL);
        shareFacebook(activity, title, description, url, imgUrl);
    }

    public static void shareFacebook(Fragment fragment, String title, String description, String url, String imgUrl) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            shareFacebook(activity, title, description, url, imgUrl);
        }
    }

    /**
     * Only non-empty fields go into the ShareLinkContent. linkPassed records whether any field was
     * set. For example, all-null or all-empty input shows no dialog and only logs an error.
     */
    public static void shareFacebook(Activity activity, String title, String description, String url, String imgUrl) {
        ShareDialog shareDialog = new ShareDialog(activity);

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();

        boolean linkPassed = false;
        if (title != null && title.length() > 0) {
            builder.setContentTitle(title);
            linkPassed = true;
        }

        if (description != null && description.length() > 0) {
            builder.setContentDescription(description);
            linkPassed = true;
        }

        if (url != null && url.length() > 0) {
            builder.setContentUrl(Uri.parse(url));
            linkPassed = true;
        }

        if (imgUrl != null && imgUrl.length() > 0) {
            builder.setImageUrl(Uri.parse(imgUrl));
            linkPassed = true;
        }

        if (linkPassed) {
            shareDialog.show(builder.build());
        } else {
            Utils.logError("No data passed to facebook share");
        }
    }

    /**
     * Hard-wired to true, so share always adds the Facebook entry and always drops the Facebook
     * app's own entry.
     */
    public static boolean isFacebookShareAvailable() {
        return true;
    }
}
