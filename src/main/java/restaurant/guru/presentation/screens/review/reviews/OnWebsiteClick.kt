/*
 * Wraps the store's website handler as a function taking the website string.
 */
package restaurant.guru.presentation.screens.review.reviews

private class OnWebsiteClick(private val store: ReviewsStore) : (String) -> Unit {

    override fun invoke(website: String) {
        store.onWebsiteClick(website)
    }
}
