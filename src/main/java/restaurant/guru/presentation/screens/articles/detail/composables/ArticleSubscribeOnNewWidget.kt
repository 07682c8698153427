/*
 * Renders a subscription block for an article detail screen: a heading, an email field shown only
 * when info reports no authenticated user, and a send button. The widget keeps no state of its
 * own. It reads everything from the SubscribeOnNewInfo passed in and hands each edit and the
 * button tap to the intent, so the caller must write changes back into info.
 */
package restaurant.guru.presentation.screens.articles.detail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import restaurant.guru.R
import restaurant.guru.presentation.screens.articles.detail.models.ArticleInfo
import restaurant.guru.presentation.screens.review.add_review.compose.ErrorMessage
import restaurant.guru.ui.button.PrimaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.textfields.SecondaryAppTextField
import restaurant.guru.ui.textfields.TextFieldBorderColors
import restaurant.guru.ui.theme.color206
import restaurant.guru.ui.theme.color208
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography

@Composable
fun ArticlesSubscribeOnNewWidget(
    info: ArticleInfo.SubscribeOnNewInfo,
    intent: ArticlesSubscribeOnNewIntent
) {
    Column(
        modifier = Modifier.padding(horizontal = MaterialTheme.dimens.dp16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.subscribe_on_new_receipts),
            color = darkGrey,
            style = typography.titleAkrobatH3
        )
        // Only unauthenticated users have to enter an email address
        if (!info.isAuth.value) {
            SpacerHeight(MaterialTheme.dimens.dp24)
            // The field shows info.email.value and passes each edit to the intent without storing
            // it, so typed text appears only after the intent updates that value.
            SecondaryAppTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MaterialTheme.dimens.dp50),
                state = info.email.value,
                onValueChange = { value ->
                    intent.onArticlesSubscribeOnNewEmailChanged(value)
                },
                label = stringResource(R.string.review_email),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                colors = TextFieldBorderColors(
                    unfocusedColor = color208,
                    focusedColor = color208,
                    errorColor = color206
                )
            )
            // Reads the same email value as the field, so any error it shows matches the field's
            // current content.
            ErrorMessage(info.email.value)
        }
        // Sits outside the branch, so the button keeps the same dp24 gap whether or not the field
        // is shown.
        SpacerHeight(MaterialTheme.dimens.dp24)
        // The click passes no email, so the handler must read the address from the state it
        // updated through the email callback. Authenticated users, who never see the field, reach
        // this same handler.
        PrimaryButtonNormal(
            text = stringResource(R.string.send),
            onClick = {
                intent.onArticlesSubscribeOnNewSubscribeClick()
            }
        )
    }
}
