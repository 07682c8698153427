/*
 * Renders one outgoing chat message as a dark bubble pinned to the right edge of the row, no wider
 * than 80% of the screen, with the message text followed by its time and a check icon. The preview
 * stacks a long message and a short one to show both the wrapped and the compact layouts.
 */
package restaurant.guru.presentation.screens.tab_chat.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import restaurant.guru.R
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatItemUi
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography
import restaurant.guru.ui.theme.whiteSmoke

/**
 * Shows the widget on a light background, once with a long wrapped text and once with a single
 * word, so the bubble's width cap and its shrink-to-content behavior can be compared.
 */
@Composable
private fun UserMessageWidgetPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(whiteSmoke)
            .padding(MaterialTheme.dimens.dp16)
            .fillMaxSize()
    ) {
        UserMessageWidget(
            ChatItemUi.UserMessage(
                LoremIpsum(20).values.joinToString(),
                "17:13"
            )
        )
        SpacerHeight(MaterialTheme.dimens.dp8)
        UserMessageWidget(
            ChatItemUi.UserMessage(
                "Дубна",
                "17:13"
            )
        )
    }
}

@Composable
fun UserMessageWidget(
    data: ChatItemUi.UserMessage,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp // Ширина экрана
    // screenWidthDp is an Int in dp, so for a 360 dp screen this gives 360 * 0.8 = 288.0, i.e.
    // 288.dp as the bubble's maximum width.
    val maxWidth = (screenWidth * 0.8).dp
    Box(
        modifier = Modifier.fillMaxWidth(), // Занимает всю доступную ширину
        contentAlignment = Alignment.CenterEnd // Выравнивание контента к правому краю
    ) {
        // The top-end corner uses dp4 while the others use dp16, so the corner nearest the right
        // edge is the sharp one.
        Row(
            modifier = Modifier
                .widthIn(max = maxWidth)
                .background(
                    color = darkGrey,
                    shape = RoundedCornerShape(
                        topStart = MaterialTheme.dimens.dp16,
                        topEnd = MaterialTheme.dimens.dp4,
                        bottomStart = MaterialTheme.dimens.dp16,
                        bottomEnd = MaterialTheme.dimens.dp16
                    )
                )
                .padding(
                    start = MaterialTheme.dimens.dp16,
                    top = MaterialTheme.dimens.dp12,
                    end = MaterialTheme.dimens.dp12,
                    bottom = MaterialTheme.dimens.dp8
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight with fill = false lets the text shrink so the time and icon always fit inside
            // maxWidth, yet a short text keeps only its own width and the bubble hugs it instead
            // of stretching to 80%.
            Text(
                text = data.content,
                modifier = Modifier
                    .weight(1f, fill = false)
                    .align(Alignment.CenterVertically)
                    .padding(bottom = MaterialTheme.dimens.dp4),
                color = whiteSmoke,
                style = typography.bodyMnormalRoboto
            )
            SpacerWidth(MaterialTheme.dimens.dp8)
            // Aligned to the bottom of the bubble's row, so with multi-line text the time and icon
            // sit beside the last line rather than the middle.
            Row(
                modifier = Modifier
                    .align(Alignment.Bottom),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = data.time,
                    modifier = Modifier
                        .padding(bottom = MaterialTheme.dimens.dp2),
                    color = color208,
                    style = typography.bodySnormalRoboto
                )
                SpacerWidth(MaterialTheme.dimens.dp4)
                // Color.Unspecified keeps the drawable's own colors, and the null description
                // leaves the icon out of accessibility announcements.
                Icon(
                    painter = painterResource(R.drawable.ic_chat_cheked),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}
