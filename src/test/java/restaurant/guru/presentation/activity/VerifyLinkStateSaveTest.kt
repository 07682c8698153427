/*
 * Builds a Branch link whose metadata holds a verification token and an id, and launches the app
 * with it as a VIEW intent. Once Home shows, it saves the activity's instance state and writes
 * that bundle into a Parcel. The test has no assertion, so it fails only if a step throws, for
 * example on a saved value that cannot be written to a Parcel.
 */
package restaurant.guru.presentation.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.screens.common.see

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class VerifyLinkStateSaveTest {

    // An e-mail link whose token no longer holds opens Home; leaving the app then saves its screens
    // as the system keeps them, written into a Parcel.
    @Test
    fun homeOpenedByAStaleVerifyLinkSavesItsState() {
        val app = RuntimeEnvironment.getApplication()
        // Sets up Branch's instance for the application before the link is built.
        Branch.getAutoInstance(app)
        val link = BranchUniversalObject().setContentMetadata(
            ContentMetadata().addCustomMetadata("verificationToken", "stale").addCustomMetadata("id", "78")
        ).getShortUrl(app, LinkProperties())
        Device(pacedFrames = false, intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))).use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            // The controller fills the bundle as the system does when the activity is stopped.
            val state = Bundle().also { device.controller.saveInstanceState(it) }
            Parcel.obtain().writeBundle(state)
        }
    }
}
