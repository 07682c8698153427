/*
 * Maps each RestaurantMedia, one for one and in input order, to a MediaWidgetInfo. A video carries
 * its cover image as a nested widget with isPhoto true, anything else gets a null image, and a
 * null agency becomes an empty string. RestaurantMediaToMediaByCategoryMapper builds items the
 * same way, so field changes belong in both.
 */
package restaurant.guru.presentation.mapper.places

import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.domain.entity.RestaurantMedia
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo

class RestaurantMediaToMediaWidgetMapper @Inject constructor() {
    operator fun invoke(model: List<RestaurantMedia>): ImmutableList<MediaWidgetInfo> {
        // Any item that is not a Photo gets isPhoto false.
        return model.map {
            MediaWidgetInfo(
                id = it.id,
                height = it.height,
                width = it.width,
                contentPath = it.contentPath,
                agency = it.agency.orEmpty(),
                isPhoto = it is RestaurantMedia.Photo,
                image = if (it is RestaurantMedia.Video) {
                    MediaWidgetInfo(
                        id = it.image.id,
                        height = it.image.height,
                        width = it.image.width,
                        contentPath = it.image.contentPath,
                        agency = it.image.agency.orEmpty(),
                        isPhoto = true
                    )
                } else {
                    null
                }
            )
        }.toImmutableList()
    }
}
