/*
 * Shows a sheet where the user picks one of five reasons, may type a comment, and sends both for
 * the given id. This composable owns all shared state: the comment text, the editor's scroll
 * position and the chosen index. The reason rows write to that index, and the editor reads and
 * writes the text. The send button reads both and passes them to onSendReview, then closes the
 * sheet. Sending does nothing until a reason is picked, and the comment may be left empty.
 */
package restaurant.guru.presentation.screens.review.reviews.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import restaurant.guru.R
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.typography

@Composable
fun ReviewBottomSheetContent(
    id: String,
    onSendReview: (String, String, String) -> Unit,
    onClose: () -> Unit,
) {
    // These states are held here, not in the editor object, so the typed text and scroll position
    // survive recomposition. The send button reads its text from this same state.
    val textFieldState = rememberTextFieldState()
    val editorScrollState = rememberScrollState()
    // -1 while no complaint reason is chosen
    val selectedIndex = remember { mutableIntStateOf(-1) }
    // Modifier order matters. IME and navigation-bar padding come first, so the sheet rises above
    // the keyboard and system bar. The white background is drawn after the 16dp padding, so that
    // padding stays outside it. Only the top two corners are rounded, because the two positional
    // dp arguments set topStart and topEnd.
    Column(
        Modifier
            .imePadding()
            .navigationBarsPadding()
            .padding(MaterialTheme.dimens.dp16)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(
                lightsWhite,
                RoundedCornerShape(10.dp, 10.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // Closes the sheet without sending. With End alignment the icon sits at the right, while
        // full-width children are unaffected.
        Image(
            painter = painterResource(R.drawable.ic_cross),
            modifier = Modifier
                .clickable { onClose() },
            contentDescription = null,
        )
        SpacerHeight(MaterialTheme.dimens.dp16)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.reviews_complain_bottom_sheet_title),
            color = darkGrey,
            style = typography.titleAkrobatH4
        )
        SpacerHeight(MaterialTheme.dimens.dp16)
        // All five rows share selectedIndex, so at most one is checked at a time. Each row's index
        // is the value later sent: tapping the third row stores 2, which is sent as "2".
        ComplainRadioButton(
            text = stringResource(R.string.reviews_complain_confiditional),
            checked = selectedIndex.intValue == 0,
            onClick = { selectedIndex.intValue = 0 }
        )
        SpacerHeight(MaterialTheme.dimens.dp16)
        ComplainRadioButton(
            text = stringResource(R.string.reviews_complain_obscene),
            checked = selectedIndex.intValue == 1,
            onClick = { selectedIndex.intValue = 1 },
        )
        SpacerHeight(MaterialTheme.dimens.dp16)
        ComplainRadioButton(
            text = stringResource(R.string.reviews_complain_copyrating),
            checked = selectedIndex.intValue == 2,
            onClick = { selectedIndex.intValue = 2 },
        )
        SpacerHeight(MaterialTheme.dimens.dp16)
        ComplainRadioButton(
            text = stringResource(R.string.reviews_complain_quality),
            checked = selectedIndex.intValue == 3,
            onClick = { selectedIndex.intValue = 3 },
        )
        SpacerHeight(MaterialTheme.dimens.dp16)
        ComplainRadioButton(
            text = stringResource(R.string.reviews_complain_photo),
            checked = selectedIndex.intValue == 4,
            onClick = { selectedIndex.intValue = 4 },
        )
        SpacerHeight(MaterialTheme.dimens.dp16)
        // These selection colours apply only inside this block, so only the editor's handles and
        // highlight use them.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = Color.Black,
                backgroundColor = Color.LightGray,
            ),
        ) {
            // A new editor object is built on each composition. That is harmless because the text
            // and scroll state it uses are remembered above.
            ReviewBottomSheetContentEditor(
                scrollState = editorScrollState,
                textFieldState = textFieldState,
            ).run {
                Content()
            }
        }

        SpacerHeight(MaterialTheme.dimens.dp16)

        // While selectedIndex is still -1, a tap does nothing and the sheet stays open. Otherwise
        // the comment, possibly "", is sent first and the sheet closes afterwards.
        SecondaryButtonNormal(modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.send),
            onClick = {
                if (selectedIndex.intValue != -1) {
                    onSendReview(id, textFieldState.text.toString(), selectedIndex.intValue.toString())
                    onClose()
                }
            })
    }
}

/**
 * A stateless row: the caller decides checked and handles the selection in onClick. The whole row
 * is the tap target, not just the icon.
 */
@Composable
private fun ComplainRadioButton(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
    ) {
        // The icon is swapped on checked; the text stays the same either way.
        Image(
            painter = painterResource(
                if (checked) R.drawable.ic_radio_checked
                else R.drawable.ic_radio_unchecked
            ),
            contentDescription = null,
            modifier = Modifier.size(21.dp),
        )
        SpacerWidth(MaterialTheme.dimens.dp8)
        Text(
            text = text,
            color = darkGrey,
            style = typography.bodyMnormalRoboto
        )
    }
}
