/*
 * Receives the LinkAnnotation of a link tapped in ArticlesTextWidget's HTML text.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.ui.text.LinkAnnotation

interface ArticlesTextWidgetIntent {
    fun onArticlesTextLinkClick(link: LinkAnnotation)
}
