/*
 * Lists the article sorting options, each pairing a label string resource with its query string.
 */
package restaurant.guru.presentation.screens.articles.all.models

import restaurant.guru.R

enum class ArticleSortingType(
    val titleRes: Int,
    val query: String
) {
    /**
     * New is the only option whose query value is not its own lowercased name.
     */
    New(
        titleRes = R.string.article_all_sorting_new,
        query = "latest"
    ),
    Geo(
        titleRes = R.string.article_all_sorting_geo,
        query = "geo"
    ),

    @Suppress("SpellCheckingInspection")
    Interesting(
        titleRes = R.string.article_all_sorting_interesting,
        query = "interesting"
    )
}
