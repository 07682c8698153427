/*
 * Renders the work-time section of the filters screen as two near-identical composables that
 * differ only in the type of their info parameter. Each one reads the current selector from info
 * and shows a header row and three mutually exclusive radio options: Any, Now and Current. Only
 * when the selector is a Current does it add a bordered panel of three pickers, fed by the days,
 * start-hour and end-hour lists taken from info. Nothing here changes state itself: every tap or
 * picker change goes to the listener, and the screen shows it only after info.selectorState is
 * updated and the composable runs again.
 */
package restaurant.guru.presentation.screens.filters.all.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.presentation.screens.filters.all.models.FilterWidget
import restaurant.guru.presentation.screens.filters.all.models.TimeFilterWidgetInfo
import restaurant.guru.ui.picker.Picker
import restaurant.guru.ui.radio.RadioButton
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color207
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.getDimens
import restaurant.guru.ui.theme.getTypography
import restaurant.guru.ui.theme.lightsGrey

/**
 * This variant takes FilterWidget.TimeWidgetInfo. Its body matches TimeFilterWidget step for step,
 * so a layout change made in one has to be repeated in the other.
 */
@Composable
fun TimeFilterWidgetNew(info: FilterWidget.TimeWidgetInfo,
    listener: TimeFilterWidgetListener) {
    // This destructuring is positional. The first three component functions of info must return
    // days, start hours and end hours in that order, or the pickers below receive the wrong lists.
    val (days, startHours, endHours) = info
    // The value is read once, so all three radio buttons and the panel are decided from the same
    // selector during this composition pass.
    val selectorValue = info.selectorState.value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.getDimens().dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(id = R.drawable.ic_filter_work_time), contentDescription = null)
            SpacerWidth(width = MaterialTheme.getDimens().dp10)
            Text(
                text = stringResource(id = R.string.restaurants_filter_work_time),
                color = darkGrey,
                style = getTypography().bodyLmediumRoboto
            )
        }
        SpacerHeight(height = MaterialTheme.getDimens().dp10)
        // Any and Now are matched with equality, but Current is matched by type further down.
        // Current carries three indices, and any instance of it counts as selected.
        val isAny = selectorValue == TimeFilterSelector.Any
        RadioButton(
            name = stringResource(id = R.string.restaurants_filter_work_time_any),
            checked = isAny,
            select = {
                listener.onSelectorChanged(TimeFilterSelector.Any)
            })
        SpacerHeight(height = MaterialTheme.getDimens().dp10)
        val isNow = selectorValue == TimeFilterSelector.Now
        RadioButton(
            name = stringResource(id = R.string.restaurants_filter_work_time_now),
            checked = isNow,
            select = {
                listener.onSelectorChanged(TimeFilterSelector.Now)
            })
        SpacerHeight(height = MaterialTheme.getDimens().dp10)
        val isCurrent = selectorValue is TimeFilterSelector.Current
        // Picking this option always sends a new Current(0, 23, 0). Indices chosen earlier are
        // therefore not restored when the user switches away and comes back.
        RadioButton(
            name = stringResource(id = R.string.restaurants_filter_work_time_current),
            checked = isCurrent,
            select = {
                listener.onSelectorChanged(TimeFilterSelector.Current(0, 23, 0))
            })
        // The pickers exist only inside this branch. Under Any or Now, none of them is composed
        // and none of their callbacks can fire.
        if (isCurrent) {
            SpacerHeight(height = MaterialTheme.getDimens().dp10)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        MaterialTheme.getDimens().dp1, lightsGrey,
                        shape = RoundedCornerShape(MaterialTheme.getDimens().dp10)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A Box draws its children in order. This dp42-high band in color207 is drawn
                // first, and the Row after it is laid on top. The outer Box centres both, so the
                // band sits behind the middle of the pickers.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(MaterialTheme.getDimens().dp42)
                        .background(color207)
                )
                // The five children each have weight 0.2f, so they split the width into equal
                // fifths: start picker, dash, end picker, empty gap, day picker. Changing one
                // weight changes the proportions of all of them.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This cast depends on the enclosing isCurrent check, which tested this same
                    // local selectorValue. Moved outside that branch, it would throw
                    // ClassCastException while Any or Now is selected.
                    val current = selectorValue as TimeFilterSelector.Current
                    // The stored index is passed only as initialIndex. The user's choice comes
                    // back through onStartHourInTimeChanged, and nothing is written into current
                    // here.
                    Picker(initialIndex = current.startHourIndex, items = startHours, onValueChange = {
                        listener.onStartHourInTimeChanged(it)
                    }, modifier = Modifier.weight(0.2f))
                    // This slot holds a fixed 5dp by 1dp dark line, centred in its fifth of the
                    // row, that separates the start and end pickers.
                    Box(
                        modifier = Modifier.weight(0.2f),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .background(darkGrey)
                                .width(5.dp)
                                .height(1.dp), )
                    }
                    // The end-hour picker reads its starting position from current.endHourIndex
                    // and reports changes through onEndHourInTimeChanged.
                    Picker(initialIndex = current.endHourIndex, items = endHours, onValueChange = {
                        listener.onEndHourInTimeChanged(it)
                    }, modifier = Modifier.weight(0.2f))
                    // The Spacer gets its width from its weight. The 1dp height only gives it a
                    // size, so the fourth fifth of the row stays empty between the hour pickers
                    // and the day picker.
                    Spacer(
                        modifier = Modifier
                            .weight(0.2f)
                            .height(MaterialTheme.getDimens().dp1) )
                    // The day picker starts at current.dayIndex, uses the days list from info, and
                    // forwards each change to onDaysInTimeChanged.
                    Picker(initialIndex = current.dayIndex, items = days, onValueChange = {
                        listener.onDaysInTimeChanged(it)
                    }, modifier = Modifier.weight(0.2f))
                }
            }
        }
    }
}

