/*
 * Turns a Resource value into one of three screen states (a progress overlay, an error dialog or
 * the caller's content) and supplies the dialog composables those states use. ResourceContent,
 * ResourceContentWithPreComposed and ResourceContentV2 branch on Loading, Error and Loaded. For
 * errors they call AppErrorLayout, which casts the Throwable to AppException and maps its AppError
 * to a message for IosDialog. Every dialog is drawn inside BaseAppDialog and closes only through
 * the callbacks the caller passes in, so the caller must also change the state that decides
 * whether the dialog is composed.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package restaurant.guru.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import restaurant.guru.R
import restaurant.guru.data.model.error.AppError
import restaurant.guru.data.model.error.AppException
import restaurant.guru.presentation.models.Resource
import restaurant.guru.ui.dialog.BaseAppDialog
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.color204
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.hawkesBlue
import restaurant.guru.ui.theme.lightsWhite
import restaurant.guru.ui.theme.red
import restaurant.guru.ui.theme.typography

/**
 * Full-screen loading overlay: a red spinner centred on the surface colour at
 * PROGRESS_COLOR_ALPHA, which lets the screen beneath show through.
 */
@Composable
fun AppProgressLayout() {
    // noRippleClickable gets an empty lambda, so a click on the overlay runs no action.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable {  }
            .background(MaterialTheme.colorScheme.surface.copy(alpha = PROGRESS_COLOR_ALPHA)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = red)
    }
}

/**
 * Picks a dialog message from the AppError inside the exception. Any Throwable that is not an
 * AppException fails the cast before a dialog is shown. Every branch wires the close action to
 * onRepeat. Auth and network errors label that action with R.string.repeat, and the other branches
 * leave closeText empty, so IosDialog falls back to R.string.close.
 */
@Composable
fun AppErrorLayout(
    error: Throwable,
    useFirstError: Boolean = false,
    isVisible: Boolean = true,
    onRepeat: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // The when binds appError once, so the smart casts below (such as to MultipleApiError) work on
    // that single value.
    when (val appError = (error as AppException).appError) {
        is AppError.AuthError -> IosDialog(
            message = stringResource(id = R.string.authorization_error),
            closeText = stringResource(id = R.string.repeat),
            isVisible = isVisible,
            onClose = onRepeat
        )

        is AppError.NetworkError -> IosDialog(
            message = stringResource(id = R.string.error_message_no_internet),
            closeText = stringResource(id = R.string.repeat),
            isVisible = isVisible,
            onClose = onRepeat
        )

        else -> {
            // Only MultipleApiError carries a server message list. Every other unmatched error
            // type gets the generic default message in the last branch.
            if (appError is AppError.MultipleApiError) {
                // The server text is shown only when the caller opts in with useFirstError and the
                // list has at least one entry. Otherwise this falls through to the generic
                // message, so an empty errorList cannot reach first().
                if (useFirstError && appError.errorList.isNotEmpty()) {
                    IosDialog(
                        message = appError.errorList.first().message.let {
                            // An exact string match. When the first server message equals this
                            // e-mail-exists text, a suggestion to log in is appended; any other
                            // message, even one differing by a character, is shown unchanged.
                            if (it == "E-mail адресс уже существует") {
                                "E-mail адресс уже существует. Попробуйте авторизоваться."
                            } else {
                                it
                            }
                        },
                        isVisible = isVisible,
                        onClose = onRepeat
                    )
                } else {
                    IosDialog(
                        message = stringResource(id = R.string.error_message_default_error),
                        isVisible = isVisible,
                        onClose = onRepeat
                    )
                }
            } else {
                IosDialog(
                    message = stringResource(id = R.string.error_message_default_error),
                    isVisible = isVisible,
                    onClose = onRepeat
                )
            }
        }
    }
}

/**
 * Shows an HTML string in a WebView on a rounded, shadowed white card, with a close icon on top of
 * the page.
 */
