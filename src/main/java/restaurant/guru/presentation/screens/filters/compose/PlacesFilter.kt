/*
 * Draws the header of the places list in Jetpack Compose: a search field, an optional notice about
 * an imprecise location, a horizontal panel of filter controls, an optional branch title and a
 * count of found restaurants. Every tap is forwarded to a PlacesIntent, either directly or through
 * the action object a chip receives. The panel items come from a list of PlacesBottomSheetState.
 * Only states with a nonzero filterNameRes become chips, and each chip picks its label from its
 * selection state. There are two panel variants: PlacesFilterPanelWidget, which has an optional
 * elevated look, and PlacesFilterBottomSheetPanelWidget, which always uses bordered chips.
 */
package restaurant.guru.presentation.screens.filters.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import restaurant.guru.R
import restaurant.guru.domain.entity.RestaurantsPager
import restaurant.guru.presentation.screens.places.intent.PlacesIntent
import restaurant.guru.presentation.screens.places.models.SortWidgetInfo
import restaurant.guru.presentation.screens.places.state.PlacesBottomSheetState
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.icons.filters
import restaurant.guru.ui.icons.map
import restaurant.guru.ui.icons.searchGray
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.aluminium
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey_65
import restaurant.guru.ui.theme.grey83
import restaurant.guru.ui.theme.grey_99
import restaurant.guru.ui.theme.gray87
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography
import restaurant.guru.ui.theme.zambezi
import restaurant.guru.utils.formatValue
import java.util.ArrayList
import java.util.Locale

/**
 * Full header. isRatings and isImpreciseGeo are passed as State so that only the readers of their
 * values recompose when they change. pager.found drives the count line at the bottom.
 */
@Composable
fun PlacesFilter(
    actionsBottomSheet: ImmutableList<PlacesBottomSheetState>,
    pager: RestaurantsPager,
    text: String,
    filialTitle: String,
    sortWidgetInfo: SortWidgetInfo,
    isRatings : State<Boolean>,
    showFilters : Boolean,
    intent: PlacesIntent,
    modalBottomSheetState : ModalBottomSheetState,
    isImpreciseGeo : State<Boolean>,
) {
    // Holds Resources, not a Context, despite its name. It is used only for the plural lookup
    // below.
    val context = LocalContext.current.resources
    Column (modifier = Modifier
        .fillMaxWidth()
        .background(color208)
    ){
        SpacerHeight(MaterialTheme.dimens.dp12)
        PlacesFilterSearchWidget(
            modifier = Modifier,
            showFilters = showFilters,
            searchText = text,
            intent = intent,
        )
        // The value is read during composition, so a change adds or removes the notice row
        // together with its spacer above it.
        if (isImpreciseGeo.value) {
            SpacerHeight(MaterialTheme.dimens.dp10)
            Row(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.dp16)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
                SpacerWidth(MaterialTheme.dimens.dp6)
                // A fixed literal text shown beside the info icon. Unlike the other labels here,
                // it does not come from resources.
                Text(
                    text = "\u0412\u0430\u0448\u0430 \u043b\u043e\u043a\u0430\u0446\u0438\u044f \u043c\u043e\u0436\u0435\u0442 \u0431\u044b\u0442\u044c \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u0430 \u043d\u0435 \u0442\u043e\u0447\u043d\u043e",
                    color = darkGrey,
                    style = typography.bodySnormalRoboto
                )
            }
        }
        // isElevated is not passed, so the panel keeps its default flat look with 16dp side
        // padding and 5dp gaps.
        PlacesFilterPanelWidget(
            modifier = Modifier
                .padding(vertical = MaterialTheme.dimens.dp10),
            actionsBottomSheet = actionsBottomSheet,
            sortWidgetInfo = sortWidgetInfo,
            isRatings = isRatings,
            intent = intent,
            modalBottomSheetState = modalBottomSheetState,
        )
        // A blank or empty title skips both the text and the spacer that follows it, so no gap is
        // left.
        if (filialTitle.isNotBlank()) {
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = filialTitle,
                color = darkGrey,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.robotoSemiBold16sp
            )
            SpacerHeight(MaterialTheme.dimens.dp6)
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_place),
                contentDescription = null,
                tint = zambezi
            )
            SpacerWidth(MaterialTheme.dimens.dp6)
            // pager.found picks the plural category, while formatValue supplies the number shown
            // in the string. The wording therefore follows the raw count even if the displayed
            // number is formatted differently.
            val text = context.getQuantityString(
                R.plurals.restaurant_counts,
                pager.found,
                pager.found.formatValue()
            )
            Text(
                text = text,
                color = zambezi,
                style = typography.bodySnormalRoboto
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp10)
    }
}

