/*
 * Shows the splash animation and keeps the intent data it passes to its store, writing that data
 * to a Parcel so the screen can be rebuilt. Compose draws a GIF that plays once on a white
 * background inside ResourceContentV2. It tells the store when the animation ends and can lay the
 * update prompt over it. The permission launcher is registered in Compose and launched later from
 * handleCustomEffects, so Compose must run before a RequestPermission effect arrives.
 */
package restaurant.guru.presentation.screens.splash

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.hilt.getViewModel
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.gif.GifDecoder
import coil3.gif.onAnimationEnd
import coil3.gif.repeatCount
import coil3.request.ImageRequest
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.splash.compose.UpdateAppContent
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.presentation.screens.splash.shared.RequestPermission
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.utils.PermissionsProvider

class SplashScreen(private val intentData: IntentData) : BaseScreen<SplashStoreState, SplashStore>(), Parcelable {

    /**
     * Provides the location permission list used when the permission request is launched.
     */
    private val permissionProvider = PermissionsProvider()
    /**
     * Assigned only in Compose, so launching before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionsState: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>

    // The store is created through its assisted Hilt factory so it receives the intent data
    override val storeFactory: @Composable () -> SplashStore
        get() = {
            getViewModel<SplashStore, SplashStore.Factory> { factory ->
                factory.create(intentData)
            }
        }

    @Composable
    override fun Compose() {
        // Hides the bottom tab bar while the splash is shown, and sets it again on every
        // recomposition.
        isBottomTabVisible.value = false
        val context = LocalContext.current
        // Built anew on each composition; the GifDecoder component is registered so the GIF
        // resource is decoded as an animation.
        val imageLoader = ImageLoader.Builder(context)
            .components {
                add(GifDecoder.Factory())
            }
            .build()

        // The result maps each requested permission name to whether it was granted, and the map
        // goes to the store unchanged.
        permissionsState = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) { result ->
            store.onPermissionResult(result)
        }

        // The empty loadingContent draws nothing while content is loading, and onRepeat asks the
        // store to retry.
        ResourceContentV2(
            resource = state.content,
            onRepeat = {
                store.repeat()
            },
            loadingContent = {}
        ) {
            Box(
                modifier = Modifier
                    .background(color = lightsWhite)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(context)
                            .repeatCount(0)
                            .onAnimationEnd {
                                store.onAnimationEnd()
                            }
                            .data(R.drawable.gif_start_app)
                            .build(),
                        imageLoader = imageLoader
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(
                        width = 225.dp,
                        height = 191.dp
                    )
                )
            }
            // Drawn after the Box so the update prompt sits on top of the animation.
            if (state.isUpdateAppWidgetVisible) {
                UpdateAppContent(
                    intent = store,
                    isCanLaterUpdate = state.isCanLaterUpdate
                )
            }
        }
    }

    override fun handleCustomEffects(effect: Any) {
        when (effect) {
            is RequestPermission -> {
                // Requires permissionsState to be set, which happens in Compose.
                permissionsState.launch(permissionProvider.getLocationPermissions())
            }

            else -> super.handleCustomEffects(effect)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes only intentData; createFromParcel reads it back, and the launcher and provider are
     * recreated.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(intentData)
    }

    /**
     * Parcelable needs this exact CREATOR name so Android can rebuild the screen.
     */
    companion object CREATOR : Parcelable.Creator<SplashScreen> {
        override fun createFromParcel(parcel: Parcel): SplashScreen =
            SplashScreen(parcel.readSerializable() as IntentData)

        override fun newArray(size: Int): Array<SplashScreen?> = arrayOfNulls(size)
    }
}