@Composable
private fun HtmlDialog(
    html: String,
    onClose: () -> Unit
) {
    BaseAppDialog(
        onClose = onClose
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
                .shadow(elevation = 5.dp, shape = RoundedCornerShape(10.dp))
                .background(color = lightsWhite, shape = RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The factory runs once to build the WebView. The update block then loads the html
            // into it with a null base URL as text/html in UTF-8, so a new html value replaces the
            // page in the same view.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )


                        // JavaScript, script-opened windows, database storage and DOM storage are
                        // switched on for the loaded markup.
                        settings.javaScriptEnabled = true
                        settings.javaScriptCanOpenWindowsAutomatically = true
                        settings.databaseEnabled = true
                        settings.domStorageEnabled = true
                    }
                },
                update = {
                    it.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                }
            )
            // Declared after the AndroidView in the same Box, so it is drawn over the WebView's
            // top-end corner.
            Image(
                painter = painterResource(R.drawable.ic_cross_circle),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .clickable { onClose() }
            )
        }

    }
}

/**
 * Plain-text dialog: a close icon in the top-right corner, then the message under a 10dp gap.
 */
@Composable
private fun SomeDialog(
    message: String,
    onClose: () -> Unit
) {
    BaseAppDialog(
        onClose = onClose
    ) {
        // The first padding acts as an outer margin around the shadowed card, and the last padding
        // insets the content inside it.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(20.dp)
                .shadow(elevation = 5.dp, shape = RoundedCornerShape(10.dp))
                .background(color = lightsWhite, shape = RoundedCornerShape(10.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A full-width Box so that TopEnd pushes the close icon to the card's right edge.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_cross_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .clickable { onClose() }
                )
            }

            SpacerHeight(height = MaterialTheme.dimens.dp10)

            Text(text = message)
        }

    }
}

/**
 * iOS-style alert: a centred message, a divider and one full-width tappable action. It is always
 * composed when called, so the caller controls visibility by whether it calls this function at
 * all.
 */
@Composable
fun IosDialog(
    message: String,
    closeText: String = "",
    isVisible: Boolean,
    onClose: () -> Unit
) {

    // isVisible is only passed through as isCancelable. It does not hide the dialog, and a false
    // value still composes it.
    BaseAppDialog(
        isCancelable = isVisible,
        onClose = onClose
    ) {
        // The outer horizontal padding of dp64 comes before fillMaxWidth, so the white card is the
        // screen width minus 64dp on each side.
        Column(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp64)
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(MaterialTheme.dimens.dp16))
                .padding(
                    horizontal = MaterialTheme.dimens.dp16,
                    vertical = MaterialTheme.dimens.dp20
                )
        ) {
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            SpacerHeight(height = MaterialTheme.dimens.dp12)

            HorizontalDivider(thickness = MaterialTheme.dimens.dp1, color = hawkesBlue)

            SpacerHeight(height = MaterialTheme.dimens.dp12)

            // ifBlank treats both an empty string and whitespace-only text as missing. In those
            // cases the default R.string.close label is used.
            val text = closeText.ifBlank { stringResource(id = R.string.close) }

            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onClose()
                    },
                color = color204,
                textAlign = TextAlign.Center,
                style = typography.bodyMnormalRoboto
            )
        }

    }
}

/**
 * Same layout as the overload above, but composed only while isVisibleState is true. isVisible is
 * still forwarded as isCancelable.
 */
@Composable
fun IosDialog(
    message: String,
    closeText: String = "",
    isVisible: Boolean,
    isVisibleState: State<Boolean>,
    onClose: () -> Unit
) {

    // Reading .value during composition subscribes this function to the State. Setting it to false
    // on a later frame removes the dialog from composition without the caller calling anything.
    if (isVisibleState.value) {
        BaseAppDialog(
            isCancelable = isVisible,
            onClose = onClose
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.dp64)
                    .fillMaxWidth()
                    .background(Color.White, shape = RoundedCornerShape(MaterialTheme.dimens.dp16))
                    .padding(
                        horizontal = MaterialTheme.dimens.dp16,
                        vertical = MaterialTheme.dimens.dp20
                    )
            ) {
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

                SpacerHeight(height = MaterialTheme.dimens.dp12)

                HorizontalDivider(thickness = MaterialTheme.dimens.dp1, color = hawkesBlue)

                SpacerHeight(height = MaterialTheme.dimens.dp12)

                val text = closeText.ifBlank { stringResource(id = R.string.close) }

                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onClose()
                        },
                    color = color204,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMnormalRoboto
                )
            }

        }
    }
}

