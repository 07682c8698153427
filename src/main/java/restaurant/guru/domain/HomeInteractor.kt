/*
 * Builds the home screen model from one repository call. list() emits a single HomeList: it
 * fetches the lists for the given location and the device's current date-time, then reads the
 * saved user filters. Each restaurant selection goes through toHomeRestaurant with those filters.
 * Tags, meals and sets with no places are dropped, and the near event time string is parsed by
 * getLocalTimeByString.
 */
package restaurant.guru.domain

import javax.inject.Inject

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalTime

import restaurant.guru.data.Preferences
import restaurant.guru.data.model.ListApiModel
import restaurant.guru.data.repository.HomeRepository
import restaurant.guru.domain.entity.Filters
import restaurant.guru.domain.entity.HomeAction
import restaurant.guru.domain.entity.HomeFilter
import restaurant.guru.domain.entity.HomeList
import restaurant.guru.domain.entity.HomeRestaurant
import restaurant.guru.domain.entity.Place
import restaurant.guru.domain.entity.toFilters
import restaurant.guru.domain.mapper.restaurants.RestaurantsFullApiToRestaurant
import restaurant.guru.presentation.screens.tab_home.compose.HomeActions
import restaurant.guru.utils.coroutines.singleFlow
import restaurant.guru.utils.dateTime.DeviceDateTimeProvider

class HomeInteractor @Inject constructor(
    private val homeRepository: HomeRepository,
    private val dateTimeProvider: DeviceDateTimeProvider,
    private val preferences: Preferences,
    private val restaurantsFullApiToRestaurant: RestaurantsFullApiToRestaurant
) {

    fun list(locationEntry: Pair<String, String>): Flow<HomeList> = singleFlow {
        val lists = homeRepository.list(locationEntry, dateTimeProvider.dateTime())
        val filters = preferences.filters
        HomeList(
            city = Place(
                lists.cityId.takeIf { lists.cityId != 0 } ?: Int.MIN_VALUE,
                lists.city.orEmpty(),
                lists.geo.lat,
                lists.geo.lng,
                ""
            ),
            restaurants = lists
                .lists
                .mapNotNull { toHomeRestaurant(it, filters.toFilters()) },
            featureActions = HomeActions(lists.tags.mapNotNull {
                // Tags with a places count of zero or less get no action.
                if (it.places > 0) {
                    HomeAction(it.id, it.name.orEmpty(), it.icon)
                } else {
                    null
                }
            }.toPersistentList()),
            nearEventTime = getLocalTimeByString(lists.nearEventTime.orEmpty()),
            dishActions = HomeActions(lists.meals.mapNotNull {
                if (it.places > 0) {
                    HomeAction(it.id, it.name.orEmpty(), it.icon)
                } else {
                    null
                }
            }.toPersistentList()),
            filters = lists.sets.mapNotNull {
                if (it.places > 0) {
                    HomeFilter(it.id, it.icon, it.name.orEmpty())
                } else {
                    null
                }
            },
            articles = lists.articles.orEmpty().map { it.toArticlePreview() }
        )
    }

    /**
     * Список ресторанов рабивается на списки. Каждая выборка имеет отдельные фильтры.
     */
    private fun toHomeRestaurant(
        list: ListApiModel,
        userFilters: Filters
    ): HomeRestaurant? {
        // Only a null restaurant list skips the selection; an empty list is kept with count 0.
        val restaurants = list.restaurants ?: return null
        return HomeRestaurant(
            cuisineId = list.cuisineId,
            typeId = list.typeId,
            mealId = list.mealId,
            setId = list.setId,
            type = list.type,
            typeFilter = list.typeFilter,
            customType = list.customType,
            filterName = list.actualName().orEmpty(),
            count = restaurants.size,
            search = list.searchName,
            radius = list.radius?.toString().orEmpty(),
            order = list.order.orEmpty(),
            restaurants = restaurants
                .map { restaurantFullApiModel ->
                    restaurantsFullApiToRestaurant(
                        restaurantFullApiModel,
                        filters = userFilters,
                        tPhotos = "w400"
                    )
                }.toPersistentList()
        )
    }

    private fun getLocalTimeByString(time: String): LocalTime {
        // A blank time means "23:59", and the text must contain a colon. "18:30" gives 18:30, and
        // in "18:30:00" the third part is ignored.
        val hhmm = time.ifBlank { "23:59" }.split(':')
        val hh = hhmm[0]
        val mm = hhmm[1]
        // "00:00" is read as the end of the day, 23:59:59, not as midnight.
        return if (hh == "00" && mm == "00") {
            LocalTime(hour = 23, minute = 59, second = 59)
        } else {
            LocalTime(hh.toInt(), mm.toInt())
        }
    }
}
