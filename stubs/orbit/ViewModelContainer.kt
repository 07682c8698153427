// Stand-in for orbit-viewmodel's ViewModel.container (not served): the served orbit-core 12 container,
// run in the ViewModel's viewModelScope so it ends when the ViewModel is cleared.
package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.container as scopeContainer

fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.container(initialState: STATE): Container<STATE, SIDE_EFFECT> =
    viewModelScope.scopeContainer(initialState)
