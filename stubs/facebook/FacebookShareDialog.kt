// Stand-in for Facebook Share's dialog (com.facebook.share.widget.ShareDialog): opens Facebook's web sharer for the
// link in the browser, as the SDK does without the Facebook app.
package com.facebook.share.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.share.model.ShareLinkContent

class ShareDialog(private val activity: Activity) {
    fun show(content: ShareLinkContent) {
        val uri = Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon()
            .appendQueryParameter("u", content.contentUrl?.toString().orEmpty()).build()
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
