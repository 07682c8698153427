/*
 * Converts search suggestion responses from the API into domain suggestion entities. One invoke
 * call takes a local response and a worldwide response. It swaps each missing list for an empty
 * one and hands each list to its own private converter; only the worldwide response feeds
 * wordPlaces. The converters fill missing strings with "", missing coordinates with 0.0 and
 * unreadable ids with fixed sentinels. For items that can filter a search, they build a persistent
 * map of query parameters from the companion's field-name constants. The class holds no state, so
 * calls don't depend on each other.
 */
package restaurant.guru.domain.mapper.search

import javax.inject.Inject
import kotlinx.collections.immutable.persistentMapOf
import restaurant.guru.data.model.MealFilterApiModel
import restaurant.guru.data.model.PlaceApiModel
import restaurant.guru.data.model.PlaceType
import restaurant.guru.data.model.RestaurantGroupDataResponse
import restaurant.guru.data.model.SuggestListApiModel
import restaurant.guru.data.model.SuggestResponse
import restaurant.guru.data.model.SuggestRestaurantResponse
import restaurant.guru.data.model.suggested.SuggestedApiModel
import restaurant.guru.data.model.suggested.SuggestedCuisineApiModel
import restaurant.guru.data.model.suggested.SuggestedTagMealApiModel
import restaurant.guru.data.model.suggested.SuggestedTypeApiModel
import restaurant.guru.domain.entity.search.SearchCuisine
import restaurant.guru.domain.entity.search.SearchType
import restaurant.guru.domain.entity.search.Suggest
import restaurant.guru.domain.entity.search.SuggestMeal
import restaurant.guru.domain.entity.search.SuggestPlace
import restaurant.guru.domain.entity.search.SuggestRestaurant
import restaurant.guru.domain.entity.search.SuggestSet
import restaurant.guru.domain.entity.search.SuggestTagMeal
import restaurant.guru.domain.entity.toDomain
import restaurant.guru.location.domain.model.Location
import restaurant.guru.ui.icons.typeplaceholder

class SearchApiMapper @Inject constructor() {

    /**
     * Both arguments default to null, so a call with no arguments gives a Suggest whose lists are
     * all empty. Types and cuisines get the nullable lists directly and handle null themselves.
     */
    operator fun invoke(data: SuggestResponse? = null, dataWordWide: SuggestResponse? = null) = Suggest(
        restaurants = toSuggestRestaurant(data?.restaurants ?: emptyList()),
        groups = toSuggestGroup(data?.groups ?: emptyList()),
        meals = toSuggestMeal(data?.meals ?: emptyList()),
        tagMeals = toSuggestTagMeal(data?.tagMeals ?: emptyList()),
        sets = toSuggestSet(data?.lists ?: emptyList()),
        places = toSuggestPlace(data?.places ?: emptyList()),
        types = toSuggestType(data?.types),
        cuisines = toSuggestCuisine(data?.cuisines),
        wordPlaces = toSuggestWordPlace(dataWordWide?.suggested ?: emptyList())
    )

    /**
     * Missing rating, image and address become empty strings, while id and name pass through
     * unchanged.
     */
    private fun toSuggestRestaurant(list: List<SuggestRestaurantResponse>) =
        list.map { response ->
            SuggestRestaurant(
                id = response.id,
                name = response.name,
                rating = response.rating ?: "",
                image = response.image ?: "",
                address = response.addressFormatted ?: ""
            )
        }

    /**
     * The filter query marks the search as a suggestion and sets location to "-1". For example, a
     * meal with id 42 gives meals=42, is_suggest=1, location=-1.
     */
    private fun toSuggestMeal(list: List<MealFilterApiModel>) =
        list.map { meal ->
            SuggestMeal(
                id = meal.id,
                name = meal.name,
                count = meal.count,
                image = meal.image ?: "",
                filterQuery = persistentMapOf(
                    MEAL_FIELD to meal.id.toString(),
                    SUGGEST to "1",
                    "location" to "-1"
                )
            )
        }

    /**
     * A missing or non-numeric id becomes -1 in the entity, but the filter query still carries the
     * raw id string, or "" when null. So an id of "abc" gives an entity id of -1 but
     * tag_meals=abc. A missing count also becomes -1, and unlike meals the query adds sorting by
     * smart_rating.
     */
    private fun toSuggestTagMeal(list: List<SuggestedTagMealApiModel>) =
        list.map { tagMeal ->
            SuggestTagMeal(
                id = tagMeal.id?.toIntOrNull() ?: -1,
                name = tagMeal.name ?: "",
                count = tagMeal.count ?: -1,
                image = tagMeal.image ?: "",
                filterQuery = persistentMapOf(
                    TAG_MEAL_FIELD to tagMeal.id.orEmpty(),
                    SUGGEST to "1",
                    "location" to "-1",
                    "sorting" to "smart_rating"

                )
            )
        }

    private fun toSuggestGroup(list: List<RestaurantGroupDataResponse>) =
        list.map {
            it.toDomain()
        }

    /**
     * isMeals is true only when the type equals "meals_list". The first query entry depends on the
     * type: "custom" uses the key custom_type with customType as the value. Any other type is
     * itself the key, with the id as the value, so type "meals_list" with id 7 gives meals_list=7.
     * The sorting entry always comes from order.
     */
    private fun toSuggestSet(list: List<SuggestListApiModel>) =
        list.map { item ->
            SuggestSet(
                name = item.name,
                image = item.image ?: "",
                isMeals = item.type.contentEquals("meals_list"),
                filterQuery = persistentMapOf(
                    if (item.type == "custom") "custom_type" to item.customType.orEmpty() else item.type to item.id.toString(),
                    "sorting" to item.order,
                )
            )
        }

