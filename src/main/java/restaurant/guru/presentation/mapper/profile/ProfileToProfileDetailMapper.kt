package restaurant.guru.presentation.mapper.profile

import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.R
import restaurant.guru.domain.entity.Profile
import restaurant.guru.domain.entity.ProfileMedia
import restaurant.guru.domain.entity.ProfileReview
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.common.models.PlaceReviewPreviewInfo
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.presentation.screens.tab_profile.detail.models.ProfileHeaderInfo
import restaurant.guru.presentation.screens.tab_profile.detail.models.ProfileMediaPhoto
import restaurant.guru.presentation.screens.tab_profile.detail.state.ProfileDetailState
import restaurant.guru.utils.dateTime.DateParser
import restaurant.guru.utils.resources.ResourceProvider
import javax.inject.Inject

class ProfileToProfileDetailMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dateParser: DateParser
) {

    operator fun invoke(oldState: ProfileDetailState, domain: Profile): ProfileDetailState {
        val reviews = domain.reviews.map(::toUi).toImmutableList()
        val photos = domain.photos.map { it.toUi() }.toImmutableList()

        return oldState.copy(
            id = domain.id,
            profile = Resource.Loaded(Unit),
            reviews = reviews,
            photos = photos,
            profileHeaderInfo = domain.toHeaderUi()
        )
    }

    /**
     * Unlike the state-based overload, this returns plain lists with photos as media widgets, plus
     * the original profile for the caller to use directly.
     */
    operator fun invoke(domain: Profile) = Triple(first = domain.reviews.map(::toUi),
        second = domain.photos.map { it.toMediaWidget() },
        third = domain)

    fun ProfileMedia.toUi() = ProfileMediaPhoto(
        photoUrl = url,
        restaurantTitle = placeName,
        photoData = dateParser.parseDate(publishDate)
    )

    /**
     * Reviews here are never marked as the user's own. The delete id, icon, subtitle and second
     * date are always empty.
     */
    private fun toUi(review: ProfileReview) = PlaceReviewPreviewInfo(
        id = review.id,
        objectId = review.placeId,
        type = review.type,
        photoUrl = review.imageUrl,
        title = review.name,
        rating = review.rating,
        review = review.content,
        reviewPhotos = review.photosUrls.toImmutableList(),
        isReviewBelongToUser = mutableStateOf(false),
        date = review.postedDate,
        reviewId_to_delete = "",
        iconUrl = "",
        subTitle = "",
        date2 = "",
        countAnswers = review.countAnswers,
        photosList = mutableStateOf(persistentListOf()),
        addReviewAnswerPhotoCountLimitMessageVisible =  mutableStateOf(false)
    )


    private fun Profile.toHeaderUi(): ProfileHeaderInfo {
        val yearFromDateServerFormat = dateParser.getYearFromDateServerFormat(dateFirst)

        // When no year can be taken from dateFirst, the raw dateFirst text is shown instead of the
        // formatted community-since string.
        val year = if (yearFromDateServerFormat.isNotBlank())
            resourceProvider.getString(
                R.string.in_the_comunity, yearFromDateServerFormat
            ) else dateFirst

        // Missing optional fields become empty strings, so the header never holds null.
        return ProfileHeaderInfo(
            photoUrl = photoUrl ?: "",
            name = name,
            cityName = cityName ?: "",
            webSite = profileUrl ?: "",
            about = about ?: "",
            dateFirst = year
        )
    }

    /**
     * Built the same way as in ProfileToProfileGalleryMapper, so a change here likely belongs
     * there too.
     */
    private fun ProfileMedia.toMediaWidget() = MediaWidgetInfo(
        placeId = id,
        corner = 1,
        initialCorner = 1,
        objectURL = url,
        token = "",
        marked = true,
        lastReviewDate = dateParser.parseDate(publishDate),
        restaurantTitle = this.placeName,
        miniatureURL = null
    )
}
