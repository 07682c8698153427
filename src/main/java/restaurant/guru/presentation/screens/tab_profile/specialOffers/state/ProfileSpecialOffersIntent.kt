/*
 * Callbacks for the special-offers UI; place and wishlist actions each take the caller's Long ID.
 */
package restaurant.guru.presentation.screens.tab_profile.specialOffers.state

interface ProfileSpecialOffersIntent {
    fun onBackClick()
    fun onPlaceClick(id: Long)
    fun onAddWishlist(id: Long)
    fun onDelWishlistClick(id: Long)
}
