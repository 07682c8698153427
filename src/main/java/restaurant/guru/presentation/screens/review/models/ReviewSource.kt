/*
 * Describes what a review list is opened with: a place id, parent tab, sort options and optional
 * agency, star and area filters. The sealed base is Serializable, so a subtype can be passed
 * whole, but only if every value it holds is serializable too. Default and SearchField carry the
 * same six fields, so only their type tells them apart.
 */
package restaurant.guru.presentation.screens.review.models

import java.io.Serializable

import restaurant.guru.domain.entity.Agency
import restaurant.guru.domain.entity.TagRating
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

sealed class ReviewSource(
    open val placeId: Long,
    open val parentTab: ParentSearchTab,
    open val sortReviews: List<SortReview>,
    open val agency: Agency.Other? = null,
    open val ratingStar: Int? = null,
    open val areaFilter: CommentsFilter = CommentsFilter.None(),
) : Serializable {

    /**
     * Being a data class, its equality and copy cover all six constructor fields.
     */
    data class Default (
        override val placeId: Long,
        override val parentTab: ParentSearchTab,
        override val sortReviews: List<SortReview>,
        override val agency: Agency.Other? = null,
        override val ratingStar: Int? = null,
        override val areaFilter: CommentsFilter = CommentsFilter.None(),
    ) : ReviewSource(
        placeId, parentTab, sortReviews, agency, ratingStar, areaFilter
    )

    data class SearchField (
        override val placeId: Long,
        override val parentTab: ParentSearchTab,
        override val sortReviews: List<SortReview>,
        override val agency: Agency.Other? = null,
        override val ratingStar: Int? = null,
        override val areaFilter: CommentsFilter = CommentsFilter.None(),
    ) : ReviewSource(
        placeId, parentTab, sortReviews, agency, ratingStar, areaFilter
    )

    /**
     * Passes only three values up, so agency and ratingStar stay null and areaFilter stays None,
     * outside its equals and copy.
     */
    data class Tag(
        val isMeal: Boolean,
        val word: String,
        val tagRating: TagRating,
        val mealId: Long? = null,
        val reviewId: Long? = null,
        override val placeId: Long,
        override val parentTab: ParentSearchTab,
        override val sortReviews: List<SortReview>,
    ) : ReviewSource(placeId, parentTab, sortReviews)

}
