/*
 * Lets a composable read any Store's state: a BaseStore gives its live Orbit state, and any other
 * Store gives a remembered, fixed defaultState.
 */
@file:JvmName("BaseStoreKt")

package restaurant.guru.presentation.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun <STATE : Any> Store<STATE>.collectAsState(
    defaultState: STATE,
): State<STATE> {
    return (this as? BaseStore<STATE>)?.collectAsState() ?: remember {
        mutableStateOf(defaultState)
    }
}
