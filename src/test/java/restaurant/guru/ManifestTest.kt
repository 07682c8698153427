package restaurant.guru

import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's application starts, and Firebase, set up from the google_* strings and the registrars, hands out messaging. */
@RunWith(RobolectricTestRunner::class)
class ManifestTest {
    @Test
    fun appStartsWithFirebaseMessaging() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertNotNull(FirebaseMessaging.getInstance())
    }
}