    /**
     * Branch order matters here. Any place with a metroId becomes a metro, even when its type is
     * MALL, ISLAND or OTHER. A place that matches no branch, including an unknown type, becomes a
     * city.
     */
    private fun toSuggestPlace(list: List<PlaceApiModel>) =
        list.map { place ->
            when {
                place.metroId != null -> toSuggestMetro(place)
                place.type == PlaceType.MALL -> SuggestMall(place)
                place.type == PlaceType.OTHER -> SuggestOtherLocation(place)
                place.type == PlaceType.ISLAND -> toSuggestIsland(place)
                else -> toSuggestCity(place)
            }
        }

    /**
     * A missing or non-numeric id becomes Int.MIN_VALUE, and missing coordinates become 0.0 in the
     * Location.
     */
    private fun toSuggestIsland(place: PlaceApiModel): SuggestPlace.SuggestIsland {
        return SuggestPlace.SuggestIsland(
            id = place.id?.toIntOrNull() ?: Int.MIN_VALUE,
            image = place.image ?: "",
            name = place.name ?: "",
            address = place.address ?: "",
            locationId = place.location ?: "",
            location = Location(
                latitude = place.geo?.lat ?: 0.0,
                longitude = place.geo?.lng ?: 0.0
            )
        )
    }

    /**
     * This result carries no id, so places of this kind can only be told apart by name, address,
     * image, locationId and coordinates.
     */
    private fun SuggestOtherLocation(place: PlaceApiModel): SuggestPlace.SuggestOtherLocation {
        return SuggestPlace.SuggestOtherLocation(
            name = place.name ?: "",
            location = Location(
                latitude = place.geo?.lat ?: 0.0,
                longitude = place.geo?.lng ?: 0.0
            ),
            address = place.address ?: "",
            image = place.image ?: "",
            locationId = place.location ?: ""
        )
    }

    /**
     * cityId is turned into a string before it is parsed. A null cityId therefore becomes the text
     * "null", which fails to parse and falls back to Int.MIN_VALUE. Unlike the other place kinds,
     * a mall gets no coordinates.
     */
    private fun SuggestMall(place: PlaceApiModel): SuggestPlace.SuggestMall {
        return SuggestPlace.SuggestMall(
            id = place.id?.toIntOrNull() ?: Int.MIN_VALUE,
            cityId = place.cityId.toString().toIntOrNull() ?: Int.MIN_VALUE,
            name = place.name ?: "",
            address = place.address ?: "",
            image = place.image ?: "",
            locationId = place.location ?: ""
        )
    }

    /**
     * Coordinates are stored as separate lat and lon values rather than a Location, and the image
     * goes into iconUrl.
     */
    private fun toSuggestCity(place: PlaceApiModel) =
        SuggestPlace.SuggestCity(
            id = place.id?.toIntOrNull() ?: Int.MIN_VALUE,
            cityName = place.name ?: "",
            address = place.address ?: "",
            locationId = place.location ?: "",
            iconUrl = place.image ?: "",
            lat = place.geo?.lat ?: 0.0,
            lon = place.geo?.lng ?: 0.0,

        )

    /**
     * A metro result keeps no numeric id; it is identified by locationId and its other fields.
     */
    private fun toSuggestMetro(place: PlaceApiModel) =
        SuggestPlace.SuggestMetro(
            location = Location(
                latitude = place.geo?.lat ?: 0.0,
                longitude = place.geo?.lng ?: 0.0
            ),
            address = place.address ?: "",
            locationId = place.location ?: "",
            image = place.image ?: "",
            name = place.name ?: ""
        )

    /**
     * The id prefix depends on the type: "other" gives "s", "restaurant" gives no prefix, and any
     * other type, including null, gives "ci". placeId is used in preference to id, so type "city"
     * with placeId "12" becomes "ci12". distinct then drops entries that are equal to an earlier
     * one and keeps the order of first appearance.
     */
    private fun toSuggestWordPlace(list: List<SuggestedApiModel>) =
        list.map { item ->
            SuggestPlace.SuggestWordPlace(
                // Deep link is a type prefix followed by the place id
                id = when (item.type) {
                    "other" -> "s"
                    "restaurant" -> ""
                    else -> "ci"
                } + (item.placeId ?: item.id).orEmpty(),
                rating = item.rating ?: "",
                type = item.type ?: "",
                image = item.image ?: "",
                address = item.address ?: "",
                name = item.name ?: ""
            )
        }.distinct()

    /**
     * A null list gives an empty result. Each cuisine filters under the cuisines key using its raw
     * id, or "" when the id is missing.
     */
    private fun toSuggestCuisine(list: List<SuggestedCuisineApiModel>?) =
        list.orEmpty().map { cuisineModel ->
            SearchCuisine(
                id = cuisineModel.id ?: "",
                name = cuisineModel.name ?: "",
                image = cuisineModel.image ?: "",
                filterQuery = persistentMapOf(KITCHEN_FIELD to cuisineModel.id.orEmpty())
            )
        }

    /**
     * Every type gets the same placeholder icon, since no image is read from the model.
     */
    private fun toSuggestType(list: List<SuggestedTypeApiModel>?) =
        list.orEmpty().map { typeModel ->
            SearchType(
                id = typeModel.id ?: "",
                name = typeModel.name ?: "",
                icon = typeplaceholder,
                filterQuery = persistentMapOf(TYPE_FIELD to typeModel.id.orEmpty())
            )
        }

    /**
     * These are the query parameter names used as keys in the filterQuery maps built above.
     */
    companion object {
        private const val SUGGEST = "is_suggest"
        private const val MEAL_FIELD = "meals"
        private const val TAG_MEAL_FIELD = "tag_meals"
        private const val KITCHEN_FIELD = "cuisines"
        private const val TYPE_FIELD = "types"
    }
}
