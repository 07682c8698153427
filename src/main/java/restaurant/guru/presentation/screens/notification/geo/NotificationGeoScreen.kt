/*
 * Shows the geo-notification settings screen, where the user either turns on the geo switch or
 * picks a city, and confirms or closes with a bottom button. All displayed values come from flows
 * and states on NotificationGeoStore's state, and every tap is forwarded to a store method, so the
 * screen holds no decision logic itself. The store is built through its Hilt factory with the
 * NotificationConfigUi this screen was created with. A location permission request arrives as a
 * RequestPermission effect in handleCustomEffects, which fires the launcher registered in Compose.
 * The launcher sends the grant map back to store.onPermissionResult, so Compose must have run
 * before that effect is handled.
 */
package restaurant.guru.presentation.screens.notification.geo

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cafe.adriel.voyager.hilt.getViewModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.screens.notification.composables.NotificationToolbar
import restaurant.guru.presentation.screens.notification.dialog.NotificationDisableDialog
import restaurant.guru.presentation.screens.notification.dialog.NotificationSettingDialog
import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi
import restaurant.guru.presentation.screens.splash.shared.RequestPermission
import restaurant.guru.ui.GuruSwitch
import restaurant.guru.ui.IosDialogWithTwoButtonsByState
import restaurant.guru.ui.ResourceContentV2
import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.button.SecondaryButtonNormal
import restaurant.guru.ui.spacer.SpacerHeight
import restaurant.guru.ui.theme.Color208
import restaurant.guru.ui.theme.DarkGrey
import restaurant.guru.ui.theme.GreyLight
import restaurant.guru.ui.theme.HawkesBlue
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.typography
import restaurant.guru.utils.PermissionsProvider

