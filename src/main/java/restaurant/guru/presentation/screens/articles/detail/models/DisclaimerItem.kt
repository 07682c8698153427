/*
 * Pairs a string-resource id for a title with a URL; @StringRes lets lint check the id.
 */
package restaurant.guru.presentation.screens.articles.detail.models

import androidx.annotation.StringRes

data class DisclaimerItem(
    @StringRes val titleRes: Int,
    val url: String
)
