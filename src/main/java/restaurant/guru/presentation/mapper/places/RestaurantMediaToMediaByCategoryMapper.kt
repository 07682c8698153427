/*
 * Groups restaurant media into titled lists for display: one entry that holds every item and, when
 * the media use at least three distinct categories, one entry per category. Each media item
 * becomes a MediaWidgetInfo, and a video carries its cover image as a nested widget marked as a
 * photo. Lists that stay empty are removed. For example, categories {A, B} give only the all-items
 * entry, while {A, B, C} add A, B and C, and an item tagged A and C then appears in the all-items
 * list, A and C.
 */
package restaurant.guru.presentation.mapper.places

import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import restaurant.guru.domain.entity.RestaurantMedia
import restaurant.guru.presentation.screens.restaurant.model.MediaWidgetInfo

class RestaurantMediaToMediaByCategoryMapper @Inject constructor() {
    operator fun invoke(model: List<RestaurantMedia>): ImmutableList<Pair<String, ImmutableList<MediaWidgetInfo>>> {
        // Collects the distinct categories across all media, in order of first appearance.
        val categories = model.map { it.categories }.flatten().toSet()
        // The "" key collects every media item; per-category lists exist only with at least 3 categories
        val stub = if (categories.size < 3) {
            mapOf("" to mutableListOf<MediaWidgetInfo>())
        } else {
            // The map keeps insertion order, so the result lists the all-items entry first and
            // then each category by first appearance.
            mapOf("" to mutableListOf<MediaWidgetInfo>()) +
                categories.associateWith { mutableListOf<MediaWidgetInfo>() }
        }
        model.forEach {
            val item = MediaWidgetInfo(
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
            // Every branch adds the item to the all-items list. Category lists receive it only
            // when they exist, which is when the map has more than one key.
            if (it.categories.isEmpty()) {
                stub[""]?.add(item)
            } else {
                if (stub.size == 1) {
                    stub[""]?.add(item)
                } else {
                    stub[""]?.add(item)
                    it.categories.forEach { category ->
                        stub[category]?.add(item)
                    }
                }
            }
        }
        // An empty model leaves every list empty, so the result is an empty list. Category lists
        // are never empty, because each category came from at least one item.
        return stub.mapValues { (_, media) -> media.toPersistentList() }
            .toList()
            .filterNot { (_, media) -> media.isEmpty() }
            .toImmutableList()
    }
}
