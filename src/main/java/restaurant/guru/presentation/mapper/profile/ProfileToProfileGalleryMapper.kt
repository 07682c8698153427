/*
 * Builds the gallery list for a profile by turning each non-null photo into a MediaWidgetInfo in
 * the original order. Every item is marked as a photo with an empty agency, and its publish date
 * is formatted by DateParser. The result is an immutable list.
 */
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

    operator fun invoke(domain: Profile): ImmutableList<MediaWidgetInfo> {
        // Because null entries are dropped, the result can be shorter than domain.photos. The
        // image argument is omitted, so MediaWidgetInfo's default value applies.
        return domain.photos.filterNotNull().map {mediaItem ->
            MediaWidgetInfo(
                id = mediaItem.id,
                height = mediaItem.height,
                width = mediaItem.width,
                contentPath = mediaItem.url,
                agency = "",
                isPhoto = true,
                date = dateParser.parseDate(mediaItem.publishDate),
                title = mediaItem.placeName,
            )
        }.toImmutableList()
    }
}
