/*
 * Opens the gallery on a review's photos by posting a navigation effect; state is not changed.
 */
package restaurant.guru.presentation.screens.restaurant

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.gallery.GalleryScreen
import restaurant.guru.presentation.screens.places.models.PlaceFullWidgetInfo

internal suspend fun SimpleSyntax<PlaceStoreState, CompositeEffect<*>>.showReviewPhotos(
    id: Long,
    photoIndex: Int,
    content: Resource.Loaded<PlaceFullWidgetInfo>,
) {
    // Content must already be Loaded because the place name is read from its data; id and
    // photoIndex are passed to the gallery as given.
    postSideEffect(CompositeEffect.Navigate(
        GalleryScreen(GalleryIncomingType.FromReviews(id, photoIndex, content.data.placeName))
    ))
}
