/*
 * Draws one AI chat message as a start-aligned row: an icon, then a column holding a bubble and
 * one tappable pill per button entry. The bubble shows either the reply text with its time, or,
 * while loading, optional text followed by WaitDotsAnim. The widget keeps no state of its own: it
 * redraws from the ChatItemUi.AIMessage it is given, and a pill tap hands that button's model to
 * the intent. The private loading helper receives the bubble's RowScope so it can use row-only
 * modifiers. A preview stacks several message variants.
 */
package restaurant.guru.presentation.screens.tab_chat.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.domain.entity.chat.ChatMessageButtonType
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.screens.tab_chat.main.models.AiMessageButtonUi
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatItemUi
import restaurant.guru.ui.noRippleClickable
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.greyLight
import restaurant.guru.ui.theme.typography
import restaurant.guru.ui.theme.whiteSmoke

/**
 * Renders a single message from its data; the only outward effect is the button callback on the
 * intent.
 */
@Composable
fun AiMessageWidget(data: ChatItemUi.AIMessage, intent: AiMessageWidgetIntent) {
    // Caps the icon-plus-bubble row at 80% of the screen width; on a 400 dp wide screen that is
    // 320 dp, and the bubble gets whatever is left after the icon and the 8 dp spacer.
    val maxWidth = (LocalConfiguration.current.screenWidthDp * 0.8).dp

    // The full-width box with CenterStart alignment pins a narrower message to the start edge
    // instead of centring it.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ) {

        // widthIn sets only a maximum, so short replies shrink to their content while long ones
        // wrap at the cap.
        Row(
            modifier = Modifier.widthIn(max = maxWidth)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_ai),
                contentDescription = null,
                tint = Color.Unspecified
            )

            SpacerWidth(MaterialTheme.dimens.dp8)

            // IntrinsicSize.Max makes the column as wide as its widest child, so the bubble and
            // every fillMaxWidth pill end up the same width.
            Column(modifier = Modifier.width(IntrinsicSize.Max)) {
                // The small top-start corner (4 dp against 16 dp elsewhere) marks the bubble's
                // corner next to the icon.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = color208, shape = RoundedCornerShape(
                                topStart = MaterialTheme.dimens.dp4,
                                topEnd = MaterialTheme.dimens.dp16,
                                bottomEnd = MaterialTheme.dimens.dp16,
                                bottomStart = MaterialTheme.dimens.dp16,
                            )
                        )
                        .padding(
                            start = MaterialTheme.dimens.dp16,
                            top = MaterialTheme.dimens.dp12,
                            end = MaterialTheme.dimens.dp12,
                            bottom = MaterialTheme.dimens.dp8
                        )
                ) {

                    // While loading, the time is not shown; otherwise the text and the time sit
                    // side by side.
                    if (data.isLoading) {
                        // Passing this hands over the enclosing RowScope, which the helper needs
                        // for align.
                        AiMessageLoading(this, data.content)
                    } else {

                        // A weight with fill = false lets short text keep its natural width, so
                        // the time sits right beside it. Long text takes only the space left after
                        // the time is measured, so it wraps instead of pushing the time out.
                        Text(
                            modifier = Modifier
                                .weight(1f, false)
                                .align(Alignment.CenterVertically)
                                .padding(bottom = MaterialTheme.dimens.dp4)
                            ,
                            text = data.content,
                            style = typography.bodyMnormalRoboto,
                            color = darkGrey
                        )

                        SpacerWidth(MaterialTheme.dimens.dp8)

                        // Bottom alignment keeps the time level with the last line of multi-line
                        // text.
                        Text(
                            modifier = Modifier.align(Alignment.Bottom),
                            text = data.time,
                            style = typography.bodySnormalRoboto,
                            color = greyLight
                        )
                    }
                }

                // Each entry is drawn whatever its chatMessageButtonType, with a 6 dp gap above
                // it; an empty list leaves only the bubble.
                data.button.forEach {
                    SpacerHeight(MaterialTheme.dimens.dp6)
                    // Clip comes before background so the fill is rounded. The click modifier
                    // comes before padding so the padded area is tappable too.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(MaterialTheme.dimens.dp16))
                            .background(color = color208)
                            .noRippleClickable {
                                // it is the AiMessageButtonUi of this pill, passed on unchanged.
                                intent.onAiMessageWidgetButtonClick(it)
                            }
                            .padding(
                                vertical = MaterialTheme.dimens.dp8,
                                horizontal = MaterialTheme.dimens.dp16
                            )
                        ,
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = it.title,
                            style = typography.bodyMnormalRoboto,
                            color = greyLight
                        )
                    }
                }
            }
        }
    }
}

