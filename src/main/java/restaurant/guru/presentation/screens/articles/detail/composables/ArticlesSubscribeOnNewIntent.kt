/*
 * Callbacks for a subscribe form: each email edit as a TextFieldValue, then the subscribe press.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.ui.text.input.TextFieldValue

interface ArticlesSubscribeOnNewIntent {
    fun onArticlesSubscribeOnNewEmailChanged(value: TextFieldValue)
    fun onArticlesSubscribeOnNewSubscribeClick()
}
