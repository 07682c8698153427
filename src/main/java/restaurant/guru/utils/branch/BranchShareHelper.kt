/*
 * Offers two ways to share a restaurant. shareRestaurant hands the system chooser a plain-text
 * SEND intent whose subject comes from the name and whose text is a link built from the slug.
 * shareRestaurantOld instead builds a Branch content object and link properties and passes them to
 * shareWithBranch. shareWithBranch sets up a three-column grid style at the bottom of the screen,
 * asks Branch for a short URL, and opens a ShareDialogPlusManager only once that URL arrives
 * without error.
 */
package restaurant.guru.utils.branch

import android.content.Context
import android.content.Intent
import android.view.Gravity

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import restaurant.guru.R
import restaurant.guru.domain.entity.Restaurant

/**
 * The slug is put into the link as-is, so it must already be URL-safe; the subject is the
 * localized share-title string with the name filled in.
 */
fun shareRestaurant (context: Context, slug: String, name: String) {
    val intent = Intent()
    intent.type = "text/plain"
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.restaurant_share_title, name))
    intent.putExtra(Intent.EXTRA_TEXT, "http://dishcompass.example/${slug}")
    context.startActivity(Intent.createChooser(intent, ""))
}

/**
 * ShareDialogPlusManager matches these names, ignoring case, as substrings of each share target's
 * package name, so they need not be full package names; for example GMAIL matches any package
 * whose name contains gmail.
 */
fun getPreferredAppsForShare(): Array<String> {
    return arrayOf("GMAIL", "TELEGRAMM", "FACEBOOK", "TWITTER", "MESSAGE", "SKYPE", "SLACK")
}

/**
 * Builds a bare SEND intent that carries only the link text, with no subject and no chooser;
 * starting it is up to the caller.
 */
fun createShareIntent(appLink: String) = Intent().apply {
    type = "text/plain"
    action = Intent.ACTION_SEND
    putExtra(Intent.EXTRA_TEXT, appLink)
}

@Deprecated("Use shareRestaurant")
fun shareRestaurantOld(context: Context, restaurant: Restaurant) {
    val restaurantId = restaurant.id
    val restaurantName = context.getString(R.string.restaurant_share_title, restaurant.name)
    val restaurantDescription = context.getString(R.string.restaurant_share_body, restaurant.name)
    // A restaurant with no images falls back to an empty string, so setContentImageUrl never gets
    // null.
    val restaurantImage = restaurant.images.firstOrNull() ?: ""

    // The restaurant id is carried twice: as custom metadata on the content object and inside the
    // desktop and Android fallback URLs.
    context.shareWithBranch (
        dialogTitle = restaurantName,
        dialogBody = restaurantDescription,
        branchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier("item/restaurant")
            .setTitle("Dish Compass")
            .setContentImageUrl(restaurantImage)
            .setContentMetadata(ContentMetadata().addCustomMetadata("restaurantId", restaurantId.toString())),
        linkProperties = LinkProperties()
            .setFeature("sharing")
            .addControlParameter("\$desktop_url", "http://dishcompass.example/$restaurantId")
            .addControlParameter("\$android_url", "http://dishcompass.example/$restaurantId")
    )
}

private fun Context.shareWithBranch(
    dialogTitle: String,
    dialogBody: String,
    branchUniversalObject: BranchUniversalObject?,
    linkProperties: LinkProperties?
) {

    // If either object is null, nothing is shown and nothing is reported.
    if (branchUniversalObject != null && linkProperties != null) {
        val style = DialogPlusShareStyle(this, dialogTitle, dialogBody)

        // The minimum preferred count is derived from the column count: 3 columns times 2 gives 6,
        // so the sheet is padded toward two full grid rows of apps.
        style.setGridColumnCount(3)
            .setMinPreferredAppsCount(style.getGridColumnCount() * 2)
            .setLayout(DialogPlusShareStyle.Layout.Grid)
            .setGravity(Gravity.BOTTOM)
            .includeInShareSheet(getPreferredAppsForShare())

        // Branch delivers the short URL in this callback; when an error comes back, no dialog is
        // shown.
        branchUniversalObject.generateShortUrl(this, linkProperties) { s, e ->
            if (e != null) return@generateShortUrl

            ShareDialogPlusManager(
                context = this,
                url = s!!,
                style = style,
                callback = object : Branch.BranchLinkShareListener {
                    override fun onShareLinkDialogLaunched() {}

                    override fun onShareLinkDialogDismissed() {}

                    override fun onLinkShareResponse(sharedLink: String?, sharedChannel: String?, error: BranchError?) {
                    }

                    override fun onChannelSelected(channelName: String) {}
                }
            ).shareLink()
        }
    }
}
