/*
 * Finishes an email verification attempt on the tabs screen. It hides the full-screen loader, then
 * posts exactly one toast, chosen by whether a throwable came in and what type it is.
 */
package restaurant.guru.presentation.screens.tabs

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.R
import restaurant.guru.data.model.error.AppException
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.uiMessage

suspend fun SimpleSyntax<TabsState, CompositeEffect<*>>.verifyEmailResult(
    throwable: Throwable?,
    store: TabsStore
) {
    // The loader is cleared first on every path, so a failed verification never leaves the screen
    // blocked.
    reduce {
        state.copy(
            isFullScreenLoadingVisible = false
        )
    }
    if (throwable == null) {
        postSideEffect(
            CompositeEffect.ShowToast(
                message = R.string.email_confirmed
            )
        )
    } else {
        // Only an AppException carries an app error; its message is resolved through the store's
        // context resources, while any other throwable gets the generic text.
        if (throwable is AppException) {
            postSideEffect(
                CompositeEffect.ShowToast(
                    message = throwable.appError.uiMessage(store.context.resources)
                )
            )
        } else {
            postSideEffect(CompositeEffect.ShowToast(message = R.string.something_wrong))
        }
    }
}
