/*
 * Draws one agency row of the place screen's lazy list. It casts the item at the index to Agency
 * and picks a rating composable by its subtype. Only the Other case gets a click handler, which is
 * built from the screen.
 */
package restaurant.guru.presentation.screens.restaurant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import restaurant.guru.domain.entity.Agency
import restaurant.guru.presentation.screens.restaurant.composable.PlaceCommonRating
import restaurant.guru.presentation.screens.restaurant.composable.PlaceFrommersRating
import restaurant.guru.presentation.screens.restaurant.composable.PlaceSunPellegrinoRating

class PlaceAgencyItemContent(
    private val items: List<Any?>,
    private val screen: PlaceScreen,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // A non-Agency item fails the cast. Agency subtypes not listed here fall to the empty
        // branch and draw nothing.
        when (val agency: Agency = items[index] as Agency) {
            is Agency.Frommers -> PlaceFrommersRating(agency)
            is Agency.SanPellegrino -> PlaceSunPellegrinoRating(agency)
            is Agency.Other -> {
                val onClickAgency = remember(screen) {
                    AllReviewsClickHandler(screen)
                }

                PlaceCommonRating(agency, onClickAgency)
            }
            else -> {}
        }
    }
}
