/*
 * Builds Branch deep links for guides, single restaurants and restaurant lists, then opens a share
 * UI for them. Each public share method fills a BranchUniversalObject and a LinkProperties, and
 * shareWithBranch asks Branch for a short URL asynchronously. When the URL arrives, API 23 and
 * later get the system chooser, while older devices get a DialogPlus share sheet, and only that
 * older path reports finished shares to the server through sendShareData. The Base64 helpers turn
 * list state into Java-serialized link metadata and read it back. Reading accepts only classes
 * under the app, java.lang and java.util packages, plus primitive arrays.
 */
package restaurant.guru.util.social;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;

import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.ListHolder;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import io.branch.referral.util.ShareSheetStyle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;

import org.json.JSONObject;

import restaurant.guru.R;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.analytics.Analytics;
import restaurant.guru.analytics.AnalyticsEvent;
import restaurant.guru.command.CommandStatShare;
import restaurant.guru.fragment.RestaurantFilterData;
import restaurant.guru.protocol.LocData;
import restaurant.guru.protocol.Recommendation;
import restaurant.guru.protocol.RestaurantFull;
import restaurant.guru.protocol.UserProfile;
import restaurant.guru.services.ActivityChooserReceiver;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Utils;

public class BranchShareHelper {

    /**
     * Each entry is the enum's package string from its overridden toString, not the constant name,
     * in the order passed to includeInShareSheet.
     */
    public static String[] getPreferredAppsForShare() {
        return new String[] {
                COMMON_SHARE_APPS.GMAIL.toString(),
                COMMON_SHARE_APPS.TELEGRAMM.toString(),
                COMMON_SHARE_APPS.FACEBOOK.toString(),
                COMMON_SHARE_APPS.TWITTER.toString(),
                COMMON_SHARE_APPS.MESSAGE.toString(),
                COMMON_SHARE_APPS.SKYPE.toString(),
                COMMON_SHARE_APPS.SLACK.toString()
        };
    }

