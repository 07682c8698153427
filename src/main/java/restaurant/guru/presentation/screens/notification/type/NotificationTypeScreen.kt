/*
 * Draws a screen where the user picks notification types from a list, with a toolbar switch, a
 * Next button and a disable dialog. The screen gets its store from a Hilt assisted factory, seeded
 * with the config passed to its constructor. Everything shown is read from the store's state. Each
 * click is handed back to a store method. The screen is Parcelable: it writes only that config and
 * rebuilds itself from it.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package restaurant.guru.presentation.screens.notification.type

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import restaurant.guru.R
import restaurant.guru.presentation.screens.notification.models.NotificationPriceUi
import restaurant.guru.ui.spacer.SpacerWidth
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.darkGrey
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.image.GuruImageGlideLoader
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cafe.adriel.voyager.hilt.getViewModel
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.notification.composables.NotificationToolbar
import restaurant.guru.presentation.screens.notification.dialog.NotificationDisableDialog
import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.button.SecondaryButtonNormal

/**
 * Draws one type row. The whole column is clickable and reports ui.id. The row keeps no selection
 * state of its own, so its checkbox changes only when the caller recomposes it with a ui whose
 * isSelected has changed.
 */
@Composable
private fun NotificationType(
    ui: NotificationPriceUi,
    onTypeClick: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onTypeClick(ui.id)
            },
    ) {
        SpacerHeight(MaterialTheme.dimens.dp6)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            GuruImageGlideLoader(
                model = ui.iconUrl,
                modifier = Modifier.size(MaterialTheme.dimens.dp30)
            )
            SpacerWidth(MaterialTheme.dimens.dp6)
            // weight(1f) gives the name all the width left between the icon and the checkbox.
            // Keeping it to one ellipsized line stops a long name from pushing the checkbox out of
            // the row.
            Text(
                text = ui.name,
                modifier = Modifier.weight(1f),
                color = darkGrey,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.robotoNormal15sp,
            )
            // The drawable is picked from isSelected: true shows ic_checkbox_on and false shows
            // ic_checkbox_off. The image has no content description.
            Image(
                painter = painterResource(if (ui.isSelected) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off),
                contentDescription = null,
            )
        }
        SpacerHeight(MaterialTheme.dimens.dp6)
        HorizontalDivider()
    }
}

/**
 * The constructor's notificationConfigUi is the only value written to the Parcel, and it is also
 * what the store factory receives.
 */
class NotificationTypeScreen(private val notificationConfigUi: NotificationConfigUi) :
    BaseScreen<NotificationTypeStoreState, NotificationTypeStore>(), Parcelable {

    // The store is built by its Hilt assisted factory from this screen's config
    override val storeFactory: @Composable () -> NotificationTypeStore
        get() = {
            getViewModel { factory: NotificationTypeStore.Factory ->
                factory.create(notificationConfigUi)
            }
        }

    @Composable
    override fun Compose() {
        // Set on every composition of this screen, so the bottom tab bar stays hidden while it is
        // shown.
        isBottomTabVisible.value = false
        ResourceContentV2(resource = state.resource) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding()
            ) {
                // The switch reads isNotificationApply through collectAsState, so it recomposes
                // whenever that flow emits. Back and toggle clicks both go to the store.
                NotificationToolbar(
                    title = stringResource(R.string.notification_setting_toolbar_title),
                    isChecked = state.isNotificationApply.collectAsState().value,
                    onLeftButtonClick = { store.onBackClick() },
                    onNotificationApplyChange = { store.onNotificationApplyChange() }
                )
                SpacerHeight(MaterialTheme.dimens.dp30)
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                    text = stringResource(R.string.notification_type_title),
                    color = darkGrey,
                    textAlign = TextAlign.Start,
                    style = typography.titleAkrobatH3
                )
                SpacerHeight(MaterialTheme.dimens.dp10)
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                    text = stringResource(R.string.notification_type_description),
                    color = darkGrey,
                    textAlign = TextAlign.Start,
                    style = typography.bodyLnormalRoboto
                )
                SpacerHeight(MaterialTheme.dimens.dp30)
                // weight(1f) makes the list fill the space between the description and the button.
                // This keeps the Next button at the bottom and lets only the list scroll.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                ) {
                    // Rows come from the store state's config, not the constructor's copy, so
                    // selection changes made by the store show up here. No key is given, so items
                    // are tracked by position.
                    items(state.notificationConfigUi.price) {
                        NotificationType(it, store::onTypeClick)
                    }
                }
                SecondaryButtonNormal(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.dimens.dp16),
                    text = stringResource(R.string.next),
                    state = if (state.isButtonNextEnable.value) {
                        ButtonLogicalState.ENABLED
                    } else {
                        ButtonLogicalState.DISABLED
                    },
                    onClick = { store.onNextClick() },
                )
            }
            // The dialog sits inside ResourceContentV2 but outside the Column, and it gets its
            // visibility as a collected State. The callbacks are positional (don't-disable,
            // disable, close), so their order must match the dialog's parameter order.
            NotificationDisableDialog(
                state.isNotificationDisableDialogVisible.collectAsState(),
                store::onDontDisableNotification,
                store::onDisableNotification,
                store::onCloseDisableNotificationDialog
            )
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single Serializable value. createFromParcel must read back exactly this one value
     * in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(notificationConfigUi)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationTypeScreen> =
            object : Parcelable.Creator<NotificationTypeScreen> {
                override fun createFromParcel(source: Parcel): NotificationTypeScreen {
                    // The cast expects the value written by writeToParcel. A null or a different
                    // type there makes the cast throw.
                    return NotificationTypeScreen(source.readSerializable() as NotificationConfigUi)
                }

                // Returns a null-filled array of the requested size, as Parcelable.Creator
                // requires.
                override fun newArray(size: Int): Array<NotificationTypeScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
