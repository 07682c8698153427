package restaurant.guru.presentation.screens.splash

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import restaurant.guru.data.remoteDataSource.gson.GsonManager
import restaurant.guru.domain.SplashInteractor
import restaurant.guru.graph
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.screens.places.AppGraph

/** The e-mail link's verification as the splash does it, over the app's graph and the replacement server. */
@RunWith(RobolectricTestRunner::class)
class VerifyEmailLinkTest {

    private val app = AppGraph()

    @After
    fun stop() = app.close()

    /**
     * The start's loading collected off the main thread while the main looper runs: the push token's
     * answer comes back on the main thread, so collecting it there (runBlocking) never ends.
     */
    private fun load(verify: VerifyEmail): BottomTab? {
        var tab: BottomTab? = null
        val interactor = SplashInteractor(
            graph("provideAuthRepositoryImplProvider"), graph("locationRepositoryProvider"), graph("searchRepositoryImpl"),
            graph("appRepositoryImpl"), graph("filtersInteractorProvider"), graph<GsonManager>("provideGsonManagerProvider").getGson(),
            graph("preferencesImpl"),
        )
        val worker = Thread { runBlocking { tab = interactor.load(verify).first() } }
        worker.start()
        app.await(20_000) { !worker.isAlive }
        return tab
    }

    // Verify e-mail job: the link's token confirms the address and the start opens the Profile tab;
    // a wrong token leaves the address unconfirmed and the start opens Home.
    @Test
    fun linkTokenConfirmsTheEmail() {
        val user = app.server.data.user(78)!!.apply { verified = false }
        assertEquals(BottomTab.TAB_HOME, load(VerifyEmail("wrong", "78")))
        assertTrue(!user.verified)
        assertEquals(BottomTab.TAB_PROFILE, load(VerifyEmail(user.verifyToken, "78")))
        assertTrue(user.verified)
    }
}