/**
 * Takes the scope as a parameter because RowScope.align is only reachable inside that scope;
 * with(scope) below opens it for the modifier chain.
 */
@Composable
private fun AiMessageLoading(scope: RowScope, content: String) {
    Row(
        modifier = with(scope) {
            Modifier
                .padding(
                    top = MaterialTheme.dimens.dp2,
                    bottom = MaterialTheme.dimens.dp6
                )
                .align(Alignment.CenterVertically)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Empty or whitespace-only content, such as "" or " ", shows the dots alone with no text
        // or spacer.
        if (!content.isBlank()) {
            // The non-filling weight leaves room for the dots, so long text wraps before it can
            // push them off the row.
            Text(
                modifier = Modifier.weight(1f, false),
                text = content,
                style = typography.bodyMnormalRoboto,
                color = darkGrey
            )

            SpacerWidth(MaterialTheme.dimens.dp8)
        }
        // The dots are drawn in every loading case, with or without text.
        WaitDotsAnim()
    }
}

/**
 * Stacks five variants on a whiteSmoke background with 8 dp gaps.
 */
@Preview(showBackground = true)
@Composable
fun AiMessageWidgetPreview() {
    Column(
        modifier = Modifier
            .background(whiteSmoke)
            .padding(MaterialTheme.dimens.dp16)
            .fillMaxSize()
    ) {
        // Long wrapping text with two pills, which shows that both pills take the bubble's width.
        AiMessageWidget(
            data = ChatItemUi.AIMessage(
                content = LoremIpsum(20).values.joinToString(),
                time = "17:13",
                button = listOf(
                    AiMessageButtonUi(
                        title = "View or edit on map",
                        deeplink = "",
                        chatMessageButtonType = ChatMessageButtonType.Default,
                        location = Location(0.0, 0.0)
                    ), AiMessageButtonUi(
                        title = "Подтвердить",
                        deeplink = "",
                        chatMessageButtonType = ChatMessageButtonType.Default,
                        location = Location(0.0, 0.0)
                    )
                )
            ),
            {}
        )

        SpacerHeight(MaterialTheme.dimens.dp8)

        // A button of type Hidden, which this widget still draws as a pill.
        AiMessageWidget(
            data = ChatItemUi.AIMessage(
                content = "Hi",
                time = "17:13",
                button = listOf(
                    AiMessageButtonUi(
                        title = "Подтвердить",
                        deeplink = "",
                        chatMessageButtonType = ChatMessageButtonType.Hidden,
                        location = Location(0.0, 0.0)
                    )
                )
            ),
            {}
        )

        SpacerHeight(MaterialTheme.dimens.dp8)

        // An empty button list, so only the bubble appears.
        AiMessageWidget(
            data = ChatItemUi.AIMessage(
                content = "Hi",
                time = "17:13",
                button = emptyList()
            ),
            {}
        )
        SpacerHeight(MaterialTheme.dimens.dp8)
        // The positional true and emptyList() fill the constructor parameters that follow content
        // and time.
        AiMessageWidget(
            data = ChatItemUi.AIMessage(
                content = "Отобрали рестораны по вашему запросу, как Чайник на море — заваривайтесь приключениями и наслаждайтесь подбором",
                time = "17:13",
                true,
                emptyList()
            ),
            {}
        )

        SpacerHeight(MaterialTheme.dimens.dp8)

        AiMessageWidget(
            data = ChatItemUi.AIMessage(
                content = "Searching",
                time = "17:13",
                true,
                emptyList()
            ),
            {}
        )
    }
}
