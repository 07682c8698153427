/*
 * Shows a chat date separator: the title of a ChatItemUi.Date entry as one line of centred grey
 * text that spans the full width of the chat, with vertical spacing from the theme.
 */
package restaurant.guru.presentation.screens.tab_chat.main.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import restaurant.guru.presentation.screens.tab_chat.main.models.ChatItemUi
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.getTypography
import restaurant.guru.ui.theme.greyLight

@Composable
fun DateChatWidget(data: ChatItemUi.Date) {
    // fillMaxWidth is what makes TextAlign.Center work here, because the text is centred within
    // the whole row and not just within its own width.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = MaterialTheme.dimens.dp8),
        text = data.title,
        style = getTypography().bodyMnormalRoboto,
        color = greyLight,
        textAlign = TextAlign.Center
    )
}
