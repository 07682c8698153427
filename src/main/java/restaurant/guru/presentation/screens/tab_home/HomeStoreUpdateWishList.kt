/*
 * Passes each place favorite change to the store's updateWishList.
 */
package restaurant.guru.presentation.screens.tab_home

import restaurant.guru.domain.entity.FavoriteChange

internal class HomeStoreUpdateWishList(store: HomeStore) :
    suspend (FavoriteChange.Place) -> Unit by { store.updateWishList(it) }
