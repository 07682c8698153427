package restaurant.guru.presentation.screens.tabs

import androidx.compose.runtime.IntState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.staticCompositionLocalOf

// CompositionLocal для передачи высоты нижней панели
val LocalBottomNavHeight: ProvidableCompositionLocal<IntState> = staticCompositionLocalOf { mutableIntStateOf(0) }
