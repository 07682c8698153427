// Stand-in for Facebook Share (com.facebook.share.model.ShareLinkContent, com.facebook.share.widget.ShareDialog):
// without the Facebook app the link goes to Facebook's web sharer in the browser.
package com.facebook.share.model

import android.net.Uri

class ShareLinkContent(val contentTitle: String?, val contentDescription: String?, val contentUrl: Uri?, val imageUrl: Uri?) {
    class Builder {
        private var title: String? = null
        private var description: String? = null
        private var url: Uri? = null
        private var image: Uri? = null
        fun setContentTitle(title: String) = apply { this.title = title }
        fun setContentDescription(description: String) = apply { this.description = description }
        fun setContentUrl(url: Uri) = apply { this.url = url }
        fun setImageUrl(url: Uri) = apply { image = url }
        fun build() = ShareLinkContent(title, description, url, image)
    }
}
