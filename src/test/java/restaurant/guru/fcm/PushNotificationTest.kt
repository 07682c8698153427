/*
 * Checks the push path from two ends. Through a running app driven by Device, a push step must
 * post exactly one notification, and tapping it must open the notified places. Through Notifier
 * directly, two notifications must each keep their own id in their content intent.
 */
package restaurant.guru.fcm

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.notification.Notifier
import restaurant.guru.presentation.screens.common.see

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class PushNotificationTest {

    // A push is shown as a notification; tapping it opens the places of that notification in the Home tab.
    @Test
    fun pushTapOpensTheNotifiedPlaces() {
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            // The title asserted below is the part of the text before the bar.
            device.step("push 4 Sushi tonight|Fresh places near you")
            val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
            // android.title is the standard Notification.EXTRA_TITLE key. Comparing whole lists
            // also asserts that only one notification was posted.
            assertEquals(listOf("Sushi tonight"), shown.map { it.extras.getString("android.title") })
            device.step("notification")
            device.see("Tokyo Garden")
        }
    }

    // Two pushes with different ids: each notification still opens its own id, not the newest one.
    @Test
    fun eachNotificationKeepsItsOwnId() {
        val app = RuntimeEnvironment.getApplication()
        Notifier(app).sendIntentNotification("4", "Sushi tonight", "Fresh places near you")
        Notifier(app).sendIntentNotification("7", "Pizza tonight", "Hot places near you")
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // Sorting makes the check independent of the order in which the shadow returns the
        // notifications.
        assertEquals(
            listOf("4", "7"),
            shown.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("notification_id").orEmpty() }.sorted()
        )
    }
}
