/*
 * Wraps SpacerHeight so callers can pass a plain Int, read as dp.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import restaurant.guru.ui.spacer.SpacerHeight

@Composable
fun ArticlesSpacer(height: Int) {
    SpacerHeight(height.dp)
}
