/*
 * Builds profile screen models from a domain Profile. Reviews become review preview items, photos
 * become gallery entries and the profile's own fields become a header. One invoke copies these
 * into an existing ProfileDetailState and marks its resource as loaded. The other returns the
 * mapped reviews, the photos as media widgets and the unchanged Profile as a Triple. Both paths
 * drop null review and photo entries before mapping, and dates are formatted by DateParser.
 */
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

    /**
     * Every other field of oldState is kept by copy, so only the user id, resource, reviews,
     * photos and header are replaced.
     */
    operator fun invoke(oldState: ProfileDetailState, domain: Profile): ProfileDetailState {
        val reviews = domain.reviews.filterNotNull().map(::toUi).toImmutableList()
        val photos = domain.photos.filterNotNull().map { it.toUi() }.toImmutableList()

        return oldState.copy(
            userId = domain.id,
            resource = Resource.Loaded(Unit),
            reviews = reviews,
            photos = photos,
            headerInfo = domain.toHeaderUi()
        )
    }

    /**
     * Unlike the state overload, this one maps photos to MediaWidgetInfo rather than
     * ProfileMediaPhoto and leaves both lists as plain Lists. The caller unpacks them by position:
     * reviews first, media second, profile third.
     */
    operator fun invoke(domain: Profile) = Triple(first = domain.reviews.filterNotNull().map(::toUi),
        second = domain.photos.filterNotNull().map { it.toMediaWidget() },
        third = domain)

    fun ProfileMedia.toUi() = ProfileMediaPhoto(
        url = url,
        title = placeName,
        date = dateParser.parseDate(publishDate)
    )

    /**
     * Reviews start collapsed with their answers hidden and empty. The services, kitchen,
     * atmosphere and price notes are always empty.
     */
    private fun toUi(review: ProfileReview) = PlaceReviewPreviewInfo(
        reviewId = review.id,
        objectId = review.placeId,
        objectType = review.type,
        placeUrl = review.imageUrl,
        placeName = review.name,
        placeRating = review.rating.toFloat(),
        reviewDescription = review.content,
        photos = review.photosUrls.toImmutableList(),
        isExpand = mutableStateOf(false),
        postedDate = review.postedDate,
        services = "",
        kitchen = "",
        atmosphere = "",
        price = "",
        countAnswers = review.countAnswers,
        answers = mutableStateOf(persistentListOf()),
        isAnswersVisible =  mutableStateOf(false)
    )


    /**
     * The header shows the community string formatted with the year when the parser returns a
     * non-blank year. Otherwise it shows dateFirst as it is.
     */
    private fun Profile.toHeaderUi(): ProfileHeaderInfo {
        val yearFromDateServerFormat = dateParser.getYearFromDateServerFormat(dateFirst)

        val year = if (yearFromDateServerFormat.isNotBlank())
            resourceProvider.getString(
                R.string.in_the_comunity, yearFromDateServerFormat
            ) else dateFirst

        // A missing photo URL, city, profile link or about text becomes an empty string.
        return ProfileHeaderInfo(
            photoUrl = photoUrl ?: "",
            name = name,
            city = cityName ?: "",
            link = profileUrl ?: "",
            about = about ?: "",
            signInDate = year
        )
    }

    /**
     * Each photo is marked as a photo with an empty agency and no preloaded image, and its publish
     * date is formatted by DateParser.
     */
    private fun ProfileMedia.toMediaWidget() = MediaWidgetInfo(
        id = id,
        height = height,
        width = width,
        contentPath = url,
        agency = "",
        isPhoto = true,
        date = dateParser.parseDate(publishDate),
        title = this.placeName,
        image = null
    )
}
