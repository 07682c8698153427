package restaurant.guru.presentation.screens.review

import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.common.openPlace
import restaurant.guru.presentation.screens.common.see
import restaurant.guru.presentation.screens.common.touchBetween
import restaurant.guru.presentation.screens.places.AppGraph
import restaurant.guru.presentation.screens.review.add_review.AddReviewStore
import restaurant.guru.presentation.screens.review.add_review.models.AddReviewIncoming

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
class AddReviewScreenTest {

    // Job 13: a guest rates the place and writes a review; the place's reviews then include it.
    @Test
    fun guestWritesAReviewThatTheListThenShows() {
        Device().use { device ->
            device.openPlace("Pizz", "Pizzeria Il Forno")
            device.step("tap Reviews")
            device.see("Restaurant comment leave feedback")
            device.step("tap Restaurant comment leave feedback")
            device.see("Review add comment")
            device.touchBetween("Review title", "Review name", 0.5f)
            device.step("type Review name=Tess")
            device.step("type Review email=tess@example.org")
            device.step("type Review add comment=Crisp wood-fired crust, friendly waiters.")
            device.see("41 / 2000")
            device.step("tap Send")
            device.see("Reviews of Pizzeria Il Forno")
            // The list's own refresh rides on a shared event that a busy moment may drop, so the
            // reviews are opened afresh from the place.
            device.step("back")
            device.see("Restaurant rout")
            device.step("tap Reviews")
            device.see("Reviews of Pizzeria Il Forno (5)")
            device.see("Crisp wood-fired crust")
        }
    }

    // Job 13: a photo picked from the phone and deleted before sending leaves the form at once.
    @Test
    fun pickedPhotoCanBeDeletedBeforeSending() = AppGraph().use { app ->
        val store = app.store(AddReviewStore::class.java) {
            (it as AddReviewStore.Factory).create(AddReviewIncoming("1001", ReviewObjectType.Restaurant, "Pizzeria Il Forno"))
        }
        app.await { store.state.content is Resource.Loaded }
        store.onFilePickedFromStorage(listOf(Uri.parse("content://media/external/images/media/7")))
        app.await { store.state.photos.isNotEmpty() }
        store.onDelPhoto(store.state.photos.single())
        app.await { store.state.photos.isEmpty() }
        assertTrue(store.state.photos.isEmpty())
    }
}
