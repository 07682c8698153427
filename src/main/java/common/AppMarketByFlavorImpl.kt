package common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import restaurant.guru.common.AppMarketByFlavor

/**
 * Opens this app's page in the store app, or in the browser when no store app is installed.
 */
class AppMarketByFlavorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : AppMarketByFlavor {

    override fun invoke() {
        val id = context.packageName
        try {
            open("market://details?id=$id")
        } catch (e: ActivityNotFoundException) {
            open("https://play.google.com/store/apps/details?id=$id")
        }
    }

    private fun open(uri: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
