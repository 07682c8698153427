package restaurant.guru.presentation.screens.tab_home.restaurants

import kotlinx.collections.immutable.persistentMapOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.filters.filter_detail.FilterDetailsStore
import restaurant.guru.presentation.screens.places.AppGraph
import restaurant.guru.presentation.screens.places.shared.OnHomeFilterEvent
import restaurant.guru.presentation.screens.places.state.PlacesSort
import restaurant.guru.domain.entity.Sort
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.SharedMemoryStorage

@RunWith(RobolectricTestRunner::class)
class HomeRestaurantsStoreTest {

    // The Home list's store, given a collection's query as Home posts it.
    private fun homeList(app: AppGraph, vararg query: Pair<String, String>): HomeRestaurantsStore {
        val store = app.store(HomeRestaurantsStore::class.java) { (it as HomeRestaurantsStore.Factory).create(false, "") }
        SharedMemoryStorage.eventFlow.tryEmit(OnHomeFilterEvent(persistentMapOf(*query), ParentSearchTab.Home))
        return store
    }

    // All restaurants of a home collection: the collection's query (as Home posts it) fills the list from /places.
    @Test
    fun homeCollectionQueryFillsTheList() = AppGraph().use { app ->
        val store = homeList(app, "custom_type" to "top", "sorting" to "overall", "city_id" to "1")
        app.await { store.state.places.isNotEmpty() }
        assertEquals(8, store.state.pager.found)
        assertTrue(store.state.places.any { it.placeName == "Trattoria da Enzo" })
    }

    // Restaurant list job: a new sort reloads the list in that order; map toggle, route and call per place
    // (each list item carries the place's phone and menu, as its page does).
    @Test
    fun sortMapRouteAndCall() = AppGraph().use { app ->
        val store = homeList(app, "city_id" to "1")
        app.await { store.state.places.isNotEmpty() }
        val byRating = store.state.places.map { it.placeName }
        store.onSortSelect(PlacesSort.CustomSort(Sort.Distance))
        app.await { store.state.places.isNotEmpty() && store.state.places.map { it.placeName } != byRating }
        assertEquals(Sort.Distance.sortId, store.state.sort.sortSelected.key)

        store.onShowMapClick()
        val place = store.state.places.first()
        store.onRoutClick(place.placeId)
        assertTrue(place.menuUrl.isNotBlank())
        store.onPhoneClick(place.phone)
        app.await { app.effects.size >= 2 }
        assertTrue(store.state.isMapVisible.value)
        assertTrue(app.effects.any { it is CompositeEffect.RoutEffect })
        assertEquals("+00 ${place.placeId} 4455", app.effects.filterIsInstance<CompositeEffect.PhoneEffect>().single().phone)
    }

    // Filters job: the features section offers the places' features (not the meal tags), and one chosen
    // counts the places that have it.
    @Test
    fun featuresSectionOffersThePlacesFeatures() = AppGraph().use { app ->
        val store = homeList(app, "city_id" to "1")
        app.await { store.state.featuresFilterWidgetInfo.filters.isNotEmpty() }
        val offered = store.state.featuresFilterWidgetInfo.filters.map { it.name }
        assertTrue(offered.toString(), offered.containsAll(listOf("Wi-Fi", "Terrace", "Accepts cards")) && "Breakfast" !in offered)
        // The sheet's choices start from the list's filters (as closing a sheet sets them); a tick right
        // after the close counts (it ran before the close's intent now and then, and the close undid it).
        store.onCloseFilterBottomSheet()
        store.onSubFilterChanged("features", "terrace")
        app.await { store.state.placeFoundByTempFilters.intValue == 3 }
        assertEquals(3, store.state.placeFoundByTempFilters.intValue)
    }

    // Filters job, a group's detail (Top rated in Rome → Features): each tick counts with every tick so far,
    // "Accepts cards" 6, then + "Wheelchair access" 2 (the second tick counted with the first alone).
    @Test
    fun featuresDetailCountsEveryTick() = AppGraph().use { app ->
        val store = homeList(app, "custom_type" to "top", "sorting" to "overall", "city_id" to "1")
        app.await { store.state.places.isNotEmpty() }
        store.onCloseFilterBottomSheet()
        val detail = app.store(FilterDetailsStore::class.java) { (it as FilterDetailsStore.Factory).create(ParentSearchTab.Home, "features") }
        app.await { detail.state.filters.isNotEmpty() }
        detail.onFilterClick(detail.state.filters.first { it.name == "Accepts cards" })
        app.await { detail.state.pager.found == 6 }
        detail.onFilterClick(detail.state.filters.first { it.name == "Wheelchair access" })
        app.await { detail.state.pager.found == 2 }
        assertEquals(listOf("Osteria del Mare", "Verde Vivo"), detail.state.places.map { it.name }.sorted())
    }
}
