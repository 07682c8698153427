/*
 * Text fields for the profile header, each defaulting to an empty string, so ProfileHeaderInfo()
 * is a blank header.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.models

data class ProfileHeaderInfo(
    val photoUrl: String = "",
    val name: String = "",
    val city: String = "",
    val link: String = "",
    val about: String = "",
    val signInDate: String = ""
)
