/*
 * Runs two of the article screen's Orbit intent steps, showBottomSheet and shareArticle, on a
 * minimal ViewModel host that starts from the screen's initial state. It then checks that the
 * sheet lands in the state and that sharing posts a chooser intent effect.
 */
package restaurant.guru.presentation.screens.articles.detail.store

import android.content.Intent
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import org.robolectric.RobolectricTestRunner
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.articles.detail.state.ArticleState
import restaurant.guru.presentation.screens.restaurant.PlaceBottomSheetState

@RunWith(RobolectricTestRunner::class)
class ArticleSheetSyntaxTest {

    private class Host : ViewModel(), ContainerHost<ArticleState, CompositeEffect<*>> {
        /**
         * Host is a ViewModel so that Orbit's viewmodel container builder can back it.
         */
        override val container = container<ArticleState, CompositeEffect<*>>(ArticleState.INITIAL)
    }

    @Test
    fun bottomSheetGoesToStateAndShareOpensChooser() = runBlocking {
        val host = Host()
        val sheet = PlaceBottomSheetState.ComplainReviewBottomSheetDialog("7")
        // A hung intent or a side effect that never arrives fails after 5 seconds instead of
        // blocking runBlocking.
        withTimeout(5_000) {
            host.intent {
                showBottomSheet(sheet)
                shareArticle(Intent(Intent.ACTION_SEND))
            }.join()
            // assertSame requires the very sheet instance that was passed in, not an equal copy.
            assertSame(sheet, host.container.stateFlow.value.placeBottomSheetState)
            // first() suspends until an effect is posted, and the cast fails if sharing posts
            // another kind of effect.
            val effect = host.container.sideEffectFlow.first() as CompositeEffect.IntentEffect
            assertTrue(effect.isChooser)
        }
    }
}
