/*
 * Clears the full-screen loading flag set by verifyEmailStarted, copying the state with all other
 * fields kept.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object EmailVerifyResetReducer : (SimpleContext<TabsState>) -> TabsState {
    override fun invoke(context: SimpleContext<TabsState>): TabsState {
        return context.state.copy(isFullScreenLoadingVisible = false)
    }

}
