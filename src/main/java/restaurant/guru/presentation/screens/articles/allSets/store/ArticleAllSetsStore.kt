/*
 * Loads one article by id when the store is created and exposes its sets as screen state, then
 * turns user clicks into navigation side effects. The fetch runs on the IO dispatcher; on success
 * the state holds a loaded resource, the mapped sets and the article's sets translations, while an
 * AppException becomes the error resource. A cuisine or place click first navigates to the home
 * restaurants screen and then, after a short delay, posts a shared filter event carrying the
 * clicked query.
 */
package restaurant.guru.presentation.screens.articles.allSets.store

import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

import restaurant.guru.data.model.error.AppException
import restaurant.guru.domain.ArticlesInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.articles.allSets.state.ArticleAllSetsState
import restaurant.guru.presentation.screens.articles.detail.mapper.toBestCuisinesOrPlace
import restaurant.guru.presentation.screens.places.shared.OnHomeFilterEvent
import restaurant.guru.presentation.screens.tab_home.restaurants.HomeRestaurantsScreen
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

/**
 * Built through the assisted Factory, so the caller supplies articleId and parentTab while the
 * interactor is injected.
 */
class ArticleAllSetsStore @AssistedInject constructor(
    private val articlesInteractor: ArticlesInteractor,
    @Assisted private val articleId: String,
    @Assisted private val parentTab: ParentSearchTab,
) : BaseStore<ArticleAllSetsState>(), ArticleAllSetsIntent {

    init {
        // A failed fetch ends in the error state, which the screen shows over the content.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            if (e is AppException) intent { reduce { state.copy(resource = Resource.Error(e)) } }
        }) {
            // If this throws, the reduce below never runs.
            val article = articlesInteractor.fetchArticle(articleId)

            intent {
                reduce {
                    // Positional arguments follow the state's constructor order: resource, the
                    // sets mapped with the article's city id, then the translations.
                    state.copy(
                        Resource.Loaded(Unit),
                        article.sets.map { it.toBestCuisinesOrPlace(article.city.id) }
                            .toPersistentList(),
                        article.translates.sets,
                    )
                }
            }
        }
    }

    /**
     * A getter, so each read returns ArticleAllSetsState.INITIAL.
     */
    override val initialState: ArticleAllSetsState get() = ArticleAllSetsState.INITIAL


    @AssistedFactory
    interface Factory {
        fun create(articleId: String, parentTab: ParentSearchTab): ArticleAllSetsStore
    }

    override fun onBackClick() {
        intent { postSideEffect(CompositeEffect.NavigateUp) }
    }

    override fun onCuisineOrPlaceClick(query: Map<String, String>) {
        intent {
            postSideEffect(CompositeEffect.Navigate(HomeRestaurantsScreen()))
        }

        viewModelScope.launch {
            // Waits 200 ms so the filter event is posted after the navigation effect; the query is
            // copied into an immutable map and tagged with the Home tab.
            delay(200)

            postSharedEvent(
                OnHomeFilterEvent(
                    query.toImmutableMap(),
                    ParentSearchTab.Home,
                )
            )
        }
    }
}
