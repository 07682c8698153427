/*
 * Holds the article sets screen's load status, its best cuisine or place entries and its title.
 */
package restaurant.guru.presentation.screens.articles.allSets.state

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo

data class ArticleAllSetsState(
    val resource: Resource<Unit>,
    val sets: ImmutableList<ArticleInfo.BestCuisineOrPlaceInfo>,
    val title: String
) {
    companion object {
        /**
         * Created once and returned on every access, unlike the getter in ArticleAllState, as no
         * field holds a mutable state holder.
         */
        val INITIAL = ArticleAllSetsState(
            resource = Resource.Loading,
            sets = persistentListOf(),
            title = ""
        )
    }
}
