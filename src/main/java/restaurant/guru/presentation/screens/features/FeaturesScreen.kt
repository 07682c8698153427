/*
 * A screen with a header row (back arrow and title) above a two-column grid of features, drawn
 * from the store's FeatureState. The FeatureStore is built by Hilt's assisted factory from this
 * screen's location entry and parent search tab. Back clicks and every FeatureWidget's intents go
 * straight to that store. The two constructor arguments are also written to and read back from a
 * Parcel so the screen can be rebuilt, with reads in the same order as writes.
 */
package restaurant.guru.presentation.screens.features

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.features.composables.FeatureWidget
import restaurant.guru.presentation.screens.features.state.FeatureState
import restaurant.guru.presentation.screens.features.store.FeatureStore
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.ResourceContent
import restaurant.guru.ui.icons.arrowLeft
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.regular
import restaurant.guru.ui.theme.typography

/**
 * Both constructor values serve two uses: they are handed to the store factory and they are the
 * only data written to the Parcel.
 */
class FeaturesScreen(
    private val locationEntry: Pair<String, String>,
    private val parentSearchTab: ParentSearchTab,
) : BaseScreen<FeatureState, FeatureStore>(), Parcelable {

    /**
     * Each read of this property yields a fresh composable lambda, which resolves the FeatureStore
     * through getViewModel and the Hilt-supplied FeatureStore.Factory, passing this screen's
     * arguments into create.
     */
    override val storeFactory: @Composable () -> FeatureStore
        get() = {
            val store: FeatureStore = getViewModel { factory: FeatureStore.Factory ->
                factory.create(
                    locationEntry = locationEntry,
                    parentSearchTab = parentSearchTab,
                )
            }
            store
        }

    @Composable
    override fun Compose() {
        // The whole layout below is the content slot passed to ResourceContent together with
        // state.resource.
        ResourceContent(resource = state.resource) {
            Column(
                modifier = Modifier
                    .background(color = Color.White)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .background(color = color208)
                        .padding(vertical = MaterialTheme.dimens.dp12)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // clickable comes before padding in the chain, so the horizontal padding
                    // around the arrow also receives the back click.
                    Icon(
                        modifier = Modifier
                            .clickable { store.onBackClick() }
                            .padding(horizontal = MaterialTheme.dimens.dp12),
                        imageVector = arrowLeft,
                        contentDescription = null,
                        tint = color203,
                    )
                    Text(
                        text = stringResource(R.string.features_title),
                        style = typography.bodyXlmediumAkrobat.regular,
                    )
                }
                // GridCells.Fixed(2) always lays items out in two equal columns whatever the
                // screen width, with dp16 between rows and dp8 between columns.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(
                        horizontal = MaterialTheme.dimens.dp16,
                        vertical = MaterialTheme.dimens.dp12,
                    ),
                    verticalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp16),
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.dimens.dp8),
                ) {
                    // Items are keyed by feature id, so Compose keeps each widget's state tied to
                    // its feature when the list changes, and duplicate ids in state.features make
                    // the lazy grid throw.
                    items(
                        items = state.features,
                        key = { it.id },
                    ) { feature ->
                        FeatureWidget(
                            data = feature,
                            intent = store,
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Kotlin's Pair is Serializable, so it goes in whole; the enum is stored by its name.
     * createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(locationEntry)
        dest.writeString(parentSearchTab.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FeaturesScreen> =
            object : Parcelable.Creator<FeaturesScreen> {
                // An unknown tab name makes valueOf throw, and a null string fails at the not-null
                // assertion before that.
                override fun createFromParcel(parcel: Parcel) = FeaturesScreen(
                    locationEntry = parcel.readSerializable() as Pair<String, String>,
                    parentSearchTab = ParentSearchTab.valueOf(parcel.readString()!!),
                )
                // Supplies a null-filled array of the requested size for bulk unparcelling.
                override fun newArray(size: Int) = arrayOfNulls<FeaturesScreen>(size)
            }
    }
}
