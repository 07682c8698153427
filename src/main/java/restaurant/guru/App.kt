/*
 * Application entry point. Hilt injects the Coil HTTP client. Startup then initialises Firebase
 * and Branch and registers the application with the older Java layer. The class also serves as
 * Coil's singleton image-loader factory, routing URI fetches through the injected OkHttp client.
 */
package restaurant.guru

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch
import javax.inject.Inject
import okhttp3.OkHttpClient
import restaurant.guru.di.qualifiers.CoilHttpClient

@HiltAndroidApp
class App : Hilt_App(), SingletonImageLoader.Factory {

    @CoilHttpClient
    @Inject
    lateinit var coilHttpClient: OkHttpClient

    override fun onCreate() {
        // Must run first because the Hilt-generated base class injects fields such as
        // coilHttpClient here.
        super.onCreate()

        FirebaseApp.initializeApp(this)
        Branch.enableLogging()
        Branch.getAutoInstance(this)
        // The older Java layer reads the application through RestaurantGuide.getContext().
        RestaurantGuide.setUp(this)
    }

    override fun newImageLoader(context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .components {
                // The lambda reads coilHttpClient only when a fetch needs a call factory, not when
                // the loader is built.
                add(
                    OkHttpNetworkFetcherFactory(
                        callFactory = { coilHttpClient }
                    ),
                    Uri::class
                )
            }
            .build()
    }
}
