/*
 * Draws the notification category settings screen. It has a toolbar with a global notification
 * switch, a title and a description, a scrolling list of selectable categories under a sticky
 * "all" row, a Next button and a dialog that confirms turning notifications off. Every value shown
 * is read from the store's `state`, and every tap is passed to a store method, so the screen
 * itself holds no selection data. The class is Parcelable only so it can be saved and rebuilt, and
 * the two private composables at the end draw one category row and the "all" row.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.notification.category

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.notification.composables.NotificationToolbar
import restaurant.guru.presentation.screens.notification.dialog.NotificationDisableDialog
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import restaurant.guru.presentation.screens.notification.models.NotificationCategoryUi
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.f9
import restaurant.guru.utils.image.GuruImageGlideLoader

class NotificationCategoryScreen : BaseScreen<
    NotificationCategoryStoreState,
    NotificationCategoryStore
    >(),
    Parcelable {

    // Each time the factory is invoked it resolves the store through Voyager's Hilt
    // `getViewModel`, and the return type tells it which view model to fetch.
    override val storeFactory: @Composable () -> NotificationCategoryStore
        get() = { getViewModel() }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Compose() {
        // This is assigned on every recomposition, so the bottom tab bar stays hidden for as long
        // as this screen is composed; nothing in this file sets it back to true.
        isBottomTabVisible.value = false

        // The whole layout and the dialog are drawn only inside the content block that
        // `ResourceContentV2` gives for `state.resource`.
        ResourceContentV2(state.resource) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // `collectAsState` turns the store's flow into Compose state, so the switch
                // redraws when the store changes it. The change callback passes no value, which
                // leaves the store to work out the new setting.
                NotificationToolbar(
                    title = stringResource(R.string.notification_setting_toolbar_title),
                    isChecked = state.isNotificationApply.collectAsState().value,
                    onLeftButtonClick = { store.onBackClick() },
                    onNotificationApplyChange = { store.onNotificationApplyChange() }
                )

                SpacerHeight(MaterialTheme.dimens.dp30)

                Text(
                    text = stringResource(R.string.notification_category_title),
                    style = typography.titleAkrobatH3,
                    color = darkGrey,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                    textAlign = TextAlign.Start
                )

                SpacerHeight(MaterialTheme.dimens.dp10)

                Text(
                    text = stringResource(R.string.notification_category_description),
                    style = typography.bodyLnormalRoboto,
                    color = darkGrey,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                    textAlign = TextAlign.Start
                )

                SpacerHeight(MaterialTheme.dimens.dp20)

                // `weight(1f)` gives the list whatever height is left after the texts and the
                // button. The list scrolls inside that space, and the Next button stays at the
                // bottom of the column.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                ) {
                    // `stickyHeader` is the reason for the `ExperimentalFoundationApi` opt-in on
                    // `Compose`. The "all" row stays pinned above the categories while they
                    // scroll. It appears or disappears with animation, depending on whether its
                    // title is blank: an empty or whitespace-only title hides it.
                    stickyHeader {
                        AnimatedVisibility(
                            visible = state.notificationButtonAllTitle.value.isNotBlank()
                        ) {
                            // The `State` objects are passed rather than their values, so the row
                            // reads them itself and redraws when they change.
                            NotificationCategoryAll(
                                title = state.notificationButtonAllTitle,
                                ic = state.isNotificationButtonAllSelected,
                                onClickAll = { store.onCategoryAllClick() },
                            )
                        }
                    }

                    // Each category in the list gets one row, and no item key is given. The method
                    // reference hands the tapped `Category` to `onCategoryClick`.
                    items(state.notificationConfigUi.categories) { category ->
                        NotificationCategory(
                            category = category,
                            onClickCategory = store::onCategoryClick,
                        )
                    }
                }

                // The boolean flag is mapped onto the button's two logical states, so `true` gives
                // `ENABLED` and `false` gives `DISABLED`.
                SecondaryButtonNormal(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.dimens.dp16),
                    state = if (state.isButtonNextEnable.value) ButtonLogicalState.ENABLED else ButtonLogicalState.DISABLED,
                    text = stringResource(R.string.next),
                    onClick = { store.onNextClick() }
                )
            }

            // The dialog is placed outside the column but still inside the resource content.
            // Whether it shows is driven by a flow collected as state, and each of its three
            // actions goes to its own store method.
            NotificationDisableDialog(
                state = state.isNotificationDisableDialogVisible
                    .collectAsState(),
                onDontDisableClick = store::onDontDisableNotification,
                onDisableClick = store::onDisableNotification,
                onDismiss = store::onCloseDisableNotificationDialog
            )
        }
    }

    // This writes one fixed int whatever the flags are, and the screen's state does not go into
    // the parcel. `createFromParcel` must read exactly one int so the parcel position stays in
    // step.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    // Returning 0 marks the parcel as holding no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named `CREATOR`, which is the field the Android Parcelable mechanism looks
    // up. It recreates the screen after consuming the single int written above.
    companion object CREATOR : Parcelable.Creator<NotificationCategoryScreen> {
        override fun createFromParcel(parcel: Parcel): NotificationCategoryScreen {
            parcel.readInt()
            return NotificationCategoryScreen()
        }

        override fun newArray(size: Int): Array<NotificationCategoryScreen?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Draws one category row, and tapping anywhere in the row sends that category to the callback. An
 * icon, the name and a checkbox sit in a row, with a divider below.
 */
@Composable
private fun NotificationCategory(category: NotificationCategoryUi.Category,  onClickCategory: (NotificationCategoryUi.Category) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            onClickCategory(category)
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is loaded from `category.iconUrl` into a fixed 30dp square.
            GuruImageGlideLoader(
                modifier = Modifier.size(MaterialTheme.dimens.dp30), model = category.iconUrl
            )
            SpacerWidth(width = MaterialTheme.dimens.dp6)
            // `weight(1f)` lets the name fill the free width and pushes the checkbox to the end of
            // the row; a long name is cut to one line with an ellipsis.
            Text(
                text = category.name,
                modifier = Modifier.weight(1f),
                color = darkGrey,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.robotoNormal15sp,
            )
            // The checkbox image is chosen from `isSelected`, so it only reflects the selection
            // the store holds. It has no content description.
            Image(
                painterResource(id = if (category.isSelected) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off),
                contentDescription = null
            )
        }
        SpacerHeight(height = MaterialTheme.dimens.dp6)
        HorizontalDivider()
    }
}

/**
 * Draws the "all" row that sits in the sticky header. It reads `title.value` and `ic.value` inside
 * this composable, so only this row recomposes when those states change.
 */
@Composable
private fun NotificationCategoryAll(title: State<String>, ic: State<Boolean>, onClickAll: () -> Unit) {
    // The column, the row and the text all have the `f9` background, so list items scrolling under
    // the pinned header are covered by it.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = f9)
        .clickable {
            onClickAll()
        }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = f9),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title.value,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        top = MaterialTheme.dimens.dp6, bottom = MaterialTheme.dimens.dp6
                    )
                    .background(color = f9),
                color = color203,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.robotoNormal15sp,
            )
            // The checkbox is on when `ic` is true and off when it is false, the same images the
            // category rows use.
            Image(
                painterResource(id = if (ic.value) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off),
                contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.dp6))

        HorizontalDivider()
    }
}
