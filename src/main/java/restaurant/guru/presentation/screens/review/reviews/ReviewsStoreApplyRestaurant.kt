/*
 * Copies a domain Restaurant's name, place ranks and agencies into the reviews state in one
 * reduce, converting the ranks with toUi, while every other state field keeps its value.
 */
package restaurant.guru.presentation.screens.review.reviews

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.domain.entity.Restaurant
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.places.toUi

suspend fun SimpleSyntax<ReviewsStoreState, CompositeEffect<*>>.applyRestaurant(restaurant: Restaurant) {
    reduce {
        state.copy(
            placeName = restaurant.name,
            ranks = restaurant.placeRanks.toUi(),
            agencies = restaurant.agencies
        )
    }
}
