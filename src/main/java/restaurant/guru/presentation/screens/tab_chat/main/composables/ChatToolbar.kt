/*
 * Draws the chat screen's top bar, with a title on the left and a history icon and a clear-chat
 * icon at the right edge. Taps are passed to ChatStore callbacks, and the toolbar keeps no state
 * of its own. The history popup is shown while the isPopUpVisible State passed in is true, so it
 * stays open until whoever owns that State sets it to false. The popup lists the given histories
 * in a scrollable column with a capped height.
 */
package restaurant.guru.presentation.screens.tab_chat.main.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup

import restaurant.guru.R
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatHistoryItemUi
import restaurant.guru.presentation.screens.tab_chat.main.store.ChatStore
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.greyLight
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

/**
 * Lays out the title and RightButtons in one full-width row and passes its three parameters on
 * unchanged.
 */
@Composable
fun ChatToolbar(
    store: ChatStore,
    histories: List<ChatHistoryItemUi>,
    isPopUpVisible: State<Boolean>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color208)
            .padding(
                horizontal = MaterialTheme.dimens.dp16,
                vertical = MaterialTheme.dimens.dp12
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.chat_toolbar_title),
            color = darkGrey,
            style = typography.titleAkrobatH5,
        )

        // The weighted spacer takes all the width left over, which pushes RightButtons against the
        // end padding however long the title is.
        Spacer(modifier = Modifier.weight(1f))

        RightButtons(store, histories, isPopUpVisible)
    }

}

@Composable
private fun RightButtons(
    store: ChatStore,
    histories: List<ChatHistoryItemUi>,
    isPopUpVisible: State<Boolean>,
) {
    // Popup takes its offset in pixels, while dimens are in dp, so dp30 is converted with the
    // current density. At density 2.0, 30dp becomes 60px, and toInt then drops any fraction.
    val density = LocalDensity.current
    val offsetY = with(density) { MaterialTheme.dimens.dp30.toPx() }
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The history icon exists only while there is at least one history entry. It animates in
        // and out as the list becomes non-empty or empty, and tapping it calls onHistoryClick.
        AnimatedVisibility(histories.isNotEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.ic_history_20),
                contentDescription = null,
                modifier = Modifier
                    .noRippleClickable { store.onHistoryClick() }
            )
        }


        // This gap is always laid out, even while the history icon is hidden, so the clear icon
        // never moves.
        SpacerWidth(MaterialTheme.dimens.dp10)

        // The clear icon is always shown and forwards taps to onClearClick.
        Image(
            painter = painterResource(id = R.drawable.ic_clear_chat_20),
            contentDescription = null,
            modifier = Modifier
                .noRippleClickable { store.onClearClick() }
        )

        // Reading value here makes this composable recompose when the State changes. The popup
        // exists in the composition only while the State is true, and it is shifted down by
        // offsetY and not sideways.
        if (isPopUpVisible.value)
            Popup(
                offset = IntOffset(0, offsetY.toInt()),
                onDismissRequest = { store.onCloseHistory() },
            ) {
                // Padding comes first, so the 80% width is taken from what remains after the end
                // inset. Shadow and clip use the same corner radius so the shadow follows the
                // clipped outline, and placing shadow before clip keeps the shadow outside the
                // clipped area.
                Column(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = MaterialTheme.dimens.dp16, bottom = 0.dp)
                        .fillMaxWidth(0.8f)
                        .shadow(
                            elevation = MaterialTheme.dimens.dp4,
                            shape = RoundedCornerShape(MaterialTheme.dimens.dp10)
                        )
                        .clip(RoundedCornerShape(MaterialTheme.dimens.dp10)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.chat_story_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color208)
                            .padding(
                                horizontal = MaterialTheme.dimens.dp20,
                                vertical = MaterialTheme.dimens.dp14,
                            ),
                        color = darkGrey,
                        style = typography.bodyLmediumRoboto
                    )

                    // The height is capped at dp195 and the column scrolls, so long lists scroll
                    // inside the popup instead of growing it. Every entry is composed at once, not
                    // lazily.
                    Column(
                        modifier = Modifier
                            .heightIn(max = MaterialTheme.dimens.dp195)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The clickable modifier comes before the padding, so the whole row width,
                        // including the horizontal padding, reacts to taps. Each tap passes that
                        // row's item to onItemHistoryClick.
                        histories.forEachIndexed { i, it ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(lightsWhite)
                                    .clickable { store.onItemHistoryClick(it) }
                                    .padding(horizontal = MaterialTheme.dimens.dp20),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                SpacerHeight(MaterialTheme.dimens.dp16)
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The weight gives the title only the width the date leaves
                                    // free, so a long title is cut to one line with an ellipsis
                                    // while the date always shows in full.
                                    Text(
                                        text = it.title,
                                        modifier = Modifier.weight(1f),
                                        color = darkGrey,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = typography.bodyMnormalRoboto
                                    )

                                    Text(
                                        text = it.date,
                                        color = greyLight,
                                        style = typography.bodyMnormalRoboto
                                    )
                                }
                                SpacerHeight(MaterialTheme.dimens.dp10)
                                // Dividers appear only between entries, and the last entry gets an
                                // extra 10dp of space instead. For example, with three entries,
                                // dividers follow the first and second entries only.
                                if (i == histories.lastIndex)
                                    SpacerHeight(MaterialTheme.dimens.dp10)
                                else
                                    HorizontalDivider(modifier = Modifier.fillMaxWidth())
                            }
                        }
                    }
                }
            }
    }
}
