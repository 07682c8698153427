/*
 * Callback for a tap on a disclaimer item, passing its URL.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

interface ArticlesDisclaimerIntent {
    fun onDisclaimerItemClick(url: String)
}
