// Stand-in for play-services-plus PlusShare (not served): builds the share intent for the Google+ app.
package com.google.android.gms.plus

import android.content.Context
import android.content.Intent
import android.net.Uri

class PlusShare {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private val intent = Intent(Intent.ACTION_SEND).setPackage(GOOGLE_PLUS_PACKAGE)

        fun setType(type: String): Builder = apply { intent.type = type }

        fun setText(text: CharSequence?): Builder = apply { intent.putExtra(Intent.EXTRA_TEXT, text) }

        fun setContentUrl(uri: Uri?): Builder = apply { intent.putExtra(EXTRA_CONTENT_URL, uri?.toString()) }

        fun getIntent(): Intent = Intent(intent)
    }

    private companion object {
        const val GOOGLE_PLUS_PACKAGE = "com.google.android.apps.plus"
        const val EXTRA_CONTENT_URL = "com.google.android.apps.plus.CONTENT_URL"
    }
}
