package restaurant.guru.presentation.mapper.profile

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.domain.entity.Profile
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo
import restaurant.guru.utils.dateTime.DateParser
import javax.inject.Inject

class ProfileToProfileGalleryMapper @Inject constructor(
    private val dateParser: DateParser
) {

    /**
     * Matches ProfileToProfileDetailMapper.toMediaWidget field for field. Photo order is kept, and
     * an empty photo list gives an empty result.
     */
    operator fun invoke(domain: Profile): ImmutableList<MediaWidgetInfo> {
        return domain.photos.map {mediaItem ->
            MediaWidgetInfo(
                placeId = mediaItem.id,
                corner = 1,
                initialCorner = 1,
                objectURL = mediaItem.url,
                token = "",
                marked = true,
                lastReviewDate = dateParser.parseDate(mediaItem.publishDate),
                restaurantTitle = mediaItem.placeName,
                miniatureURL = null
            )
        }.toImmutableList()
    }
}