/**
 * A search field that looks like a text box but only reports taps. The trailing icon switches
 * between a filters icon and a map icon according to showFilters.
 */
@Composable
@Suppress("LongParameterList")
fun PlacesFilterSearchWidget(
    modifier: Modifier,
    showFilters: Boolean,
    searchText: String,
    intent: PlacesIntent,
) {
    // Modifier order matters here. The first 16dp padding acts as an outer margin, the background
    // and border then draw the 42dp box, and the 12dp padding after the border insets the content
    // inside it.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(42.dp)
            .background(lightsWhite, shape = RoundedCornerShape(10.dp))
            .border(
                width = 1.dp,
                color = grey_99,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 12.dp)
            .noRippleClickable {
                // The whole field is a tap target with no ripple. No text is typed here, and
                // searchText is only displayed.
                intent.onSearchClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all width left over by the icons, so a long query is cut to
        // one line with an ellipsis instead of pushing the icons out.
        Text(
            modifier = Modifier
                .weight(1f),
            text = searchText,
            color = darkGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.bodyMnormalRoboto
        )

        SpacerWidth(MaterialTheme.dimens.dp14)

        Icon(
            imageVector = searchGray,
            contentDescription = null,
            tint = aluminium
        )

        // The divider takes the row's height minus its vertical padding, which separates the
        // search icon from the switch icon.
        VerticalDivider(
            modifier = Modifier
                .padding(
                    horizontal = MaterialTheme.dimens.dp12,
                    vertical = MaterialTheme.dimens.dp6
                ),
            thickness = MaterialTheme.dimens.dp1,
            color = aluminium
        )

        // This icon has its own no-ripple click. A tap on it is handled by this inner handler
        // rather than by the field's onSearchClick.
        Icon(
            modifier = Modifier
                .width(22.dp)
                .noRippleClickable {
                    // The same callback fires whichever image is shown, whether filters or map.
                    intent.onShowMapClick()
                },
            imageVector = if (showFilters) filters else map,
            contentDescription = null,
            tint = darkGrey
        )
    }
}

/**
 * A horizontal, scrollable row of panel items. isElevated switches between a flat look and
 * shadowed pill items, and the item content is built in placesFilterPanelItems.
 */
