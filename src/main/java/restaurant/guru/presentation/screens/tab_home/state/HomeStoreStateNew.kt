/*
 * Holds the home tab's screen state as Compose MutableState holders, one for each section: load
 * status, header filters, restaurant widgets, meal and feature actions, articles, permission
 * dialog visibility, location grant and header title. A section changes when a new value is
 * written into its own holder, not when the data class is copied, so Compose readers of one
 * section recompose without the others changing. The lists are ImmutableList, so a list changes
 * only when a new list is set into its holder.
 */
package restaurant.guru.presentation.screens.tab_home.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import restaurant.guru.domain.entity.HomeAction
import restaurant.guru.domain.entity.article.ArticlePreview
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.tab_home.models.HomeFilterWidgetInfo
import restaurant.guru.presentation.screens.tab_home.models.HomeRestaurantsWidgetInfo

/**
 * Each entry in places is its own MutableState, so one restaurant widget can be replaced without
 * setting a new list into the outer holder.
 */
data class HomeStoreStateNew(
    val resource: MutableState<Resource<Unit>>,
    val headerState: MutableState<ImmutableList<HomeFilterWidgetInfo>>,
    val places: MutableState<ImmutableList<MutableState<HomeRestaurantsWidgetInfo>>>,
    val mealsState: MutableState<ImmutableList<HomeAction>>,
    val featuresState: MutableState<ImmutableList<HomeAction>>,
    val articles: MutableState<ImmutableList<ArticlePreview>>,
    val permissionDialogVisibleState: MutableState<Boolean>,
    val isLocationGrantedState: MutableState<Boolean>,
    val headerTitle: MutableState<String>
) {

    companion object {
        // Shared single instance created once with loading state and empty content
        val INITIAL: HomeStoreStateNew = HomeStoreStateNew(
            resource = mutableStateOf(Resource.Loading),
            headerState = mutableStateOf(persistentListOf()),
            places = mutableStateOf(persistentListOf()),
            mealsState = mutableStateOf(persistentListOf()),
            featuresState = mutableStateOf(persistentListOf()),
            articles = mutableStateOf(persistentListOf()),
            permissionDialogVisibleState = mutableStateOf(false),
            isLocationGrantedState = mutableStateOf(false),
            headerTitle = mutableStateOf("")
        )
    }
}
