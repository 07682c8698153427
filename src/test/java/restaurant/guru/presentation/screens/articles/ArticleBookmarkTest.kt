package restaurant.guru.presentation.screens.articles

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import restaurant.guru.data.PreferencesImpl
import restaurant.guru.data.remoteDataSource.HttpClientBuilder
import restaurant.guru.data.remoteDataSource.api.ArticleApi
import restaurant.guru.data.remoteDataSource.api.AuthApi
import restaurant.guru.data.remoteDataSource.api.CommentsApi
import restaurant.guru.data.remoteDataSource.api.UserApi
import restaurant.guru.data.remoteDataSource.api.WishListApi
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.data.remoteDataSource.interceptors.QueryInterceptor
import restaurant.guru.data.remoteDataSource.interceptors.UserAgentInterceptor
import restaurant.guru.data.repository.impl.ArticlesRepositoryImpl
import restaurant.guru.data.repository.impl.AuthRepositoryImpl
import restaurant.guru.di.ApiServiceModule
import restaurant.guru.domain.ArticlesInteractor
import restaurant.guru.presentation.screens.articles.all.store.ArticleAllStore
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.server.GuruServer
import restaurant.guru.utils.resources.LocaleProviderImpl

/** The articles list store over the app's HTTP stack (cookies included) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ArticleBookmarkTest {

    private val server = GuruServer(0).start()
    private val preferences = PreferencesImpl(RuntimeEnvironment.getApplication(), GsonManager().getGson())
    private val retrofit = ApiServiceModule().run {
        System.setProperty("app.api.host", "http://127.0.0.1:${server.port}")
        val builder = HttpClientBuilder(
            QueryInterceptor(3503196942L, "device", LocaleProviderImpl().locale),
            UserAgentInterceptor("3503196942", System.getProperty("http.agent")),
            provideCookieManager(providePersistentCookieStore(preferences)),
            false,
            provideSpeedEventListener(preferences),
            Interceptor { it.proceed(it.request()) },
            preferences,
            providePortInterceptor(),
            provideChatQueryInterceptor(preferences),
        )
        provideRetrofitApi(builder, provideGsonManager())
    }
    // Made at first use, so that its first load goes out after a sign-in and can't hand back the older session.
    private val store by lazy {
        ArticleAllStore(
            ArticlesInteractor(
                ArticlesRepositoryImpl(retrofit.create(ArticleApi::class.java), retrofit.create(CommentsApi::class.java), retrofit.create(WishListApi::class.java))
            ),
            "",
            ParentSearchTab.Home,
        )
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.api.host")
    }

    // Bookmark job: a signed-in user bookmarks an article from the list and takes it off again.
    @Test
    fun signedInUserBookmarksAndUnbookmarksAnArticle() {
        runBlocking {
            AuthRepositoryImpl(retrofit.create(AuthApi::class.java), retrofit.create(UserApi::class.java), retrofit.create(CommentsApi::class.java), preferences)
                .login("anna@example.org", "anna-pass")
        }
        await { store.state.articles.isNotEmpty() }
        val article = store.state.articles.first().typeWithId

        store.onArticlePreviewFavoriteClick(article)
        await { store.state.articles.first().isInWishList }
        store.onArticlePreviewFavoriteClick(article)
        await { !store.state.articles.first().isInWishList }
    }

    // Without a session the server refuses the bookmark and the article stays unmarked.
    @Test
    fun bookmarkWithoutSignInLeavesTheArticleUnmarked() {
        await { store.state.articles.isNotEmpty() }

        store.onArticlePreviewFavoriteClick(store.state.articles.first().typeWithId)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertFalse(store.state.articles.first().isInWishList)
    }

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertTrue("timed out", done())
    }
}