@Parcelize
class NotificationGeoScreen(
    private val notificationConfigUi: NotificationConfigUi
) : BaseScreen<NotificationGeoStoreState, NotificationGeoStore>() {

    /**
     * Supplies the permission array that handleCustomEffects launches for a RequestPermission
     * effect.
     */
    @IgnoredOnParcel
    private val permissionProvider: PermissionsProvider = PermissionsProvider()

    /**
     * Assigned on every composition of Compose; handleCustomEffects reads it, so an effect handled
     * before the first composition throws UninitializedPropertyAccessException.
     */
    @IgnoredOnParcel
    private lateinit var permissionsState: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>

    /**
     * The getter returns a new lambda on each access; inside it, the factory callback hands this
     * screen's notificationConfigUi to the store's assisted factory.
     */
    override val storeFactory: @Composable () -> NotificationGeoStore
        get() = {
            getViewModel<NotificationGeoStore, NotificationGeoStore.Factory> { notificationGeoStoreFactory ->
                notificationGeoStoreFactory.create(notificationConfigUi)
            }
        }

    @Composable
    @Suppress("LongMethod")
    override fun Compose() {
        // Written during composition, so the bottom tabs are hidden again on every recomposition
        // while this screen is shown.
        isBottomTabVisible.value = false

        // rememberLauncherForActivityResult keeps one registration across recompositions, so
        // reassigning the field each time keeps pointing at the same launcher; the callback
        // receives a permission-to-granted map.
        permissionsState =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                store.onPermissionResult(it)
            }

        // Only chooses the bottom button's label; the toolbar below collects the same flow
        // separately for its toggle.
        val isNotificationApply by state.isNotificationApply.collectAsState()

        ResourceContentV2(resource = state.content) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NotificationToolbar(
                    title = stringResource(id = R.string.notification_setting_toolbar_title),
                    isChecked = state.isNotificationApply.collectAsState().value,
                    onLeftButtonClick = {
                        store.onBackClick()
                    },
                    onNotificationApplyChange = {
                        store.onNotificationApplyChange()
                    }
                )
                SpacerHeight(MaterialTheme.dimens.dp30)

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                    text = stringResource(id = R.string.notification_geo_description),
                    style = typography.bodyLnormalRoboto,
                    color = DarkGrey,
                    textAlign = TextAlign.Start
                )

                SpacerHeight(MaterialTheme.dimens.dp16)

                // Passes the collected isGeoOn State rather than a callback, despite the parameter
                // name; the switch reads its checked value from it.
                NotificationSwitch(onGeoChangeClick = state.isGeoOn.collectAsState())

                SpacerHeight(MaterialTheme.dimens.dp24)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The line is drawn at y = 0 across the Canvas's full measured width.
                    Canvas(
                        modifier = Modifier.weight(1f)
                    ) {
                        drawLine(
                            color = HawkesBlue,
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f)
                        )
                    }

                    Text(
                        modifier = Modifier
                            .padding(horizontal = MaterialTheme.dimens.dp8),
                        text = stringResource(id = R.string.or),
                        style = typography.bodyLnormalRoboto,
                        color = GreyLight
                    )

                    Canvas(
                        modifier = Modifier.weight(1f)
                    ) {
                        drawLine(
                            color = HawkesBlue,
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f)
                        )
                    }
                }

                SpacerHeight(MaterialTheme.dimens.dp24)

                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.dp16),
                    text = stringResource(id = R.string.notification_geo_city_title),
                    style = typography.bodyLnormalRoboto,
                    color = DarkGrey,
                    textAlign = TextAlign.Start
                )

                SpacerHeight(MaterialTheme.dimens.dp16)

                // The city row is only clickable while geo is off, so in the UI the two choices
                // exclude each other.
                CityButton()

                // The weighted spacer takes all leftover height, pinning the action button to the
                // bottom of the column.
                Spacer(modifier = Modifier.weight(1f))

                val isNextButtonEnable by state.isNextButtonEnable.collectAsState()

                // Enablement comes only from isNextButtonEnable. The label switches between Next
                // and Close with isNotificationApply, but the click always calls onActionClick, so
                // the store decides what each label means.
                SecondaryButtonNormal(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.dimens.dp16),
                    state = if (isNextButtonEnable) {
                        ButtonLogicalState.ENABLED
                    } else {
                        ButtonLogicalState.DISABLED
                    },
                    text = stringResource(
                        id = if (isNotificationApply) {
                            R.string.next
                        } else {
                            R.string.close
                        }
                    ),
                ) {
                    store.onActionClick()
                }
            }

            // Shown while state.isPermissionDialogVisible is true. The left button leads to the
            // location settings, and the right button closes the dialog through the store.
            IosDialogWithTwoButtonsByState(
                message = stringResource(
                    id = R.string.location_permission_description
                ),
                leftButtonTitle = stringResource(
                    id = R.string.location_permission_positive
                ),
                rightButtonTitle = stringResource(
                    id = R.string.location_permission_negative
                ),
                state = state.isPermissionDialogVisible,
                onLeftButtonClick = store::openLocationSettingsClick,
                onRightButtonClick = store::onCloseLocationDialog
            )

            // This flag is read through .value rather than collectAsState like the other dialogs;
            // the dialog is composed only while it is true.
            if (state.isSettingNotificationDialogVisible.value) {
                NotificationSettingDialog(
                    onAllowClick = store::onOpenNotificationSetting,
                    onDisAllowClick = store::onDismissNotificationSetting
                )
            }

            // Gets its visibility as a collected State; the dialog's three outcomes (keep,
            // disable, dismiss) map to separate store calls.
            NotificationDisableDialog(
                state = state.isNotificationDisableDialogVisible.collectAsState(),
                onDontDisableClick = store::onDontDisableNotification,
                onDisableClick = store::onDisableNotification,
                onDismiss = store::onCloseDisableNotificationDialog
            )
        }
    }

    /**
     * Rounded city row showing the selected place's city name, or an empty string when
     * selectedPlace or its cityName is null. Modifier order matters here. clip comes before
     * background and clickable, so both the fill and the ripple stay inside the rounded corners.
     * The inner padding comes after clickable, so the padded area is part of the touch target.
     * While geo is on, the row is not clickable, its text is greyed and the arrow animates out.
     */
    @Composable
    private fun CityButton() {
        val isGeoEnable by state.isGeoOn.collectAsState()

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .clip(RoundedCornerShape(MaterialTheme.dimens.dp16))
                .background(color = Color208)
                .clickable(enabled = !isGeoEnable) {
                    store.onCityClick()
                }
                .padding(MaterialTheme.dimens.dp16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Collected inside the Row so that a change of place recomposes only this row's
            // content.
            val selectedPlace by state.selectedPlace.collectAsState()
            Text(
                modifier = Modifier
                    .weight(1f),
                text = selectedPlace?.cityName.orEmpty(),
                style = typography.bodyLnormalRoboto,
                color = if (isGeoEnable) {
                    GreyLight
                } else {
                    DarkGrey
                }
            )

            AnimatedVisibility(visible = !isGeoEnable) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_forward),
                    contentDescription = null
                )
            }
        }
    }

    /**
     * Rounded row with a label and a switch. Here the shape goes to background instead of clip,
     * because the row itself is not clickable and has no ripple to confine.
     */
    @Composable
    private fun NotificationSwitch(
        onGeoChangeClick: State<Boolean>
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.dp16)
                .background(
                    color = Color208,
                    shape = RoundedCornerShape(
                        MaterialTheme.dimens.dp16
                    )
                )
                .padding(MaterialTheme.dimens.dp16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(
                    id = R.string.notification_geo_button_title
                ),
                style = typography.bodyLnormalRoboto,
                color = DarkGrey
            )
            GuruSwitch(
                checked = onGeoChangeClick.value,
                onCheckedChange = {
                    store.onGeoChangeClick()
                }
            )
        }
    }

    /**
     * Handles only RequestPermission here, by launching the location permissions; every other
     * effect goes to BaseScreen's handler.
     */
    override fun handleCustomEffects(effect: Any) {
        when (effect) {
            is RequestPermission -> {
                permissionsState.launch(permissionProvider.getLocationPermissions())
            }

            else -> super.handleCustomEffects(effect)
        }
    }
}
