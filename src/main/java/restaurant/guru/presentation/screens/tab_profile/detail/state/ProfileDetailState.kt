/*
 * Immutable state for the profile detail screen: load status, reviews, photos, header text and the
 * fields for the delete-review prompt.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.common.models.PlaceReviewPreviewInfo
import restaurant.guru.presentation.screens.tab_profile.detail.models.ProfileHeaderInfo
import restaurant.guru.presentation.screens.tab_profile.detail.models.ProfileMediaPhoto

data class ProfileDetailState(
    val userId: Long,
    val resource: Resource<Unit>,
    val reviews: ImmutableList<PlaceReviewPreviewInfo>,
    val photos: ImmutableList<ProfileMediaPhoto>,

    val headerInfo: ProfileHeaderInfo,

    val isRemoveReviewVisible: Boolean,
    val idRemoveReview: Long
) {
    companion object {
        /**
         * Starting value: Loading, empty persistent lists, a blank header and the removal prompt
         * hidden. Being a shared val, it is changed only through copy().
         */
        val INITIAL = ProfileDetailState(
            userId = -1,
            resource = Resource.Loading,
            reviews = persistentListOf(),
            photos = persistentListOf(),

            headerInfo = ProfileHeaderInfo(),
            isRemoveReviewVisible = false,
            idRemoveReview = Long.MIN_VALUE
        )
    }
}