/**
 * Two-action alert shown only while state.value is true. Each button runs only its own callback,
 * so the caller must set the state to false itself to close the dialog.
 */
@Composable
fun IosDialogWithTwoButtonsByState(
    message: String,
    leftButtonTitle: String,
    rightButtonTitle: String,
    state: State<Boolean>,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    onClose: () -> Unit = {}
) {
    // The if has no braces, so it covers only the BaseAppDialog call that follows.
    if (state.value)
        BaseAppDialog(
            onClose = onClose
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = MaterialTheme.dimens.dp64)
                    .fillMaxWidth()
                    .background(Color.White, shape = RoundedCornerShape(MaterialTheme.dimens.dp16))
                    .padding(
                        horizontal = MaterialTheme.dimens.dp16,
                        vertical = MaterialTheme.dimens.dp20
                    )
            ) {
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

                SpacerHeight(height = MaterialTheme.dimens.dp12)

                HorizontalDivider(thickness = MaterialTheme.dimens.dp1, color = hawkesBlue)

                SpacerHeight(height = MaterialTheme.dimens.dp12)

                // IntrinsicSize.Min gives the row the height of its tallest child, which lets the
                // VerticalDivider stretch to the height of the button text.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The two weight(1f) texts split the width left after the divider equally, so
                    // for example 300dp minus 1dp gives each button 149.5dp.
                    Text(
                        text = leftButtonTitle,
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                onLeftButtonClick()
                            },
                        color = color204,
                        textAlign = TextAlign.Center,
                        style = typography.bodyMnormalRoboto
                    )

                    VerticalDivider(
                        thickness = MaterialTheme.dimens.dp1,
                        color = hawkesBlue
                    )

                    Text(
                        text = rightButtonTitle,
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                onRightButtonClick()
                            },
                        color = color204,
                        textAlign = TextAlign.Center,
                        style = typography.bodyMnormalRoboto
                    )
                }

            }

        }
}

/**
 * Same two-button layout as IosDialogWithTwoButtonsByState, but with no visibility gate: it is
 * shown for as long as the caller composes it.
 */
@Composable
fun IosDialogWithTwoButtons(
    message: String,
    leftButtonTitle: String,
    rightButtonTitle: String,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
    onClose: () -> Unit = {}
) {
    BaseAppDialog(
        onClose = onClose
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.dp64)
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(MaterialTheme.dimens.dp16))
                .padding(
                    horizontal = MaterialTheme.dimens.dp16,
                    vertical = MaterialTheme.dimens.dp20
                )
        ) {
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            SpacerHeight(height = MaterialTheme.dimens.dp12)

            HorizontalDivider(thickness = MaterialTheme.dimens.dp1, color = hawkesBlue)

            SpacerHeight(height = MaterialTheme.dimens.dp12)

            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = leftButtonTitle,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            onLeftButtonClick()
                        },
                    color = color204,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMnormalRoboto
                )

                VerticalDivider(
                    thickness = MaterialTheme.dimens.dp1,
                    color = hawkesBlue
                )

                Text(
                    text = rightButtonTitle,
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            onRightButtonClick()
                        },
                    color = color204,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMnormalRoboto
                )
            }

        }

    }
}


/**
 * Shows exactly one child for the resource: the loading UI, the error dialog, or content called
 * with the loaded data. Content is not composed while loading or on error. event is told when this
 * composable enters and leaves composition.
 */
