/*
 * Function object that passes a review id and an image URL straight to the store's
 * onShowReviewPhotos.
 */
package restaurant.guru.presentation.screens.restaurant

class PlaceShowReviewPhotos (
    private val store: PlaceStore
): (Long, String) -> Unit {
    override fun invoke(reviewId: Long, imageUrl: String) {
        store.onShowReviewPhotos(reviewId, imageUrl)
    }
}
