/*
 * Holds three observable Compose flags for the place map screen; filter and map buttons start
 * shown, and content scrolling starts off.
 */
package restaurant.guru.presentation.screens.places.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class PlaceMapScreenSettings(
    val isFilterVisible: MutableState<Boolean> = mutableStateOf(true),
    val isMapFunctionsButtonsVisible: MutableState<Boolean> = mutableStateOf(true),
    val isContentScrollable: MutableState<Boolean> = mutableStateOf(false)
)
