package restaurant.guru.presentation.screens.tab_home

import android.os.Looper
import java.time.Duration
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.all.ArticleAllScreen
import restaurant.guru.presentation.screens.places.AppGraph
import restaurant.guru.presentation.screens.places.shared.OnHomeFilterEvent
import restaurant.guru.presentation.screens.restaurant.PlaceScreen
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsScreen
import restaurant.guru.presentation.screens.tab_home.state.HomeStoreStateNew
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

@RunWith(RobolectricTestRunner::class)
class HomeStoreTest {

    // Home feed job: without location the feed is the city's (Rome by IP); its collections come from /lists,
    // and "show all" of one opens the home restaurants list filtered by that collection and the city. The screen, drawn
    // on the main thread, never finds the dishes there without the lists (a frame that did kept only the dishes).
    @Test
    fun feedOfTheCityAndShowAllOpensItsRestaurants() = AppGraph().use { app ->
        val home = HomeStoreStateNew.INITIAL.apply { mealsState.value = persistentListOf(); places.value = persistentListOf() } // as at a cold start
        val store = app.store(HomeStore::class.java) { (it as HomeStore.Factory).create(null) }
        val end = System.currentTimeMillis() + 10_000
        while (home.places.value.isEmpty() && System.currentTimeMillis() < end) {
            assertFalse(home.mealsState.value.isNotEmpty() && home.places.value.isEmpty())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        }
        val top = store.state.places.value.map { it.value }.first { it.filterName == "Top rated in Rome" }
        assertTrue(top.restaurants.any { it.name == "Ristorante La Scala" })
        assertEquals("Restaurants in Rome", store.state.headerTitle.value)
        // Home's screen starts collecting after its first draw, which may come after the lists: the content is still
        // reported prepared (it shows the tabs).
        assertEquals(Unit, runBlocking { withTimeout(1_000) { store.oneShotEventConsumer.first() } })

        store.onRestaurantsShowAllClick(top.key)
        app.await { app.events.any { it is OnHomeFilterEvent } }
        assertEquals(HomeRestaurantsScreen(), (app.effects.last() as CompositeEffect.Navigate).screen)
        val filter = app.events.filterIsInstance<OnHomeFilterEvent>().single()
        assertEquals(ParentSearchTab.Home, filter.parentTab)
        assertEquals(mapOf("custom_type" to "top", "sorting" to top.sort, "city_id" to "1"), filter.query.filterKeys { it != "radius" })
    }

    // The other Home clicks each open their screen.
    @Test
    fun clicksOpenTheirScreens() = AppGraph().use { app ->
        val store = app.store(HomeStore::class.java) { (it as HomeStore.Factory).create(7L) }
        store.onSearchClick()
        store.onShowAllArticlesClick()
        app.await { app.effects.size >= 3 }
        val screens = app.effects.map { (it as CompositeEffect.Navigate).screen }
        assertTrue(PlaceScreen(placeId = 7L, parentTab = ParentSearchTab.Home) in screens)
        assertTrue(HomeRestaurantsScreen(skip = true) in screens)
        assertTrue(screens.any { it is ArticleAllScreen })
    }

    // Home asks for its lists again once their next event (an opening or closing) has passed, not before: at 22:10
    // in Rome that is 23:00 (places close then), not 02:00 of the next day, which would ask again after each redraw.
    @Test
    fun listsAreAskedForAgainOnlyAfterTheirNextEvent() {
        val zone = TimeZone.getDefault()
        val utc = LocalTime.now(ZoneOffset.UTC)
        val minutes = (22 * 60 + 10 - (utc.hour * 60 + utc.minute) + 720 + 1440) % 1440 - 720
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(minutes * 60))) // the phone's clock reads 22:10
        try {
            AppGraph().use { app ->
                val shown = HomeStoreStateNew.INITIAL.places.value // the state every Home store starts from
                val store = app.store(HomeStore::class.java) { (it as HomeStore.Factory).create(null) }
                app.await { store.state.places.value !== shown }
                val lists = store.state.places.value
                store.checkNextRequest() // as Home's screen does after it is drawn anew
                app.await(1_500) { store.state.places.value !== lists }
                assertSame(lists, store.state.places.value)
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
