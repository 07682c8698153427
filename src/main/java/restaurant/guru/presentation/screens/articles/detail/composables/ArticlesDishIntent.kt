/*
 * Callbacks for a tap on a dish and on its sub-text, both given the meal id.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

interface ArticlesDishIntent {
    fun onArticlesDishClick(mealId: String)
    fun onArticlesDishSubTextClick(mealId: String)
}
