package restaurant.guru.presentation.screens.articles

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import restaurant.guru.data.PreferencesImpl
import restaurant.guru.data.remoteDataSource.HttpClientBuilder
import restaurant.guru.data.remoteDataSource.api.ArticleApi
import restaurant.guru.data.remoteDataSource.api.CommentsApi
import restaurant.guru.data.remoteDataSource.api.WishListApi
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.data.remoteDataSource.interceptors.QueryInterceptor
import restaurant.guru.data.remoteDataSource.interceptors.UserAgentInterceptor
import restaurant.guru.data.repository.impl.ArticlesRepositoryImpl
import restaurant.guru.di.ApiServiceModule
import restaurant.guru.domain.ArticlesInteractor
import restaurant.guru.domain.AuthInteractor
import restaurant.guru.domain.ProfileInteractor
import restaurant.guru.domain.mapper.profile.ProfileApiToProfileMapper
import restaurant.guru.driver.Device
import restaurant.guru.driver.ShadowMovie
import restaurant.guru.graph
import restaurant.guru.signInAsAnna
import restaurant.guru.presentation.screens.articles.all.store.ArticleAllStore
import restaurant.guru.presentation.screens.articles.allSets.store.ArticleAllSetsStore
import restaurant.guru.presentation.screens.articles.detail.mapper.ArticleToArticleInfoMapper
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.articles.detail.store.ArticleStore
import restaurant.guru.presentation.screens.common.models.CommentRequiredFiled
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.common.composeRoot
import restaurant.guru.presentation.screens.common.scrollTo
import restaurant.guru.presentation.screens.common.see
import restaurant.guru.presentation.screens.common.semanticsNodes
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.reviews.CommentVoteHandler
import restaurant.guru.server.GuruServer
import restaurant.guru.utils.resources.LocaleProviderImpl
import restaurant.guru.utils.resources.ResourceProviderImpl

