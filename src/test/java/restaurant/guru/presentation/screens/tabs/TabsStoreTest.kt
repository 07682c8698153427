/*
 * Tests TabsStore with a real ReviewAppInteractor over Retrofit to a local GuruServer, stubbed
 * notification and other dependencies, and home as the start tab. Each store is built through
 * store(). It starts collecting side effects into effects, calls onViewReady and idles the main
 * looper once. Tests push events through SharedMemoryStorage.eventFlow or call store methods, then
 * await a state or effect condition. They check the started market activity, the reviews the
 * server records, the back-navigation effects and an article deep link.
 */
package restaurant.guru.presentation.screens.tabs

import android.os.Looper
import com.google.gson.Gson
import common.AppMarketByFlavorImpl
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.data.remoteDataSource.api.GuruApiService
import restaurant.guru.data.repository.impl.ReviewAppRepositoryImpl
import restaurant.guru.domain.NotificationInteractor
import restaurant.guru.domain.ReviewAppInteractor
import restaurant.guru.domain.stub
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.ArticleScreen
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.presentation.screens.tabs.shared.OnHideShowTabsV2
import restaurant.guru.presentation.screens.tabs.shared.PopTab
import restaurant.guru.server.GuruServer
import restaurant.guru.utils.SharedMemoryStorage
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** TabsStore with the app's review-app repository over HTTP against the server, run to ask for a review at once (-Dserver.review_after=0). */
@RunWith(RobolectricTestRunner::class)
class TabsStoreTest {

    /**
     * server.review_after is set only around start. The finally clears it even if start throws, so
     * it does not reach other tests.
     */
    private val server = try {
        System.setProperty("server.review_after", "0")
        GuruServer(0).start()
    } finally {
        System.clearProperty("server.review_after")
    }
    private val app = RuntimeEnvironment.getApplication()
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port}")
        .addConverterFactory(GsonConverterFactory.create()).build().create(GuruApiService::class.java)
    /**
     * Side effects as collected. A CustomEffect is replaced by its inner effect, and anything else
     * is kept as is.
     */
    private val effects = mutableListOf<Any?>()
    /**
     * Unconfined runs collectors on the emitting thread right away, so effects are recorded
     * without a dispatch.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    private fun store(intentData: IntentData = IntentData.EMPTY) = TabsStore(
        ReviewAppInteractor(ReviewAppRepositoryImpl(api)),
        NotificationInteractor(stub("isNeedShowNotificationForm" to false), Gson()),
        AppMarketByFlavorImpl(app),
        stub(),
        app,
        BottomTab.TAB_HOME,
        intentData,
    ).also { store ->
        scope.launch { store.container.sideEffectFlow.collect { effects += (it as? CompositeEffect.CustomEffect<*>)?.effect ?: it } }
        // The collector is launched first, so effects sent from onViewReady, such as the article
        // link's navigation, are recorded.
        store.onViewReady()
        idle()
    }

    @After
    fun stop() {
        // Cancelling the scope stops the collectors launched in store() and in the tests.
        scope.cancel()
        server.stop()
    }

    // Rate-the-app job: once the tabs show, the sheet opens; five stars open the store page and send the rating.
    @Test
    fun highRatingOpensTheStoreAndSendsTheReview() {
        val store = store()
        // Showing the tabs is the event after which the store opens the review sheet.
        SharedMemoryStorage.eventFlow.tryEmit(OnHideShowTabsV2(true))
        await { store.state.isShowReviewBottomSheet }
        store.onRatingChange(5f)
        await { store.state.review == 5f }
        store.onSendClick()
        await { !store.state.isShowReviewBottomSheet }

        assertEquals("market://details?id=${app.packageName}", shadowOf(app).nextStartedActivity.dataString)
        await { server.data.appReviews.isNotEmpty() }
        // The server keeps each review as a rating-text pair, here 5 with empty text.
        assertEquals(listOf(5 to ""), server.data.appReviews)
        assertTrue(!store.state.isSuccessStateReviewBottomSheet)
    }

    // Below four stars the app stays, the rating is sent and the sheet thanks the user.
    @Test
    fun lowRatingThanksWithoutOpeningTheStore() {
        val store = store()
        store.onRatingChange(3f)
        await { store.state.review == 3f }
        store.onSendClick()
        await { store.state.isSuccessStateReviewBottomSheet }

        // Three stars start no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // Back walks the tab history, newest first; with no history left the view is told to leave the app.
    @Test
    fun backWalksTheTabHistoryThenLeaves() {
        val store = store()
        var left = false
        // receive suspends until the store asks the view to leave, and only then sets left.
        scope.launch { store.onBackPressedEvent.receive(); left = true }
        store.onTabChange(BottomTab.TAB_HOME.key, "")
        store.onTabChange(BottomTab.TAB_SEARCH.key, "")
        // Three pops follow two tab changes. idle() after each lets the store handle one pop
        // before the next. The expected effects are SEARCH then HOME, and the last pop leaves.
        repeat(3) {
            SharedMemoryStorage.eventFlow.tryEmit(PopTab())
            idle()
        }
        await { left }

        assertEquals(
            listOf(TabsScreenEffects.SwitchOnTabByBack(BottomTab.TAB_SEARCH), TabsScreenEffects.SwitchOnTabByBack(BottomTab.TAB_HOME)),
            effects.filterIsInstance<TabsScreenEffects>(),
        )
    }

    // A shared article link opens the article on the current tab's navigator.
    @Test
    fun articleLinkOpensTheArticle() {
        store(IntentData.OpenArticle("1"))
        // The article effect comes from the store's start alone.
        await { effects.isNotEmpty() }

        // single() also asserts that the link produced no other effect.
        val open = effects.single() as CompositeEffect.NavigateFromTabNavigator
        assertTrue(open.screen is ArticleScreen)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /**
     * Waits up to 5 seconds of wall time, idling the looper and sleeping 5 ms per round, so HTTP
     * answers from server threads can arrive.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", done())
    }
}
