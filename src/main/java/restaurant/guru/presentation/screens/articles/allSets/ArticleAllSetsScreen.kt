/*
 * Shows all sets of one article: a header row with a back arrow and the title, then a scrolling
 * list with one widget per set. The store comes from a Hilt assisted factory that gets the article
 * id and parent tab. The same two values form the screen key and are what the Parcelable methods
 * write and read back.
 */
package restaurant.guru.presentation.screens.articles.allSets

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.articles.allSets.state.ArticleAllSetsState
import restaurant.guru.presentation.screens.articles.allSets.store.ArticleAllSetsStore
import restaurant.guru.presentation.screens.articles.detail.composables.ArticlesBestCuisineOrPlaceWidget
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.icons.arrowLeft
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.getRegular
import restaurant.guru.ui.theme.typography

class ArticleAllSetsScreen(
    private val articleId: String,
    private val parentTab: ParentSearchTab,
) : BaseScreen<ArticleAllSetsState, ArticleAllSetsStore>() {

    /**
     * The key includes both constructor values, so the same article opened from two different tabs
     * gets two distinct keys.
     */
    override val key: String
        get() = "ArticleAllSetsScreen parentTab=$parentTab, articleId=$articleId"

    /**
     * The getter returns a composable lambda, and the factory builds the store for this article id
     * and parent tab.
     */
    override val storeFactory: @Composable () -> ArticleAllSetsStore
        get() = {
            getViewModel<ArticleAllSetsStore, ArticleAllSetsStore.Factory> { factory ->
                factory.create(articleId, parentTab)
            }
        }

    @Composable
    override fun Compose() {
        // The whole column is passed as content to ResourceContentV2, together with
        // state.resource.
        ResourceContentV2(state.resource) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize()
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .background(color208)
                        .padding(vertical = MaterialTheme.dimens.dp12)
                        .fillMaxWidth()
                ) {
                    // The clickable modifier comes before the padding, so the horizontal padding
                    // is part of the tap area. The null contentDescription gives the icon no
                    // accessibility label.
                    Icon(
                        imageVector = arrowLeft,
                        contentDescription = null,
                        modifier = Modifier
                            .noRippleClickable { store.onBackClick() }
                            .padding(horizontal = MaterialTheme.dimens.dp12),
                        tint = color203
                    )
                    Text(
                        text = state.title,
                        style = typography.bodyXlmediumAkrobat.getRegular()
                    )
                }

                LazyColumn(
                    contentPadding = PaddingValues(vertical = MaterialTheme.dimens.dp8),
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Each set gets its own widget, and every widget is given the same store.
                    items(state.sets) { set ->
                        ArticlesBestCuisineOrPlaceWidget(set, store)
                    }
                }
            }
        }
    }

    /**
     * Returns 0 because only strings are written to the parcel.
     */
    override fun describeContents() = 0
    /**
     * The write order, article id first and then the enum name, must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(articleId)
        dest.writeString(parentTab.name)
    }

    companion object CREATOR : Parcelable.Creator<ArticleAllSetsScreen> {
        /**
         * A null string fails the non-null assertion. A name that matches no ParentSearchTab
         * constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(source: Parcel) = ArticleAllSetsScreen(
            source.readString()!!,
            ParentSearchTab.valueOf(source.readString()!!)
        )
        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ArticleAllSetsScreen?> = arrayOfNulls(size)
    }
}