/** The articles list store over the app's HTTP stack (cookies included) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = [ShadowMovie::class])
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
    // Made at first use: the whole-app test has the app's own.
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

    // Job 17 on screen: signed in, the user bookmarks an article on Home, takes the bookmark off in the list of all
    // articles, puts it back from the article's page and bookmarks a related article there; the server keeps each change.
    @Test
    fun bookmarkFromHomeTheListAndTheArticlePage() {
        val title = "Where to eat pasta in Rome"
        val id = server.data.articles.first { it.title == title }.id
        fun guides() = server.data.user(77)!!.guides
        Device().use { device ->
            device.step("deny ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION")
            device.see("Ristorante La Scala")
            device.step("tap Tab profile")
            device.step("tap Login title")
            device.step("type Login field email=anna@example.org")
            device.step("type Login field password=anna-pass")
            device.step("tap Sig in")
            device.see("Anna Rossi")
            device.step("tap Tab home")
            device.scrollTo("Article gourmet guides")
            device.step("scroll down")
            // The bookmark: 30dp, 6dp inside the top end of the 160dp photo drawn 10dp above the title.
            device.touchAt(title) { r, dp -> Offset(r.right - 21 * dp, r.top - 149 * dp) }
            await { guides() == setOf(id) }

            device.scrollTo("Article gourmet guides")
            device.step("tap All")
            device.see(title)
            device.touchAt(title) { r, dp -> Offset(r.right - 21 * dp, r.top - 149 * dp) }
            await { guides().isEmpty() }

            device.step("tap $title")
            device.see("Giulia Conti")
            // The header's buttons follow the author's name, each 24dp after a 10dp gap; the bookmark is the fourth.
            device.touchAt("Giulia Conti") { r, dp -> Offset(r.right + (3 * 34 + 10 + 12) * dp, r.center.y) }
            await { guides() == setOf(id) }

            // A related article's bookmark: 6dp inside the top end of the 140dp photo drawn 10dp above its title.
            val related = server.data.articles.first { it.title == "Paris bistros worth the queue" }.id
            device.scrollTo("Paris bistros worth the queue")
            device.touchAt("Paris bistros worth the queue") { r, dp -> Offset(r.right - 21 * dp, r.top - 129 * dp) }
            await { guides() == setOf(id, related) }
        }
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

    // The list of all articles cannot be loaded (the server is gone): the store ends in the error, not in Loading.
    @Test
    fun failedListLoadEndsInTheError() {
        server.stop()
        await { store.state.resource is Resource.Error }
    }

    // All sets of an article the server does not know (404): the store ends in the error, not in Loading.
    @Test
    fun allSetsOfAnUnknownArticleEndInTheError() {
        val sets = ArticleAllSetsStore(ArticlesInteractor(graph("articlesRepositoryImpl")), "999999", ParentSearchTab.Home)
        await { sets.state.resource is Resource.Error }
    }

    // On an article's page the bookmark of the second related article marks that article, not the first.
    @Test
    fun relatedBookmarkMarksTheTappedArticle() {
        val app = RuntimeEnvironment.getApplication()
        val auth = graph<AuthInteractor>("authInteractorProvider")
        signInAsAnna()
        val article = ArticleStore(ArticlesInteractor(graph("articlesRepositoryImpl")), auth,
            ProfileInteractor(graph("provideAuthRepositoryImplProvider"), ProfileApiToProfileMapper()), graph("restaurantInteractorProvider"),
            ArticleToArticleInfoMapper(graph("provideAuthRepositoryImplProvider"), ResourceProviderImpl(app)), graph("reviewInteractorProvider"),
            CommentVoteHandler(graph("reviewInteractorProvider")), ResourceProviderImpl(app), "${server.data.articles.first().id}", ParentSearchTab.Home)
        fun related() = article.state.items.filterIsInstance<ArticleInfo.RelatedArticle>()
        await { related().size > 1 }

        article.onArticlesRelatedWishListClick(related()[1].id)
        await { related()[1].isWishList.value }
        assertFalse(related()[0].isWishList.value)
    }

    // A vote the server refuses (signed out) does not stop the later ones: signed in, the like reaches the server.
    @Test
    fun voteAfterARefusedVoteStillCounts() {
        val comment = server.data.comments.first()
        val votes = CommentVoteHandler(graph("reviewInteractorProvider"))
        val item = object : CommentRequiredFiled {
            override val commentId = comment.id
            override val objectId = comment.objectId
            override val likeCount = mutableStateOf(0)
            override val dislikeCount = mutableStateOf(0)
            override val isLike = mutableStateOf(false)
            override val isDislike = mutableStateOf(false)
            override val child = emptyList<CommentRequiredFiled>()
        }
        votes.isLikeClick(comment.id, listOf(item))
        Thread.sleep(2000)
        signInAsAnna()

        votes.isLikeClick(comment.id, listOf(item))
        await { server.data.comment(comment.id)!!.votes[77L] == true }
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

/**
 * Scrolls the last text [text] on screen to mid-screen (as far as its list goes; again while a later one comes into
 * view), then touches the point [at] gives from its bounds (px) and the screen's density, for icons without a text.
 */
private fun Device.touchAt(text: String, at: (Rect, Float) -> Offset) {
    step("screenshot /dev/null")
    val root = composeRoot(activity)
    fun nodes() = root.semanticsNodes()
    fun bounds() = nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
    repeat(3) {
        nodes().filter { SemanticsActions.ScrollBy in it.config }.maxBy { it.size.height }
            .config[SemanticsActions.ScrollBy].action?.invoke(0f, bounds().center.y - root.view.height / 2f)
        step("screenshot /dev/null")
    }
    val point = at(bounds(), activity.resources.displayMetrics.density)
    val t = SystemClock.uptimeMillis()
    root.view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, point.x, point.y, 0))
    root.view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, point.x, point.y, 0))
    step("screenshot /dev/null")
}