@Composable
fun <T> ResourceContent(
    resource: Resource<T>,
    useFirstError: Boolean = false,
    isVisible: Boolean = true,
    event: ScreenLifecycleEvent = remember {
        // The default is a no-op listener. It is wrapped in remember so the same object is kept
        // across recompositions.
        object : ScreenLifecycleEvent {
            override fun onScreenStarted() {}
            override fun onScreenDisposed() {}
        }
    },
    onRepeat: () -> Unit = {},
    loadingContent: (@Composable () -> Unit)? = null,
    content: @Composable BoxScope.(T) -> Unit
) {
    // The key is a constant string, so onScreenStarted runs once on entering composition and
    // onScreenDisposed once on leaving it. Passing a different event object later does not restart
    // the effect.
    DisposableEffect("onLifecycleEvent", effect = {
        event.onScreenStarted()
        onDispose { event.onScreenDisposed() }
    })

    Box(
        modifier = Modifier
            .semantics {
                // Exposes the test tags of this subtree as Android resource ids, which UI
                // automation tools can then find.
                testTagsAsResourceId = true
            }
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,

        ) {

        when (resource) {

            // A caller-supplied loadingContent replaces the default overlay; when it is null,
            // AppProgressLayout is used.
            Resource.Loading -> {
                if (loadingContent != null) {
                    loadingContent()
                } else {
                    AppProgressLayout()
                }
            }

            is Resource.Error -> {
                AppErrorLayout(
                    error = resource.error,
                    useFirstError = useFirstError,
                    isVisible = isVisible,
                    onRepeat = onRepeat
                )
            }

            is Resource.Loaded -> {
                // The data is passed as a parameter of a BoxScope receiver, so the content can use
                // align and other Box modifiers.
                content(resource.data)
            }
        }

    }

}

/**
 * Variant with no loading UI. Loading falls into the empty else branch and shows only what
 * preComposeData draws.
 */
@Composable
fun <T> ResourceContentWithPreComposed(
    resource: Resource<T>,
    useFirstError: Boolean = false,
    isVisible: Boolean = true,
    onRepeat: () -> Unit = {},
    content: @Composable BoxScope.(T) -> Unit,
    preComposeData: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .semantics {
                testTagsAsResourceId = true
            }
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,

        ) {
        // Composed before the when block on every recomposition, whatever the resource state. Box
        // draws later children on top, so the error dialog and the loaded content are stacked over
        // it.
        preComposeData()
        when (resource) {
            is Resource.Error -> {
                AppErrorLayout(
                    error = resource.error,
                    useFirstError = useFirstError,
                    isVisible = isVisible,
                    onRepeat = onRepeat
                )
            }

            is Resource.Loaded -> {
                content(resource.data)
            }

            else -> {

            }
        }

    }

}

/**
 * Variant whose content is always composed and takes no data. The resource state only adds a
 * loading or error layer on top, and Loaded adds nothing, so content must read its data from
 * elsewhere.
 */
@Composable
fun <T> ResourceContentV2(
    resource: Resource<T>,
    useFirstError: Boolean = false,
    isVisible: Boolean = true,
    onRepeat: () -> Unit = {},
    loadingContent: (@Composable () -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {

    Box(
        modifier = Modifier
            .semantics {
                testTagsAsResourceId = true
            }
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Контент всегда доступен
        content()

        // Ошибки показываются поверх контента
        when (resource) {

            // Because content was composed first, the default overlay covers it at half opacity
            // instead of replacing it.
            Resource.Loading -> {
                if (loadingContent != null) {
                    loadingContent()
                } else {
                    AppProgressLayout()
                }
            }

            is Resource.Error -> {
                AppErrorLayout(
                    error = resource.error,
                    useFirstError = useFirstError,
                    isVisible = isVisible,
                    onRepeat = onRepeat
                )
            }

            is Resource.Loaded -> Unit // ничего не выводим
        }
    }
}


/**
 * Alpha for the overlay background: 0.5 mixes the surface colour with the content beneath in equal
 * parts.
 */
private const val PROGRESS_COLOR_ALPHA = .5f
