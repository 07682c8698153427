/*
 * Shows a full-screen list of restaurant filters as a parcelable Voyager screen built on
 * BaseScreen. Its FilterStore is created through a Hilt assisted factory from the tab and the
 * initial count. The store's state supplies the header count, the widget list and the apply
 * button's state and title. Every click, slider change and back press is forwarded to a store
 * method, and the store's lifecycle hooks are tied to when the content enters and leaves
 * composition.
 */
package restaurant.guru.presentation.screens.filters.all

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.filters.all.state.FilterStoreState
import restaurant.guru.presentation.screens.filters.all.compose.BeveragesFilterWidgetNew
import restaurant.guru.presentation.screens.filters.all.compose.DishesFilterWidgetNew
import restaurant.guru.presentation.screens.filters.all.compose.DistanceFilterWidgetNew
import restaurant.guru.presentation.screens.filters.all.compose.FeaturesFilterWidgetNew
import restaurant.guru.presentation.screens.filters.all.compose.KitchenFilterWidgetNew
import restaurant.guru.presentation.screens.filters.all.compose.PriceFilterWidgetNew
import restaurant.guru.presentation.screens.filters.all.compose.TimeFilterWidgetNew
import restaurant.guru.presentation.screens.filters.all.compose.TypesFilterWidgetNew
import restaurant.guru.presentation.screens.filters.all.models.FilterWidget
import restaurant.guru.presentation.screens.filters.compose.bottomSheets.FooterFilterBottomSheetWidgetNew
import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.shadow.ContainerWithShadow
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography
import unnamed.close

/**
 * Only the two constructor properties are written to the parcel, so they must be enough to rebuild
 * the screen and its store after process restore.
 */
