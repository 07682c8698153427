/*
 * On page 1 only, passes a loaded result to the filter-and-sorting interactor so the tab's filters
 * follow that response; later pages leave them untouched.
 */
package restaurant.guru.domain

import restaurant.guru.domain.entity.Restaurants

class FetchPlacesByQueryUpdater(
    private val page: Int,
    private val interactor: RestaurantInteractor,
    private val cacheFilterKey: Int,
) {
    suspend operator fun invoke(restaurants: Restaurants) {
        if (page == 1) {
            interactor.filterAndSortingInteractor.updateFilterByPlacesResponse(
                cacheFilterKey,
                restaurants
            )
        }
    }
}
