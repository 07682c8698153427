package restaurant.guru.presentation.screens.tab_best

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import restaurant.guru.domain.entity.Sort
import restaurant.guru.presentation.screens.places.AppGraph
import restaurant.guru.presentation.screens.tab_best.store.BestPlacesStore

@RunWith(RobolectricTestRunner::class)
class BestPlacesStoreTest {

    // Best tab job: without a device fix the tab lists the city's best-rated places (set 5, from /places with the Best tab's initial filters), best first.
    @Test
    fun listsTheCityByRating() = AppGraph().use { app ->
        val store = app.store(BestPlacesStore::class.java)
        app.await { store.state.places.isNotEmpty() }
        assertEquals(Sort.CommonRating.sortId, store.state.sort.sortSelected.key)
        assertEquals(store.state.places.sortedByDescending { it.reviewsRating }, store.state.places)
        assertTrue(store.state.places.size > 1 && store.state.places.all { it.reviewsRating >= 4.5f })
    }
}