@Composable
@Suppress("LongParameterList")
fun PlacesFilterPanelWidget(
    modifier: Modifier,
    isElevated : Boolean = false,
    actionsBottomSheet: ImmutableList<PlacesBottomSheetState>,
    sortWidgetInfo: SortWidgetInfo,
    isRatings : State<Boolean>,
    intent: PlacesIntent,
    modalBottomSheetState : ModalBottomSheetState
) {
    // This modifier is built once and shared by the filters, ratings and sort items. The chips do
    // not use it; they build their own shadow from isElevated.
    val mod = if (isElevated) {
        // The shadow is drawn before the padding and background, so it sits around a rounded pill
        // inset by a few dp.
        Modifier
            .shadow(
                elevation = 2.dp,
                shape = RoundedCornerShape(21.dp),
                ambientColor = Color.White,
                spotColor = Color.Black,

                )
            .padding(MaterialTheme.dimens.dp3)
            .background(color = lightsWhite, shape = RoundedCornerShape(21.dp))
    } else Modifier
    // Elevated items already carry their own padding around the shadow. That is why the spacing
    // drops to 0 and the side padding to 10dp in that mode.
    LazyRow(
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = if (isElevated) 10.dp else 16.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(
            if (isElevated) 0.dp else 5.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The LazyRow receiver is passed as an explicit scope, so the helper can declare items
        // outside the lambda.
        placesFilterPanelItems(actionsBottomSheet, mod, isElevated, intent, isRatings, sortWidgetInfo, modalBottomSheetState, this)
    }
}

/** The LazyRow content of PlacesFilterPanelWidget: the three fixed items, then the filter chips. */
@Suppress("LongParameterList", "UNCHECKED_CAST")
fun placesFilterPanelItems(
    list: ImmutableList<*>,
    mod: Modifier,
    isElevated: Boolean,
    intent: PlacesIntent,
    state: State<*>,
    sortWidgetInfo: SortWidgetInfo,
    modalBottomSheetState: ModalBottomSheetState,
    scope: LazyListScope
) {
    // The unchecked cast holds only while callers pass a list of PlacesBottomSheetState, as
    // PlacesFilterPanelWidget does.
    val actionsBottomSheet = list as ImmutableList<PlacesBottomSheetState>
    // Likewise, this relies on the caller's State holding a Boolean.
    val isRatings = state as State<Boolean>
    with(scope) {
        // The fixed keys keep these three items stable across recompositions. No chip key may
        // equal "filters", "ratings" or "sort", because LazyRow needs every key to be unique.
        item(key = "filters") {
            FiltersButtonItem(
                mod,
                isElevated,
                intent
            )
        }
        item(key = "ratings") {
            RatingsSortItem(
                modifierShadow = mod,
                intent = intent,
                isRatings = isRatings,
                isElevated,
                sortWidgetInfo = sortWidgetInfo
            )
        }
        item(key = "sort") {
            // SortWidgetItem's result is invoked with this item scope to emit the sort control.
            SortWidgetItem(
                sortWidgetInfo = sortWidgetInfo,
                modifierShadow =  mod,
                intent = intent,
                modalBottomSheetState = modalBottomSheetState
            )(this)
        }

        // Only states that have a filter name are shown as chips
        items(
            items = actionsBottomSheet.filter { it.filterNameRes != 0 },
            key = { it.toString() }
        ) { state ->
            FilterItem(
                isElevated,
                state,
                SortItemShowBottomSheetAction(intent, state, modalBottomSheetState)
            )
        }
    }
}

/** The restart of PlacesFilterPanelWidget: draws it again into [composer] (see PlacesFilterRestart). */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
fun restartPlacesFilterPanelWidget(
    modifier: Modifier,
    isElevated: Boolean,
    list: ImmutableList<*>,
    info: SortWidgetInfo,
    state: State<*>,
    intent: PlacesIntent,
    sheetState: ModalBottomSheetState,
    changed: Int,
    changedMask: Int,
    composer: Composer,
    force: Int
) = PlacesFilterRestart.panelWidget(modifier, isElevated, list, info, state, intent, sheetState, composer, changed, changedMask)

/**
 * The bottom sheet variant is always flat. It uses 16dp side padding, 4dp gaps and bordered chips,
 * and each chip tap calls intent.showBottomSheet directly.
 */
@Composable
@Suppress("LongParameterList")
fun PlacesFilterBottomSheetPanelWidget(
    modifier: Modifier,
    actionsBottomSheet: ImmutableList<PlacesBottomSheetState>,
    sortWidgetInfo: SortWidgetInfo,
    isRatings : State<Boolean>,
    intent: PlacesIntent,
    modalBottomSheetState : ModalBottomSheetState
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = MaterialTheme.dimens.dp16
        ),
        horizontalArrangement = Arrangement.spacedBy(
            MaterialTheme.dimens.dp4
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        item(key = "filters") {
            // The icon item is built first and then invoked with the item scope to emit it.
            PlacesFilterBottomSheetPanelItemIcon(intent)(this)
        }
        item(key = "ratings") {
            // The ratings item reads isRatings inside this item, so a change recomposes only this
            // entry.
            PlacesFilterBottomSheetPanelItemRatings(
                intent = intent,
                sortWidgetInfo = sortWidgetInfo,
                isRatings = isRatings
            )(this)
        }
        item(key = "sort") {
            // with(...) { invoke() } calls the built sort content in place.
            with(SortWidgetItemContent(
                sortWidgetInfo = sortWidgetInfo,
                intent = intent,
                modalBottomSheetState = modalBottomSheetState
            )) { invoke() }
        }

        // Only states that have a filter name are shown as chips
        items(
            items = actionsBottomSheet.filter { it.filterNameRes != 0 },
            key = { it.toString() }
        ) { state ->
            FilterBottomSheetItem(
                state = state,
                onClick = { intent.showBottomSheet(state, modalBottomSheetState) }
            )
        }
    }
}

