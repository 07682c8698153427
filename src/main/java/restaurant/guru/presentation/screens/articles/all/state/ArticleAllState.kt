package restaurant.guru.presentation.screens.articles.all.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.domain.entity.article.ArticlePreview
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.all.models.ArticleAllSortingItem

/**
 * Sorting expansion is a MutableState, so it can be toggled in place without copying the whole
 * state.
 */
data class ArticleAllState(
    val resource: Resource<Unit>,
    val articles: ImmutableList<ArticlePreview>,
    val title: String,
    val isSortingExpanded: MutableState<Boolean>,
    val sortingItems: ImmutableList<ArticleAllSortingItem>,
    val isLocaleOnly: Boolean,
    val pagination: RestaurantsPager
) {
    companion object {
        /**
         * INITIAL is built on each access, so each screen gets its own isSortingExpanded holder.
         * copy() keeps that reference, and toggling expansion affects all copies of that one state.
         */
        val INITIAL: ArticleAllState get() = ArticleAllState(
            resource = Resource.Loading,
            articles = persistentListOf(),
            title = "",
            isSortingExpanded = mutableStateOf(false),
            sortingItems = persistentListOf(),
            isLocaleOnly = false,
            pagination = RestaurantsPager()
        )
    }
}
