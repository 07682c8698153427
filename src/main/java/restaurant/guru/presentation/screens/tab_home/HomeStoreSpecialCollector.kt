/*
 * Each location update becomes one query pair, which is forwarded to the wrapped collector. The
 * header title and store.loc are written first, so both already match the pair when downstream
 * code runs.
 */
package restaurant.guru.presentation.screens.tab_home

import kotlinx.coroutines.flow.FlowCollector
import restaurant.guru.R
import restaurant.guru.location.domain.model.LocationInfo

// Maps location info to a query pair (geo coordinates or city id) and updates the header title.
class HomeStoreSpecialCollector<T>(
    private val collector: FlowCollector<Pair<String, String>>,
    private val store: HomeStore
) : FlowCollector<LocationInfo> {
    override suspend fun emit(value: LocationInfo) {
        val loc = value.location?.let {
            store.state.headerTitle.value = store.resourceProvider.getString(R.string.home_title)
            "geo" to ("${it.latitude},${it.longitude}")
        }?: run {
            store.state.headerTitle.value = store.resourceProvider.getString(R.string.home_title_city, value.cityByIpData.name)
            "city_id" to value.cityByIpData.cityId.removePrefix("ci")
        }
        store.loc = loc
        collector.emit(loc)
    }
}
