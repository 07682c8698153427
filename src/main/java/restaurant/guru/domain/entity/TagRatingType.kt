/*
 * Maps an integer rating to one of three tiers, each of which carries an icon.
 */
package restaurant.guru.domain.entity

import androidx.annotation.DrawableRes
import restaurant.guru.R

@Suppress("MagicNumber")
enum class TagRatingType constructor(@DrawableRes val iconRes: Int) {
    Low(R.drawable.ic_tag_rating_low),
    Mid(R.drawable.ic_tag_rating_mid),
    Height(R.drawable.ic_tag_rating_height);

    companion object {
        /**
         * The ranges are checked in order, so 1 gives Low, 4 gives Mid, and 5, a negative value or
         * anything above 5 gives Height.
         */
        fun getByRating(rating: Int): TagRatingType {
            return when {
                rating in LOW_RANGE -> Low
                rating in MID_RANGE -> Mid
                else -> Height
            }
        }
    }
}
