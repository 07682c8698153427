/*
 * Maps a list of domain features to immutable widget infos in the same order. An empty list gives
 * an empty immutable list.
 */
package restaurant.guru.presentation.mapper.dishes.features

import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.domain.entity.Feature
import restaurant.guru.presentation.screens.tab_dishes.models.FeatureWidgetInfo

class FeaturesScreenMapper @Inject constructor() {

    operator fun invoke(domain: List<Feature>): ImmutableList<FeatureWidgetInfo> =
        domain.map { toFeatureWidget(it) }.toImmutableList()

    /**
     * Uses the same field mapping as DishScreenMapper.toFeatureWidget; both must build the id from
     * typeId and type.
     */
    private fun toFeatureWidget(feature: Feature) = FeatureWidgetInfo(
        title = feature.title,
        imageUrl = feature.imageUrl,
        type = feature.type,
        typeId = feature.typeId,
        id = feature.typeId + feature.type
    )
}
