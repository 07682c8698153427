/*
 * Shows a scrollable list of article previews under a header with a back arrow and a title, for
 * one parent search tab and an optional article id. The screen builds its store from its two
 * constructor arguments, then draws from the store's state and sends user actions back to the
 * store. A single list state is shared by the list and a floating button, so the button can appear
 * once the list has been scrolled and can bring it back to the top.
 */
package restaurant.guru.presentation.screens.articles.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.articles.all.composable.ArticlePreviewWidget
import restaurant.guru.presentation.screens.articles.all.state.ArticleAllState
import restaurant.guru.presentation.screens.articles.all.store.ArticleAllStore
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.button.FabButton
import restaurant.guru.ui.checkbox.AppCheckbox
import restaurant.guru.ui.icons.arrowLeft
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.getRegular
import restaurant.guru.ui.theme.typography

/**
 * Both arguments go into the key and into the store factory, so screens with different arguments
 * get separate keys and separate stores.
 */
@Parcelize
class ArticleAllScreen(
    private val byArticleId: String = "",
    private val parentTab: ParentSearchTab
) : BaseScreen<ArticleAllState, ArticleAllStore>() {

    /**
     * Built from both arguments, so two screens differ in key whenever either argument differs;
     * with the default id the key simply ends in "byArticleId=".
     */
    override val key: String
        get() = "ArticleAllScreen parentTab=$parentTab, byArticleId=$byArticleId"

    /**
     * Uses the store's assisted factory so that the store is created with this screen's article id
     * and tab rather than with fixed values.
     */
    override val storeFactory: @Composable () -> ArticleAllStore
        get() = {
            getViewModel<ArticleAllStore, ArticleAllStore.Factory> { factory ->
                factory.create(byArticleId, parentTab)
            }
        }

    @Composable
    override fun Compose() {
        // Remembered across recompositions and passed to both the LazyColumn and the FabButton,
        // which is how the button knows the scroll position and can move it.
        val lazyListState = rememberLazyListState()
        // The button's click handler needs this scope because animateScrollToItem suspends and
        // cannot be called directly from onClick.
        val coroutineScope = rememberCoroutineScope()
        remember { mutableStateOf(false) }
        ResourceContentV2(
            resource = state.resource
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .background(color208)
                        .padding(vertical = MaterialTheme.dimens.dp12)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = arrowLeft,
                        contentDescription = null,
                        modifier = Modifier
                            .noRippleClickable { store.onBackClick() }
                            .padding(horizontal = MaterialTheme.dimens.dp12),
                        tint = color203,
                    )
                    // Uses the state title unless it is blank; a title of "" or "   " shows the
                    // gourmet guides string instead.
                    Text(
                        text = state.title.takeIf { it.isNotBlank() } ?: stringResource(id = R.string.article_gourmet_guides),
                        style = typography.bodyXlmediumAkrobat.getRegular(),
                    )
                }
                // Holding the list and the button in one Box lets the button, which is drawn after
                // the list, sit on top of it.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        contentPadding = PaddingValues(vertical = MaterialTheme.dimens.dp8)
                    ) {
                        // The sorting control and the language checkbox share one header item that
                        // is added only when there are articles, so an empty result shows no
                        // header.
                        if (state.articles.isNotEmpty()) {
                            item {
                                SortingWidget(
                                    items = state.sortingItems,
                                    state = state.isSortingExpanded,
                                    intent = store
                                )
                                Spacer(modifier = Modifier.height(MaterialTheme.dimens.dp16))
                                // Ticking this box calls isOnlyUserLanguageChanged on the store
                                // with the new checked value.
                                AppCheckbox(
                                    modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
                                    checked = state.isLocaleOnly,
                                    onCheckedChange = store::isOnlyUserLanguageChanged,
                                    label = stringResource(id = R.string.article_all_user_language)
                                )
                            }
                        }
                        // Each article becomes a preview that also gets the store, so taps inside
                        // a preview go to the store.
                        items(state.articles) { article ->
                            ArticlePreviewWidget(
                                article,
                                store,
                            )
                        }
                    }

                    // isVisible is passed as a lambda, so it reads canScrollBackward each time it
                    // is called; it is false while the list is at its first item and offset zero.
                    FabButton(
                        onClick = { coroutineScope.launch { lazyListState.animateScrollToItem(0) } },
                        isVisible = { lazyListState.canScrollBackward }
                    )
                }
            }
        }
    }
}
