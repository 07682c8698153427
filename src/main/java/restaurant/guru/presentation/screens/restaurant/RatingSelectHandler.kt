/*
 * Turns the store into a function that forwards a rating, which may be null.
 */
package restaurant.guru.presentation.screens.restaurant

private class RatingSelectHandler(private val store: PlaceStore) : (Int?) -> Unit {
    override fun invoke(rating: Int?) {
        store.onRatingSelect(rating)
    }
}
