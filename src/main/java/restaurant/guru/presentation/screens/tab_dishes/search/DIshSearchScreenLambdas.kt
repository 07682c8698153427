/*
 * Supplies a composable lazy-list item lambda whose only content is a BottomImeSpacer.
 */
package restaurant.guru.presentation.screens.tab_dishes.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import restaurant.guru.ui.spacer.BottomImeSpacer

/**
 * A top-level val, so every use shares this single lambda instance.
 */
internal val lambda1: @Composable LazyItemScope.() -> Unit = { BottomImeSpacer() }
