/*
 * Converts a profile API response into the domain Profile by copying the user fields and turning
 * each review and review photo into a ProfileReview or ProfileMedia, with defaults in place of
 * missing values. fetchAuthState calls invoke for the authorized case, so the Profile inside an
 * auth state is built by the same mapping.
 */
package restaurant.guru.domain.mapper.profile

import javax.inject.Inject

import restaurant.guru.data.model.ProfileApiModel
import restaurant.guru.data.model.reviews.ReviewObjectType
import restaurant.guru.domain.AuthState
import restaurant.guru.domain.entity.Profile
import restaurant.guru.domain.entity.ProfileAuthState
import restaurant.guru.domain.entity.ProfileMedia
import restaurant.guru.domain.entity.ProfileReview

/**
 * Compared exactly and case-sensitively, so a value such as "Article" is treated as a restaurant
 * review.
 */
private const val ARTICLE_TYPE = "article"

class ProfileApiToProfileMapper @Inject constructor() {
    /**
     * Every review item is mapped and none is dropped; a null reviewsPhotos or a null item list
     * yields an empty photo list.
     */
    operator fun invoke(data: ProfileApiModel) = Profile(
        id = data.user.id,
        email = data.user.email,
        name = data.user.name ?: "",
        cityId = data.user.cityId,
        cityName = data.user.cityName,
        photoUrl = data.user.photoUrl,
        profileUrl = data.user.profileUrl,
        favorite = data.user.wishlistCount,
        promo = data.user.favoritePromotionsCount,
        dateFirst = data.user.dateFirst,
        about = data.user.about,
        webSite = data.user.website,
        reviews = data.reviews.items.map {
            // Any objectType other than "article", including null, maps to Restaurant. countAnswers
            // is childCount minus one, so 3 gives 2 and a missing childCount gives -1.
            ProfileReview(
                id = it.id,
                type = if (it.objectType == ARTICLE_TYPE) ReviewObjectType.Article
                else ReviewObjectType.Restaurant,
                content = it.content,
                rating = it.rating,
                postedDate = it.postedDate,
                publishDate = it.publishDate,
                imageUrl = it.objectPhoto ?: "",
                name = it.objectName ?: "",
                placeId = it.objectId ?: -1,
                photosUrls = it.photos?.mapNotNull { contentPhoto ->
                    contentPhoto.src?.original
                } ?: emptyList(),
                countAnswers = (it.childCount ?: 0) - 1
            )
        },
        photos = data.reviewsPhotos?.items?.map {
            // A missing width or height becomes 1, not 0, and a missing id, url, place name or
            // date becomes an empty string.
            ProfileMedia(
                id = it.id ?: "",
                url = it.src?.original ?: "",
                placeName = it.restaurantName ?: "",
                publishDate = it.publishDate ?: "",
                width = it.width ?: 1,
                height = it.height ?: 1
            )
        } ?: emptyList()
    )

    /**
     * Only Authorized runs the full mapping; Unauthorized and Unknown both become NoProfile, so
     * callers cannot tell them apart.
     */
    fun fetchAuthState(data: ProfileAuthState) = when (data) {
        is ProfileAuthState.Authorized -> AuthState.YesProfile(invoke(data.model))
        is ProfileAuthState.Error -> AuthState.Error(data.error)
        is ProfileAuthState.Unauthorized, is ProfileAuthState.Unknown -> AuthState.NoProfile
    }
}