/**
 * Builds the label of the work-time chip. A set hour range comes first, then the "now" flag, then
 * the filter name. The precondition is that when startTimeIndex is not -1, both hour indexes are
 * in 0..23 and dayIndex is within the day array, or the lookup throws.
 */
@Composable
private fun selectedTimeTitle(state: PlacesBottomSheetState.WorkTimeFilterBottomSheetState): String {
    // These are the short day names, indexed by dayIndex.
    val daysStr = stringArrayResource(R.array.days_of_the_week_short)
    // The list is rebuilt on each composition, with one label per hour of the day.
    val hours: MutableList<String> = ArrayList(24)
    for (i in 0..23) {
        // Pads to two digits with the default locale, for example 7 gives "07:00" and 23 gives
        // "23:00".
        hours.add(String.format(Locale.getDefault(), "%02d", i) + ":00")
    }
    return if (state.startTimeIndex != -1) {
        // Example: with startTimeIndex 9, endTimeIndex 18 and dayIndex 0, the label is
        // "09:00-18:00, " followed by the first short day name.
        hours[state.startTimeIndex] + "-" + hours[state.endTimeIndex] + ", " + daysStr[state.dayIndex]
    } else if (state.selected) {
        // No range is set but the filter is selected, so the "open now" string is used.
        stringResource(R.string.restaurants_filter_work_time_now)
    } else {
        // Nothing is selected, so the plain filter name is shown.
        stringResource(state.filterNameRes)
    }
}

/**
 * Builds the label of the distance chip. Int.MIN_VALUE marks "no title resource", and a real
 * resource id takes priority over the text title.
 */
@Composable
private fun selectedDistanceTitle(state: PlacesBottomSheetState.DistanceFilterBottomSheetState) =
    if (state.selectedTitleRes != Int.MIN_VALUE) {
        stringResource(state.selectedTitleRes)
    } else if (state.selected) {
        // Used when the filter is selected without a title resource.
        state.selectedTitle
    } else {
        stringResource(state.filterNameRes)
    }

/**
 * A chip for the bottom sheet panel. It has a thin grey border, and its text and icon turn
 * color203 when the state is selected.
 */
