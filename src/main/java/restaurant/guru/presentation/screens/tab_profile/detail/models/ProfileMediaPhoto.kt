/*
 * One profile photo item, with its URL, title and date as required strings.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.models

data class ProfileMediaPhoto(
    val url: String,
    val title: String,
    val date: String
)
