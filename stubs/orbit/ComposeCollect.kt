// Stand-in for orbit-compose (not served): collects the served orbit-core 12 container's ref-counted flows
// while the composition's lifecycle is at least lifecycleState, so repeatOnSubscription blocks run.
package org.orbitmvi.orbit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import org.orbitmvi.orbit.ContainerHost

@Composable
fun <STATE : Any, SIDE_EFFECT : Any> ContainerHost<STATE, SIDE_EFFECT>.collectAsState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
): State<STATE> = container.refCountStateFlow.collectAsStateWithLifecycle(minActiveState = lifecycleState)

@Composable
fun <SIDE_EFFECT : Any> ContainerHost<*, SIDE_EFFECT>.collectSideEffect(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (sideEffect: SIDE_EFFECT) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the sideEffect lambda, so a new lambda instance restarts collection; orbit-compose
    // instead holds the latest lambda through rememberUpdatedState without restarting.
    LaunchedEffect(container, lifecycleOwner, sideEffect) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            container.refCountSideEffectFlow.collect { sideEffect(it) }
        }
    }
}
