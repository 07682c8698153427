/*
 * Sort options, each pairing an id string with an icon and a label resource for display.
 */
package restaurant.guru.domain.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import restaurant.guru.R

/**
 * The annotations let lint check that only drawable and string resource ids are passed in.
 */
enum class Sort constructor(
    val sortId: String,
    @DrawableRes val iconRes: Int,
    @StringRes val nameRes: Int
) {
    CommonRating("overall", R.drawable.ic_sort_common_rating, R.string.sort_overall),
    Distance("distance", R.drawable.ic_sort_distance, R.string.sort_distance),
    SmartRating("smart_rating", R.drawable.ic_sort_distance_rating, R.string.sort_distance_and_rating)
}
