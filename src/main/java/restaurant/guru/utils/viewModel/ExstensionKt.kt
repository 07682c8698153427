/*
 * Launches work in the ViewModel's scope on a chosen dispatcher and wraps it with start and
 * completion callbacks.
 */
package restaurant.guru.utils.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.safeLaunch(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    onStart: () -> Unit = {},
    onComplete: (Throwable?) -> Unit = {},
    exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        onComplete(exception)
    },
    block: suspend () -> Unit
): Job = viewModelScope.launch(dispatcher + exceptionHandler) {
    // onStart runs on the chosen dispatcher, IO by default, not on the main thread.
    onStart()
    block()
    // Reached only if block returns normally; a thrown exception skips this line and goes to the
    // exception handler instead.
    onComplete(null)
}
