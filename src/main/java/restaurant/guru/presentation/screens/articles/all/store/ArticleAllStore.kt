/*
 * Backs an article list screen that shows either a sortable, filterable general list or the
 * related articles of one article, depending on whether the article id is blank. Actions run
 * inside intent blocks that reduce the state to a new copy, and navigation leaves through posted
 * side effects. General list loads go through loadNextPage, which keeps one running job in
 * nextPageJob. Favourite toggles keep one job per article id, so a repeated tap on the same
 * article is ignored while its request is still running.
 */
package restaurant.guru.presentation.screens.articles.all.store

import android.util.Log

import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import restaurant.guru.data.model.error.AppException
import restaurant.guru.domain.ArticlesInteractor
import restaurant.guru.domain.entity.article.ArticleTypeWithId
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.all.models.ArticleAllSortingItem
import restaurant.guru.presentation.screens.articles.all.models.ArticleSortingType
import restaurant.guru.presentation.screens.articles.all.state.ArticleAllState
import restaurant.guru.presentation.screens.articles.detail.ArticleScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.toInt

class ArticleAllStore @AssistedInject constructor(
    private val articlesInteractor: ArticlesInteractor,
    @Assisted private val byArticleId: String,
    @Assisted private val parentTab: ParentSearchTab
) : BaseStore<ArticleAllState>(), ArticleAllIntent {

    /**
     * Holds the running list load, and loadNextPage skips any request made while this job is still
     * active.
     */
    private var nextPageJob: Job? = null

    /**
     * Maps an article id to its latest favourite-toggle job, and an entry is replaced once that
     * job is no longer active.
     */
    private val changeArticleFavoriteStatusJob = hashMapOf<String, Job>()

    init {
        // Queued before any load so the selected sorting type that loadNextPage reads from state
        // can be the preselected Interesting item.
        fillSortingItems()

        // A blank id loads the general article list. Otherwise the screen shows the related
        // articles of that one article, and a failed fetch ends in the error state.
        if (byArticleId.isBlank()) {
            loadNextPage()
        } else {
            intent {
                runCatching { articlesInteractor.fetchArticle(byArticleId) }
                    .onFailure { if (it is AppException) reduce { state.copy(resource = Resource.Error(it)) } }
                    .onSuccess { article ->
                        reduce {
                            state.copy(
                                articles = article.relatedArticle.toImmutableList(),
                                title = article.translates.relatedArticles,
                                resource = Resource.Loaded(Unit)
                            )
                        }
                    }
            }
        }
    }

    override val initialState: ArticleAllState get() = ArticleAllState.INITIAL

    override fun onBackClick() {
        intent {
            postSideEffect(CompositeEffect.NavigateUp)
        }
    }

    override fun onExpandSortingChange() {
        // isSortingExpanded is a mutable holder inside the state, so it is flipped in place rather
        // than through reduce.
        state.isSortingExpanded.value = !state.isSortingExpanded.value
    }

    override fun onSortItemClick(type: ArticleSortingType) {
        state.isSortingExpanded.value = false
        val items = state.sortingItems.toMutableList()

        // An unknown type or the already selected type returns without a reload. For example, with
        // Interesting selected, clicking New marks only New as selected and then reloads.
        val indexOfSelected = items.indexOfFirst { it.type == type }
        if (indexOfSelected == -1) return
        else if (items[indexOfSelected].isSelected) return
        else {
            val sortingItems = items.mapIndexed { index, sortingItem ->
                sortingItem.copy(isSelected = index == indexOfSelected)
            }

            intent {
                reduce {
                    state.copy(
                        sortingItems = sortingItems.toPersistentList()
                    )
                }
            }
            // A reload after a sort change clears the shown list and shows the loading state,
            // because isInitialRequest is true.
            loadNextPage(true)
        }
    }

    override fun isOnlyUserLanguageChanged() {
        intent {
            reduce {
                state.copy(isLocaleOnly = !state.isLocaleOnly)
            }
        }.invokeOnCompletion {
            loadNextPage(true)
        }
    }

    override fun onScrollChange(lastIndex: Int) {

    }

    override fun onArticlePreviewClick(typeWithId: ArticleTypeWithId) {
        intent {
            postSideEffect(
                CompositeEffect.Navigate(ArticleScreen(typeWithId.id, parentTab))
            )
        }
    }

    override fun onArticlePreviewFavoriteClick(typeWithId: ArticleTypeWithId) {
        val prevJob = changeArticleFavoriteStatusJob[typeWithId.id]
        // Stops a second tap from sending an opposite add or remove request while the first one
        // for this id is still running.
        if (prevJob?.isActive == true) return

        // Failures while toggling the favourite status are silently ignored
        changeArticleFavoriteStatusJob[typeWithId.id] = viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            // The current wish-list flag decides whether to add or remove, and an article no
            // longer in state leaves nothing to do.
            val preview = state.articles.firstOrNull { it.typeWithId == typeWithId } ?: return@launch
            val favoriteArticles = if (!preview.isInWishList) {
                articlesInteractor.addArticleToFavorite(typeWithId.id)
            } else {
                articlesInteractor.removeArticleFromFavorite(typeWithId.id)
            }

            // The new flag comes from the favourite list the server returns rather than from
            // negating the old flag. For example, adding id 7 and getting back a list that
            // contains 7 gives true.
            val isInWishList = favoriteArticles.contains(typeWithId.id)

            intent {
                reduce {
                    state.copy(
                        articles = state.articles.map {
                            if (it.typeWithId == typeWithId) it.copy(isInWishList = isInWishList) else it
                        }.toPersistentList()
                    )
                }
            }
        }
    }


    private fun loadNextPage(isInitialRequest: Boolean = false) {
        if (nextPageJob?.isActive == true) return
        nextPageJob = intent {
            // The query of the selected sorting item, or null if no item is selected.
            val type = state.sortingItems.find { it.isSelected }?.type
            loadAsResource(
                articlesInteractor.fetchArticles(null, type?.query, state.isLocaleOnly.toInt(), null),
                { it }
            ) { state, resource ->
                when (resource) {
                    // A non-initial load keeps the current list visible while loading, and only a
                    // sort or locale change empties it first.
                    Resource.Loading -> if (isInitialRequest) {
                        state.copy(
                            articles = persistentListOf(),
                            resource = Resource.Loading
                        )
                    } else state
                    is Resource.Error -> {
                        // Errors are logged and stored in the state, and the list shown before the
                        // error stays as it was.
                        Log.e("stateReducer", "${resource.error}")
                        state.copy(resource = resource)
                    }
                    is Resource.Loaded -> {
                        // Replaces the article list with the previews of the returned page and
                        // stores that page's pagination, so earlier items are not kept.
                        state.copy(
                            articles = resource.data.articlesPreview.toPersistentList(),
                            pagination = resource.data.pagination,
                            resource = Resource.Loaded(Unit)
                        )
                    }
                }
            }
        }
    }


    private fun fillSortingItems() {
        val items = persistentListOf(
            ArticleAllSortingItem(ArticleSortingType.Interesting, true),
            ArticleAllSortingItem(ArticleSortingType.New, false),
            ArticleAllSortingItem(ArticleSortingType.Geo, false)
        )
        intent {
            reduce {
                state.copy(sortingItems = items)
            }
        }
    }

    /**
     * Dagger assisted factory that supplies the runtime arguments byArticleId and parentTab to the
     * injected constructor.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted byArticleId: String,
            @Assisted parentTab: ParentSearchTab
        ): ArticleAllStore
    }
}
