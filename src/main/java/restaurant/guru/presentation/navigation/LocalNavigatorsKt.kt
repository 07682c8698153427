/*
 * Shares a list of tagged navigators with every composable below the point where it is provided;
 * readers outside any provider get an empty list.
 */
@file:JvmName("LocalNavigatorsKt")

package restaurant.guru.presentation.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalNavigators: ProvidableCompositionLocal<List<NavigatorType>> =
	staticCompositionLocalOf { emptyList<NavigatorType>() }
