/*
 * Click handler that passes the tapped photo string unchanged to the intent's
 * onPhotoInReviewClick.
 */
package restaurant.guru.presentation.screens.common.review

internal class PhotoInReviewClick(
    private val intent: PlaceReviewPreviewIntent,
    private val photo: String,
) : Function0<Unit> {
    override fun invoke() {
        intent.onPhotoInReviewClick(photo)
    }
}
