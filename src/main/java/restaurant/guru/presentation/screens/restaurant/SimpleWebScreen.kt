package restaurant.guru.presentation.screens.restaurant

import android.os.Parcelable
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.parcelize.Parcelize

/**
 * Shows the page at url inside the app, in a WebView that also follows the page's own links;
 * back leaves the screen. deeplinkPath is the app link the page stands for, null when none.
 */
@Parcelize
class SimpleWebScreen(
    private val url: String,
    private val deeplinkPath: String?
) : Screen, Parcelable {

    override val key: String get() = "SimpleWebScreen $url $deeplinkPath"

    @Composable
    override fun Content() {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true
                    loadUrl(this@SimpleWebScreen.url)
                }
            }
        )
    }
}