@Parcelize
class FilterScreen(
    val filtersFound: Int,
    val parentSearchTab: ParentSearchTab
) : BaseScreen<FilterStoreState, FilterStore>() {

    /**
     * The key embeds both constructor values, so screens opened with a different count or tab get
     * distinct keys. It is skipped when parcelling because it is recomputed from those values on
     * restore.
     */
    @IgnoredOnParcel
    override val key: ScreenKey = "FilterScreen filtersFound=$filtersFound, parentSearchTab=$parentSearchTab"

    /**
     * Each access returns a new lambda, which BaseScreen is expected to invoke inside composition.
     * Note the argument order: create takes the tab first and the count second, the reverse of the
     * constructor.
     */
    override val storeFactory: @Composable () -> FilterStore
        get() = {
            getViewModel<FilterStore, FilterStore.Factory> { factory ->
                factory.create(parentSearchTab, filtersFound)
            }
        }

    @Composable
    override fun Compose() {
        // Keyed on Unit, so the effect runs once when Compose first enters composition, not on
        // recomposition. onDispose fires once when it leaves, pairing every onLifeCycleReady with
        // one onLifeCycleEffectDisposed.
        DisposableEffect(Unit) {
            store.onLifeCycleReady()
            onDispose {
                store.onLifeCycleEffectDisposed()
            }
        }

        // Intercepts the system back gesture so the store decides what back does, the same path
        // the close icon uses.
        BackHandler {
            store.onBackClick()
        }

        // The whole layout sits inside ResourceContentV2, which receives the current value of the
        // store's resource state.
        ResourceContentV2(resource = state.resourceState.value) {
            // Plain Android Resources are needed for getQuantityString, which picks the plural
            // form of the count text.
            val resources = LocalContext.current.resources
            Column(
                Modifier
                    .fillMaxSize()
                    .background(lightsWhite)
            ) {
                // Header block: close, title and reset in one row, with the found-restaurants
                // count beneath it.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color208)
                        .padding(MaterialTheme.dimens.dp16)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // clip comes before clickable, so the press ripple is drawn as a circle
                        // around the icon. Color.Unspecified keeps the icon's own colours instead
                        // of tinting it.
                        Icon(
                            imageVector = close,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable {
                                    store.onBackClick()
                                },
                            tint = Color.Unspecified
                        )
                        SpacerWidth(width = MaterialTheme.dimens.dp4)
                        Text(
                            text = stringResource(id = R.string.restaurants_filters),
                            color = darkGrey,
                            style = typography.bodyXlmediumAkrobat
                        )
                        // The weighted spacer absorbs the free width, pushing the reset text to
                        // the row's end.
                        Spacer(modifier = Modifier.weight(1f))
                        // Padding is applied after clickable, so the padded area is inside the
                        // touch target and is covered by the rounded ripple.
                        Text(
                            text = stringResource(R.string.restaurants_filter_reset),
                            modifier = Modifier
                                .clip(RoundedCornerShape(MaterialTheme.dimens.dp12))
                                .clickable {
                                    store.onResetAll()
                                }
                                .padding(MaterialTheme.dimens.dp4),
                            color = color203,
                            style = typography.bodyMnormalRoboto
                        )
                    }
                    SpacerHeight(MaterialTheme.dimens.dp4)
                    // The same number is used twice: once to choose the plural form and once, as a
                    // string, as the format argument. For example, in English 1 selects the
                    // singular wording and 5 the plural.
                    val foundPlural = state.filtersFound.value.toInt()
                    Text(
                        resources.getQuantityString(
                            R.plurals.restaurants_filter_restaurant_counts,
                            foundPlural,
                            foundPlural.toString()
                        ),
                        color = grey_65,
                        style = typography.bodySnormalRoboto
                    )
                }
                // weight(1f) gives the shadowed list all the height left between the header and
                // the footer, so the footer stays at the bottom however many widgets there are.
                ContainerWithShadow(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // Keys come from each widget's toString, so no two widgets in the list may
                        // produce the same string, because LazyColumn requires unique keys. A
                        // RatingWidgetInfo item takes a slot but draws nothing.
                        items(state.widgets, key = {
                            it.toString()
                        }) { widget ->
                            when (widget) {
                                is FilterWidget.CuisinesWidgetInfo -> {
                                    // The string passed to onFullClick tells the store which
                                    // category's full list was requested. The tags are "cuisines",
                                    // "beverages", "features", "dishes" and "types".
                                    KitchenFilterWidgetNew(
                                        filters = widget.cuisinesState,
                                        onFilterChange = store::onCuisineFilterChange,
                                        onShowAll = {
                                            store.onFullClick("cuisines")
                                        }
                                    )
                                }

                                is FilterWidget.DistanceWidgetInfo -> {
                                    // Receives the whole widget info rather than one state field,
                                    // and reports radius changes straight to the store.
                                    DistanceFilterWidgetNew(
                                        widgetInfo = widget,
                                        onChangeRadius = store::onChangeSearchRadius
                                    )
                                }

                                is FilterWidget.DrinksWidgetInfo -> {
                                    // This widget names its show-all callback full, while the
                                    // cuisine and type widgets use onShowAll.
                                    BeveragesFilterWidgetNew(
                                        filters = widget.drinksState,
                                        onFilterChange = store::onDrinkFilterChange,
                                        full = {
                                            store.onFullClick("beverages")
                                        }
                                    )
                                }

                                is FilterWidget.FeaturesWidgetInfo -> {
                                    FeaturesFilterWidgetNew(
                                        filters = widget.featuresState,
                                        onFilterChange = store::onFeatureFilterChange,
                                        full = {
                                            store.onFullClick("features")
                                        }
                                    )
                                }

                                is FilterWidget.MealsWidgetInfo -> {
                                    DishesFilterWidgetNew(
                                        filters = widget.mealsState,
                                        onFilterChange = store::onMealFilterChange,
                                        full = {
                                            store.onFullClick("dishes")
                                        }
                                    )
                                }

                                is FilterWidget.PriceWidgetInfo -> {
                                    // The currently selected price selectors go in, and each
                                    // change is reported back through store::onChangePrice.
                                    PriceFilterWidgetNew(
                                        selected = widget.selectedSelectors,
                                        changeFilter = store::onChangePrice
                                    )
                                }

                                is FilterWidget.RatingWidgetInfo -> Unit

                                is FilterWidget.TimeWidgetInfo -> {
                                    // The store itself is passed as the listener, so FilterStore
                                    // must implement the listener type that TimeFilterWidgetNew
                                    // expects.
                                    TimeFilterWidgetNew(
                                        info = widget,
                                        listener = store
                                    )
                                }

                                is FilterWidget.TypesWidgetInfo -> {
                                    TypesFilterWidgetNew(
                                        filters = widget.typesState,
                                        onFilterChange = store::onTypeFilterChange,
                                        onShowAll = {
                                            store.onFullClick("types")
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // The footer's enabled look and its text come from state, and tapping it calls
                // store.update().
                FooterFilterBottomSheetWidgetNew(
                    buttonLogicalState = state.buttonApplyState,
                    title = state.buttonApplyTitle,
                    onFindClick = { store.update() }
                )
            }
        }
    }

    /**
     * Draws a row with an icon, a title and a check box image. checkState is read during
     * composition, so a change in its value recomposes the row and swaps the image.
     */
    @Composable
    private fun CheckBoxNew(
        @DrawableRes iconId: Int,
        @StringRes titleId: Int,
        checkState: State<Boolean>,
        onCheckListener: () -> Unit
    ) {
        // The outer padding is applied before fillMaxWidth, so the row spans the full width with
        // its contents inset on every side.
        Row(
            modifier = Modifier
                .padding(MaterialTheme.dimens.dp16)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null
            )
            SpacerWidth(width = MaterialTheme.dimens.dp10)
            Text(
                text = stringResource(id = titleId),
                modifier = Modifier.weight(1f),
                color = darkGrey,
                style = typography.bodyLmediumRoboto
            )
            // Only this image is clickable, not the whole row. Its drawable switches between the
            // selected and unselected check box depending on checkState.
            Image(
                painter = painterResource(
                    id = if (checkState.value)
                        R.drawable.ic_filter_check_box_selected
                    else R.drawable.ic_filter_check_box
                ),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(MaterialTheme.dimens.dp10))
                    .clickable { onCheckListener() }
            )
        }
    }
}