/**
 * This variant has the same layout and callbacks as TimeFilterWidgetNew but takes
 * TimeFilterWidgetInfo. Its destructuring likewise depends on that type's component order.
 */
@Composable
fun TimeFilterWidget(
    info: TimeFilterWidgetInfo,
    listener: TimeFilterWidgetListener
) {
    val (days, startHours, endHours) = info
    val selectorValue = info.selectorState.value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.getDimens().dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_work_time),
                contentDescription = null
            )
            SpacerWidth(width = MaterialTheme.getDimens().dp10)
            Text(
                text = stringResource(id = R.string.restaurants_filter_work_time),
                color = darkGrey,
                style = getTypography().bodyLmediumRoboto
            )
        }
        SpacerHeight(height = MaterialTheme.getDimens().dp10)
        val isAny = selectorValue == TimeFilterSelector.Any
        RadioButton(
            name = stringResource(id = R.string.restaurants_filter_work_time_any),
            checked = isAny,
            select = {
                listener.onSelectorChanged(TimeFilterSelector.Any)
            })
        SpacerHeight(height = MaterialTheme.getDimens().dp10)
        val isNow = selectorValue == TimeFilterSelector.Now
        RadioButton(
            name = stringResource(id = R.string.restaurants_filter_work_time_now),
            checked = isNow,
            select = {
                listener.onSelectorChanged(TimeFilterSelector.Now)
            })
        SpacerHeight(height = MaterialTheme.getDimens().dp10)
        val isCurrent = selectorValue is TimeFilterSelector.Current
        RadioButton(
            name = stringResource(id = R.string.restaurants_filter_work_time_current),
            checked = isCurrent,
            select = {
                listener.onSelectorChanged(TimeFilterSelector.Current(0, 23, 0))
            })
        // As in the other variant, the pickers are composed only while the selector is a Current.
        if (isCurrent) {
            SpacerHeight(height = MaterialTheme.getDimens().dp10)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        MaterialTheme.getDimens().dp1, lightsGrey,
                        shape = RoundedCornerShape(MaterialTheme.getDimens().dp10)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Drawn before the Row, so this band ends up behind the pickers rather than
                // covering them.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(MaterialTheme.getDimens().dp42)
                        .background(color207)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The cast is backed only by the isCurrent check on this same selectorValue.
                    val current = selectorValue as TimeFilterSelector.Current
                    Picker(
                        initialIndex = current.startHourIndex,
                        items = startHours,
                        onValueChange = {
                            listener.onStartHourInTimeChanged(it)
                        },
                        modifier = Modifier.weight(0.2f)
                    )
                    // This is the dash slot between the start-hour and end-hour pickers, which
                    // takes one fifth of the width like its siblings.
                    Box(
                        modifier = Modifier.weight(0.2f),
                        contentAlignment = Alignment.Center
                    ) {
                        Box(
                            modifier = Modifier
                                .background(darkGrey)
                                .width(5.dp)
                                .height(1.dp),
                        )
                    }
                    Picker(
                        initialIndex = current.endHourIndex,
                        items = endHours,
                        onValueChange = {
                            listener.onEndHourInTimeChanged(it)
                        },
                        modifier = Modifier.weight(0.2f)
                    )
                    // This leaves an empty fifth of the row before the day picker, with its width
                    // set by the weight.
                    Spacer(
                        modifier = Modifier
                            .weight(0.2f)
                            .height(MaterialTheme.getDimens().dp1),
                    )
                    // The day picker reports through onDaysInTimeChanged, and its index comes from
                    // the Current that was checked above.
                    Picker(initialIndex = current.dayIndex, items = days, onValueChange = {
                        listener.onDaysInTimeChanged(it)
                    }, modifier = Modifier.weight(0.2f))
                }
            }
        }
    }
}