@Composable
internal fun FilterBottomSheetItem(
    state: PlacesBottomSheetState,
    onClick:() -> Unit
) {
    // clip follows the border so the ripple stays inside the rounded shape. clickable precedes the
    // padding, so the padding area is also tappable.
    Row(modifier = Modifier
        .height(MaterialTheme.dimens.dp32)
        .border(
            width = MaterialTheme.dimens.dp1,
            color = grey83,
            shape = RoundedCornerShape(MaterialTheme.dimens.dp21)
        )
        .clip(RoundedCornerShape(MaterialTheme.dimens.dp21))
        .clickable(onClick = onClick)
        .padding(
            horizontal = MaterialTheme.dimens.dp12,
            vertical = MaterialTheme.dimens.dp6
        ),
        verticalAlignment = Alignment.CenterVertically) {
            // Work-time and distance states have their own labels. Every other state uses the
            // generic rules below, and the branches are tried in order.
            Text(
                text = when (state) {
                    is PlacesBottomSheetState.WorkTimeFilterBottomSheetState -> selectedTimeTitle(state)
                    is PlacesBottomSheetState.DistanceFilterBottomSheetState -> selectedDistanceTitle(state)
                    else -> when {
                        // Example: selectedCount 3 with selectedTitle "A" formats the string with
                        // "A" and 2, meaning the first pick plus the number of other picks.
                        state.selected && state.selectedCount > 1 && state.selectedTitle.isNotBlank() -> {
                            stringResource(
                                R.string.selected_filter_with_number,
                                state.selectedTitle,
                                state.selectedCount.minus(1)
                            )
                        }

                        // This branch covers a single selection, or a count of 1 or less with a
                        // title, which shows the title alone.
                        state.selected && state.selectedTitle.isNotBlank() -> {
                            state.selectedTitle
                        }

                        else -> {
                            // This is reached when the state is not selected or its title is
                            // blank.
                            stringResource(state.filterNameRes)
                        }
                    }
                },
                color = if (state.selected) color203 else darkGrey,
                style = typography.bodySmediumRoboto
            )
            SpacerWidth(MaterialTheme.dimens.dp6)
            Icon(
                painter = painterResource(R.drawable.ic_show),
                contentDescription = null,
                tint = if (state.selected) color203 else grey_65
            )
        }
}

/**
 * A chip for the main panel. It has the same label rules as FilterBottomSheetItem but adds a white
 * background and an optional shadow.
 */
@Composable
internal fun FilterItem(
    isElevated : Boolean = false,
    state: PlacesBottomSheetState,
    onClick: () -> Unit
) {
    // then() adds the shadow and its padding only when elevated. The chip size, background and
    // border are applied inside that padding.
    Row(modifier = Modifier
        .then(
            if (isElevated) {
                Modifier
                    .shadow(
                        elevation = MaterialTheme.dimens.dp2,
                        shape = RoundedCornerShape(MaterialTheme.dimens.dp21),
                        ambientColor = Color.White,
                        spotColor = Color.Black,
                    )
                    .padding(MaterialTheme.dimens.dp3)
            } else {
                Modifier
            }
        )
        .height(MaterialTheme.dimens.dp32)
        .background(color = lightsWhite, shape = RoundedCornerShape(MaterialTheme.dimens.dp21))
        .border(
            width = MaterialTheme.dimens.dp1,
            color = if (state.selected) color203 else if (isElevated.not()) gray87 else lightsWhite,
            shape = RoundedCornerShape(MaterialTheme.dimens.dp21)
        )
        .clip(RoundedCornerShape(MaterialTheme.dimens.dp21))
        .clickable(onClick = onClick)
        .padding(
            horizontal = MaterialTheme.dimens.dp12,
            vertical = MaterialTheme.dimens.dp6
        ),
        verticalAlignment = Alignment.CenterVertically) {
        // The label logic is the same as in FilterBottomSheetItem, so a change to one should be
        // mirrored in the other.
        Text(
            text = when (state) {
                is PlacesBottomSheetState.WorkTimeFilterBottomSheetState -> selectedTimeTitle(state)
                is PlacesBottomSheetState.DistanceFilterBottomSheetState -> selectedDistanceTitle(state)
                else -> when {
                    // Example: selectedCount 2 with a non-blank title shows the title together
                    // with 1.
                    state.selected && state.selectedCount > 1 && state.selectedTitle.isNotBlank() -> {
                        stringResource(
                            R.string.selected_filter_with_number,
                            state.selectedTitle,
                            state.selectedCount.minus(1)
                        )
                    }

                    state.selected && state.selectedTitle.isNotBlank() -> {
                        state.selectedTitle
                    }

                    else -> {
                        stringResource(state.filterNameRes)
                    }
                }
            },
            color = if (state.selected) color203 else darkGrey,
            style = typography.bodySmediumRoboto
        )
        SpacerWidth(MaterialTheme.dimens.dp6)
        // The icon tint follows the selection the same way the text color does.
        Icon(
            painter = painterResource(id = R.drawable.ic_show),
            contentDescription = null,
            tint = if (state.selected) color203 else grey_65
        )
    }
}
