/*
 * Callback for a tap on an expandable section, identified by its title.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

interface ArticlesExpandableContentIntent {
    fun onArticlesExpandableContentTitleClick(title: String)
}
