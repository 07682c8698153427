/*
 * Lists the ways article comments can be sorted, each tied to a string resource that labels it on
 * screen.
 */
package restaurant.guru.presentation.screens.articles.detail.models

import androidx.annotation.StringRes

import restaurant.guru.R

enum class ArticleCommentsSort(
    @StringRes val sortTitle: Int
) {
    New(sortTitle = R.string.article_comment_sort_new),
    Old(sortTitle = R.string.article_comment_sort_latest),
    Language(sortTitle = R.string.article_comment_sort_language)
}
