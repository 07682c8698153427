/*
 * Declares the user actions the profile screen reports, one callback per tap or dialog dismissal,
 * for an implementer to handle.
 */
package restaurant.guru.presentation.screens.tab_profile.main.compose

interface ProfileWidgetIntent {
    fun onPromoClick()

    fun onFavoriteClick()

    fun onReviewsClick()

    fun onCollectionsClick()

    fun onNotificationClick()

    fun onDismissOfferNotificationDialog()

    fun onLogoutClick()

    fun onRemoveAccountClick()

    fun onEditClick()
}
