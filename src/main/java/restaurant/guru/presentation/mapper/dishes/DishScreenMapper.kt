/*
 * Turns a domain Dishes result into the dish screen's widget model. Each dish and each feature is
 * mapped to its own widget in order, and the title comes from a string resource formatted with the
 * place. The feature count is passed as text, and the pager slot always gets a fresh
 * RestaurantsPager.
 */
package restaurant.guru.presentation.mapper.dishes

import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import restaurant.guru.R
import restaurant.guru.domain.entity.Dish
import restaurant.guru.domain.entity.Dishes
import restaurant.guru.domain.entity.Feature
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.presentation.screens.tab_dishes.models.DishScreenWidgetInfo
import restaurant.guru.presentation.screens.tab_dishes.models.DishWidgetInfo
import restaurant.guru.presentation.screens.tab_dishes.models.DishesWidgetInfo
import restaurant.guru.presentation.screens.tab_dishes.models.FeatureWidgetInfo
import restaurant.guru.presentation.screens.tab_dishes.models.FeaturesWidgetInfo
import restaurant.guru.utils.resources.ResourceProvider

class DishScreenMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
) {

    operator fun invoke(domain: Dishes): DishScreenWidgetInfo {
        // The fourth argument is positional and is a RestaurantsPager with every field zero. Both
        // lists are copied into immutable lists, so later changes to the domain lists do not reach
        // the widgets.
        return DishScreenWidgetInfo(
            cityId = domain.cityId,
            dishesWidgetInfo = DishesWidgetInfo(
                dishes = domain.dishes.map { toDishWidget(it) }.toImmutableList(),
                title = resourceProvider.getString(R.string.dishes_title, domain.place),
            ),
            featuresWidgetInfo = FeaturesWidgetInfo(domain.features.map { toFeatureWidget(it) }.toImmutableList(), domain.features.size.toString()),
            RestaurantsPager(0, 0, 0, 0),
        )
    }

    /**
     * The numeric dish id is turned into text with toString, and the image field becomes imageUrl.
     */
    private fun toDishWidget(dish: Dish) = DishWidgetInfo(
        title = dish.name,
        imageUrl = dish.image,
        dishId = dish.id.toString(),
    )

    /**
     * The widget id is built from typeId and type together, so two features with equal typeId and
     * type get the same id.
     */
    private fun toFeatureWidget(feature: Feature) = FeatureWidgetInfo(
        title = feature.title,
        imageUrl = feature.imageUrl,
        type = feature.type,
        typeId = feature.typeId,
        id = feature.typeId + feature.type,
    )

}
