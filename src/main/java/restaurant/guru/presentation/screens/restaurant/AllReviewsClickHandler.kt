/*
 * Turns the screen's store into a function value that hands each Agency.Other it receives to
 * onAllReviews.
 */
package restaurant.guru.presentation.screens.restaurant

import restaurant.guru.domain.entity.Agency

internal class AllReviewsClickHandler(private val screen: PlaceScreen) : (Agency.Other) -> Unit {
    override fun invoke(agency: Agency.Other) {
        screen.store.onAllReviews(agency)
    }
}
