// Stand-in for the Branch SDK's link properties, content metadata and share-sheet style
// (io.branch.referral.util): plain holders of what the code sets.
package io.branch.referral.util

import android.content.Context
import android.graphics.drawable.Drawable

class ContentMetadata {
    val customMetadata = LinkedHashMap<String, String>()
    fun addCustomMetadata(key: String, value: String) = apply { customMetadata[key] = value }
}

class LinkProperties {
    var feature: String? = null
        private set
    val controlParams = LinkedHashMap<String, String>()
    fun setFeature(feature: String) = apply { this.feature = feature }
    fun addControlParameter(key: String, value: String) = apply { controlParams[key] = value }
}

open class ShareSheetStyle(context: Context, val messageTitle: String, val messageBody: String) {
    val includedInShareSheet = mutableListOf<String>()
    /**
     * Icon size and the more-option and copy-link texts and icons are fixed here; the SDK's
     * ShareSheetStyle lets the app set them.
     */
    val iconSize = 50
    val moreOptionText = "More..."
    val moreOptionIcon: Drawable = context.getDrawable(android.R.drawable.ic_menu_more)!!
    val copyURlText = "Copy link"
    val copyUrlIcon: Drawable = context.getDrawable(android.R.drawable.ic_menu_save)!!

    fun includeInShareSheet(names: Array<String>) = apply { includedInShareSheet += names }
}
