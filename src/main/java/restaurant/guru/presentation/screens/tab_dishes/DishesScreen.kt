/*
 * Shows the dishes tab for one parent search tab. A store built for that tab supplies the state
 * whose content drives the layout. Compose hands that content to ResourceContent, with the store's
 * reload as the retry action. Inside it, a features widget is stacked above a dishes widget, and
 * both receive the same store and a placeholder painter. The screen can be parceled by saving only
 * the parent tab's enum name and rebuilding itself from that name.
 */
package restaurant.guru.presentation.screens.tab_dishes

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.tab_dishes.composable.DishesWidget
import restaurant.guru.presentation.screens.tab_dishes.composable.FeaturesWidget
import restaurant.guru.presentation.screens.tab_dishes.state.DishesState
import restaurant.guru.presentation.screens.tab_dishes.store.DishesStore
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.ResourceContent
import restaurant.guru.ui.icons.placeHomePlaceholder
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.dimens

data class DishesScreen(private val parentTab: ParentSearchTab) : BaseScreen<DishesState, DishesStore>(), Parcelable {

    /**
     * The Hilt view model factory receives parentTab, so the store is created for the tab this
     * screen was built with.
     */
    override val storeFactory: @Composable () -> DishesStore
        get() = {
            getViewModel<DishesStore, DishesStore.Factory> { factory -> factory.create(parentTab) }
        }

    @Composable
    override fun Compose() {
        // Each painter is remembered across recompositions, and meals and features get separate
        // instances made from the same vector.
        val placeholderMeal = rememberVectorPainter(placeHomePlaceholder)
        val placeholderFeature = rememberVectorPainter(placeHomePlaceholder)

        // The trailing lambda receives widgetInfo, whose two parts feed the two widgets below;
        // onRepeat points at the store's reloadDishes.
        ResourceContent(
            state.content,
            onRepeat = store::reloadDishes
        ) { widgetInfo ->
            Column(
                modifier = Modifier
                    .background(color208)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Equal 20 dp gaps sit above the features widget and between it and the dishes
                // widget.
                SpacerHeight(MaterialTheme.dimens.dp20)
                FeaturesWidget(
                    widgetInfo.featuresWidgetInfo,
                    store,
                    placeholderFeature
                )
                SpacerHeight(MaterialTheme.dimens.dp20)
                DishesWidget(
                    widgetInfo.dishesWidgetInfo,
                    store,
                    placeholderMeal
                )
            }
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the enum name is written, so createFromParcel must read exactly one string; any added
     * field has to be written and read in the same order in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentTab.name)
    }

    companion object CREATOR : Parcelable.Creator<DishesScreen> {
        override fun createFromParcel(parcel: Parcel): DishesScreen {
            // A null string fails at the !! check, and a name that matches no current
            // ParentSearchTab constant makes valueOf throw IllegalArgumentException.
            return DishesScreen(ParentSearchTab.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<DishesScreen?> {
            return arrayOfNulls(size)
        }
    }

}
