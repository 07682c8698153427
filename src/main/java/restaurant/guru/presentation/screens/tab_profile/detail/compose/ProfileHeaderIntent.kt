/*
 * Receiver for link clicks from the profile header, given the link string.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.compose

internal interface ProfileHeaderIntent {
    fun onLinkClick(link: String)
}
