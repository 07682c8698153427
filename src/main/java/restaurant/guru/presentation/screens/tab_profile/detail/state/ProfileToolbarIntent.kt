/*
 * Toolbar callbacks for the profile screen: back and edit clicks.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.state

internal interface ProfileToolbarIntent {

    fun onBackClick()

    fun onEditCLick()
}