    /**
     * Does nothing if either bo or lp is null, and the caller gets no result or error either way.
     * Link creation is asynchronous, so the share UI opens from the listener after this method has
     * returned.
     */
    private static void shareWithBranch(Activity activity, String title, String text,
                                        BranchUniversalObject bo, LinkProperties lp) {
        if (bo != null && lp != null) {
            // The sheet is configured before the link exists, though only the pre-M branch uses
            // it. The order in the chain matters: setMinPreferredAppsCount reads the column count
            // that was set just before it. On a phone that is 3 * 2 = 6 preferred apps, two full
            // rows; on a tablet it is 4 * 2 = 8.
            final DialogPlusShareStyle shareStyle = new DialogPlusShareStyle(activity, title, text);
            final boolean isTablet = RestaurantGuide.isTablet();
            shareStyle
                    .setGridColumnCount(isTablet ? 4 : 3)
                    .setMinPreferredAppsCount(shareStyle.getGridColumnCount() * 2)
                    .setLayout(DialogPlusShareStyle.Layout.Grid)
                    .setGravity(isTablet ? Gravity.CENTER : Gravity.BOTTOM)
                    .includeInShareSheet(getPreferredAppsForShare());

            // This reference is captured by both nested listeners, which convert it to JSON only
            // after the link or the share completes.
            final BranchUniversalObject branchObject = bo;
            branchObject.generateShortUrl(activity, lp, new Branch.BranchLinkCreateListener() {
                @Override
                public void onLinkCreate(String url, BranchError error) {
                    // On failure only a log line is written and no share UI appears.
                    if (error != null) {
                        Utils.log(String.format("Share branch link creation failed: %s", error.getMessage()));
                        return;
                    }

                    // On M and above the system chooser is shown. Its IntentSender broadcasts to
                    // ActivityChooserReceiver with the link and, when JSON conversion returns
                    // non-null, the object JSON.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        JSONObject obj = branchObject.convertToJson();
                        Intent receiver = new Intent(activity, ActivityChooserReceiver.class);
                        receiver.putExtra("SHARE_LINK", url);
                        if (obj != null) {
                            receiver.putExtra("SHARE_OBJECT", obj.toString());
                        }
                        // With request code 0 and FLAG_UPDATE_CURRENT, every share reuses the same
                        // PendingIntent and replaces its extras with the latest link. FLAG_MUTABLE
                        // lets the system add the chosen component when it sends the broadcast.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, receiver,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                        Intent shareIntent = createBranchIntent(title, text, url);
                        activity.startActivity(Intent.createChooser(shareIntent, title, pendingIntent.getIntentSender()));
                    } else {
                        // This is the only branch that calls sendShareData, and only when Branch
                        // reports the share without an error.
                        ShareDialogPlusManager manager = new ShareDialogPlusManager();
                        manager.shareLink(activity, url, shareStyle, new Branch.BranchLinkShareListener() {

                            @Override
                            public void onShareLinkDialogLaunched() {
                            }

                            @Override
                            public void onShareLinkDialogDismissed() {
                            }

                            @Override
                            public void onLinkShareResponse(String url, String sharedChannel, BranchError error) {
                                if (error != null) {
                                    Utils.log(String.format("Share branch link failed via %s: %s", sharedChannel, error.getMessage()));
                                    return;
                                }
                                JSONObject obj = branchObject.convertToJson();
                                sendShareData(activity, url, sharedChannel, obj);
                                Utils.log(String.format("Share branch link success via %s", sharedChannel));
                            }

                            @Override
                            public void onChannelSelected(String channelName) {
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Returns silently for an empty url. The link is marked web-only with url as its fallback. The
     * analytics hit is sent as soon as link creation starts, whether or not the user finishes
     * sharing.
     */
    public static void shareGuide(Activity activity, String text, String url, String imageUrl) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        BranchUniversalObject bo = new BranchUniversalObject()
                .setCanonicalIdentifier("item/restaurant")
                .setTitle("Restaurant Guru")
                .setContentImageUrl(imageUrl);
        LinkProperties lp = new LinkProperties()
                .setFeature("sharing")
                .addControlParameter("$web_only", "true")
                .addControlParameter("$fallback_url", url);
        shareWithBranch(activity, "Restaurant Guru", text, bo, lp);
        Analytics.sendHit(AnalyticsEvent.SHARE_ARTICLE);
    }

    /**
     * A null restaurant means no share and no analytics. The id is stored as string metadata under
     * "restaurantId", and desktop visitors are sent to restaurant.url.
     */
    public static void shareRestaurant(Activity activity, RestaurantFull restaurant) {
        if (restaurant == null) {
            return;
        }

        long id = restaurant.id;
        String title = Utils.getString(R.string.share_title, restaurant.name);
        String text = Utils.getString(R.string.share_body, restaurant.name);
        String imageUrl = restaurant.getPhotoUrl();

        BranchUniversalObject bo = new BranchUniversalObject()
                .setCanonicalIdentifier("item/restaurant")
                .setTitle("Restaurant Guru")
                .setContentImageUrl(imageUrl)
                .setContentMetadata(new ContentMetadata()
                        .addCustomMetadata("restaurantId", String.valueOf(id)));
        LinkProperties lp = new LinkProperties()
                .setFeature("sharing")
                .addControlParameter("$desktop_url", restaurant.url);
        shareWithBranch(activity, title, text, bo, lp);
        Analytics.sendHit(AnalyticsEvent.SHARE_RESTAURANT);
    }

    /**
     * Returns only when filter is null. A null recommendation or location is still encoded, as a
     * serialized null.
     */
    public static void shareList(Activity activity, Recommendation recommendation, LocData location,
                                 RestaurantFilterData filter, String url, String collection) {
        if (filter == null) {
            return;
        }

        String title = Utils.getString(R.string.list_share_title, collection);
        String text = Utils.getString(R.string.list_share_body, collection);

        // Each of the three metadata values is a Base64 Java-serialized object that
        // fromBase64String can read back.
        BranchUniversalObject bo = new BranchUniversalObject()
                .setCanonicalIdentifier("item/restaurant_list")
                .setTitle("Restaurant Guru")
                .setContentMetadata(new ContentMetadata()
                        .addCustomMetadata("list_recommendation", toBase64String(recommendation))
                        .addCustomMetadata("list_location", toBase64String(location))
                        .addCustomMetadata("list_filter", toBase64String(filter)));
        LinkProperties lp = new LinkProperties()
                .setFeature("sharing")
                .addControlParameter("$desktop_url", url);
        bo.getShortUrl(activity, lp);
        shareWithBranch(activity, title, text, bo, lp);
        Analytics.sendHit(AnalyticsEvent.SHARE_LIST);
    }

    /**
     * Decodes the Base64 and reads a single object. Any exception, including a null argument, bad
     * Base64, a rejected class or a corrupt stream, is logged and gives null. Callers must
     * therefore check for null and cast the result.
     */
    public static Object fromBase64String(String destination) {
        ObjectInputStream ois = null;
        Object result = null;
        try {
            byte [] data = Base64.decode(destination.getBytes(), Base64.DEFAULT);
            ois = new ObjectInputStream(new ByteArrayInputStream(data)) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc)
                        throws IOException, ClassNotFoundException {
                    // Every class descriptor in the stream passes through here, including the
                    // types of nested fields. One rejected class aborts the whole read.
                    if (!isAllowedClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected class");
                    }
                    return super.resolveClass(desc);
                }

                @Override
                protected Class<?> resolveProxyClass(String[] interfaces)
                        throws IOException, ClassNotFoundException {
                    // Dynamic proxy classes are rejected whatever interfaces they name.
                    throw new InvalidClassException("Proxy classes are not supported");
                }
            };
            result = ois.readObject();
        } catch (Exception e) {
            Utils.logError(e);
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    Utils.logError(e);
                }
            }
        }
        return result;
    }

    /**
     * Strips leading array markers first. For example, "[[I" becomes "I", a one-character
     * primitive code, which is accepted. "[Ljava.lang.String;" is unwrapped to "java.lang.String"
     * and then checked by prefix. A name with no array marker goes straight to the prefix check.
     */
    private static boolean isAllowedClass(String name) {
        String type = name;
        boolean isArray = false;
        while (type.startsWith("[")) {
            type = type.substring(1);
            isArray = true;
        }
        if (isArray && type.length() == 1) {
            return true;
        }
        if (isArray && type.startsWith("L") && type.endsWith(";")) {
            type = type.substring(1, type.length() - 1);
        }
        return type.startsWith("restaurant.guru.")
                || type.startsWith("java.lang.")
                || type.startsWith("java.util.");
    }

    /**
     * Exceptions are logged, and the Base64 of whatever bytes were already written is still
     * returned, so the result is never null.
     */
    public static String toBase64String(Serializable object) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
        } catch(Exception e) {
            Utils.logError(e);
        } finally {
            if (oos != null) {
                try {
                    // Closing flushes the stream's buffered data into baos, so this must happen
                    // before toByteArray is read below.
                    oos.close();
                } catch (IOException e) {
                    Utils.logError(e);
                }
            }
        }
        // DEFAULT wraps the output in lines, and the DEFAULT decode in fromBase64String accepts
        // those line breaks.
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * The subject is added only when the title has a non-whitespace character. The text is body, a
     * newline, then url; a null body becomes the literal "null" through string concatenation.
     */
    public static Intent createBranchIntent(String title, String body, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (title != null && title.trim().length() > 0) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, body + "\n" + url);
        return intent;
    }

    /**
     * Stats are sent only when a user profile is stored, so shares made without a profile are not
     * reported.
     */
    public static void sendShareData(Context context, String url, String channel, JSONObject obj) {
        UserProfile profile = StoredData.get(context).getUserProfile();
        if (profile != null) {
            CommandStatShare cmd = new CommandStatShare(channel, profile.socialId, url, obj, null);
            cmd.execute();
        }
    }

    /**
     * Adds DialogPlus layout settings to Branch's ShareSheetStyle. The defaults are a
     * bottom-aligned list, 3 grid columns and no minimum count of preferred apps. Every setter
     * returns this so calls can be chained.
     */
    static class DialogPlusShareStyle extends ShareSheetStyle {

        enum Layout { List, Grid }

        private Layout layout = Layout.List;
        private int gravity = Gravity.BOTTOM;
        private int gridColumnCount = 3;
        private int minPreferredAppsCount = 0;

        DialogPlusShareStyle(Context context, String title, String body) {
            super(context, title, body);
        }

        DialogPlusShareStyle setGridColumnCount(int count) {
            this.gridColumnCount = count;
            return this;
        }

        DialogPlusShareStyle setLayout(Layout layout) {
            this.layout = layout;
            return this;
        }

        DialogPlusShareStyle setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        DialogPlusShareStyle setMinPreferredAppsCount(int minPreferredAppsCount) {
            this.minPreferredAppsCount = minPreferredAppsCount;
            return this;
        }

        int getMinPreferredAppsCount() {
            return this.minPreferredAppsCount;
        }

        int getGravity() {
            return this.gravity;
        }

        int getGridColumnCount() {
            return gridColumnCount;
        }

        /**
         * Grid builds a grid holder with gridColumnCount columns, and every other layout falls
         * back to a list holder.
         */
        Holder getLayoutHolder() {
            switch (this.layout) {
                case Grid: return new GridHolder(gridColumnCount);
                default: return new ListHolder();
            }
        }
    }

    /**
     * Maps share targets to Android package strings. toString returns that string, which
     * getPreferredAppsForShare uses.
     */
    enum COMMON_SHARE_APPS
    {
        FACEBOOK("com.facebook.katana"),
        FACEBOOK_MESSENGER("com.facebook.orca"),
        TWITTER("com.twitter.android"),
        MESSAGE(".mms"),
        EMAIL("com.google.android.email"),
        WHATS_APP("com.whatsapp"),
        TELEGRAMM("org.telegram.messenger"),
        SLACK("com.slack"),
        SKYPE("com.skype.raider"),
        WECHAT("jom.tencent.mm"),
        GMAIL("com.google.android.gm"),
        GPLUS("com.google.android.app.plus");

        private String name;

        COMMON_SHARE_APPS(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
