/*
 * Backs the notification screen where the user chooses to be notified either near their current
 * location (geo) or in a chosen city, and then saves that choice. On creation it seeds state from
 * the passed config, mirrors the interactor's notification-applied flag, and recomputes whether
 * Next is enabled whenever the geo toggle or selected city changes. Switching geo on needs
 * always-granted location; otherwise a permission request goes out as a side effect and
 * onPermissionResult finishes the toggle. onActionClick turns the config into a flat parameter
 * map, saves it, then starts or stops the location service and navigates up.
 */
package restaurant.guru.presentation.screens.notification.geo

import android.Manifest
import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.common.location.isAlwaysLocationGranted
import restaurant.guru.domain.LocationInteractor
import restaurant.guru.domain.NotificationInteractor
import restaurant.guru.domain.SettingsInteractor
import restaurant.guru.domain.notifications.NotificationConfigWhereIn
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.screens.notification.models.NotificationCity
import restaurant.guru.presentation.screens.notification.models.NotificationConfigUi
import restaurant.guru.presentation.screens.searchCity.SearchCityScreen
import restaurant.guru.presentation.screens.searchCity.shared.OnCitySelectedEvent
import restaurant.guru.presentation.screens.splash.shared.RequestPermission
import restaurant.guru.presentation.screens.tabs.shared.StartLocationService
import restaurant.guru.presentation.screens.tabs.shared.StopLocationService
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.SharedMemoryStorage
import restaurant.guru.utils.isNotificationEnable

class NotificationGeoStore @AssistedInject constructor(
    private val notificationInteractor: NotificationInteractor,
    private val locationInteractor: LocationInteractor,
    private val settingsInteractor: SettingsInteractor,
    @ApplicationContext private val context: Context,
    @Assisted private val notificationConfigUi: NotificationConfigUi,
) : BaseStore<NotificationGeoStoreState>(),
    NotificationGeoIntent {

    override val initialState: NotificationGeoStoreState get() = NotificationGeoStoreState.INITIAL

    init {
        intent {
            reduce { state.copy(notificationConfigUi = notificationConfigUi) }
            // The geo toggle starts on only when the incoming config targets Geo.
            state.isGeoOn.value = notificationConfigUi.whereIn == NotificationConfigWhereIn.Geo
            // A blank cityName leaves selectedPlace at its initial value, so no city counts as
            // chosen.
            if (notificationConfigUi.cityName.isNotBlank())
                state.selectedPlace.value =
                    NotificationCity(notificationConfigUi.cityId, notificationConfigUi.cityName)
        }
        notificationInteractor.subscribeOnNotificationApply()
            .onEach { state.isNotificationApply.value = it }
            .launchIn(viewModelScope)

        // checkIsNextEnable reads isNotificationApply directly rather than as a combined input, so
        // only changes to these two flows trigger a recompute.
        combine(state.isGeoOn, state.selectedPlace) { a, b -> Pair(a, b) }
            .onEach { checkIsNextEnable(it.first, it.second) }
            .launchIn(viewModelScope)
    }

    override fun onBackClick() { intent {
        postSideEffect(CompositeEffect.NavigateUp)
    } }

    override fun onActionClick() {
        // When system notifications are disabled, nothing is saved and the settings dialog is
        // shown instead.
        if (context.isNotificationEnable()) {
            // The subscribe call runs on its own coroutine, and the empty handler swallows its
            // exceptions, so a failure there does not stop the config from being saved.
            viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                notificationInteractor.changeSubscribeStatus(true)
            }
            intent {
                // With geo off the config targets the selected city, using empty strings when none
                // is selected.
                val config = if (!state.isGeoOn.value) {
                    val value = state.selectedPlace.value
                    state.notificationConfigUi.copy(
                        whereIn = NotificationConfigWhereIn.City,
                        cityId = value?.cityId ?: "",
                        cityName = value?.cityName ?: ""
                    )
                } else {
                    // With geo on the current location becomes "latitude,longitude". A null
                    // location gives an empty geo, which the blank filter below then drops.
                    val location = locationInteractor.fetchLocationInfo().location
                    state.notificationConfigUi.copy(
                        whereIn = NotificationConfigWhereIn.Geo,
                        geo = location?.let { "${it.latitude},${it.longitude}" }.orEmpty()
                    )
                }

                // For example, selected categories with ids "3" and "7" give categories="3,7", and
                // none selected gives "0". No selected price gives an empty price_range, which is
                // removed along with any other blank value.
                val jsonObject = buildMap {
                    put("wherein", config.whereIn.value)
                    put("city_id", config.cityId)
                    put("geo", config.geo)
                    if (config.categories.any { it.isSelected }) {
                        put("categories", config.categories.filter { it.isSelected }.joinToString(",") { it.id })
                    } else {
                        put("categories", "0")
                    }
                    put("price_range", config.price.filter { it.isSelected }.joinToString(",") { it.id })
                }.filterValues { it.isNotBlank() }

                // A failed save is swallowed: the location service is left as it was and the
                // screen stays open.
                runCatching { notificationInteractor.saveConfig(jsonObject) }
                    .onSuccess {
                        // isGeoOn is read again at this point, not taken from the config built
                        // above.
                        if (state.isGeoOn.value)
                            SharedMemoryStorage.eventFlow.tryEmit(StartLocationService)
                        else
                            SharedMemoryStorage.eventFlow.tryEmit(StopLocationService)
                        intent {
                            postSideEffect(CompositeEffect.NavigateUpAll)
                        }
                    }
            }
        } else {
            state.isSettingNotificationDialogVisible.value = true
        }
    }

    /**
     * Switching geo off also rewrites whereIn, to None when no city is selected and to City
     * otherwise.
     */
    override fun onGeoChangeClick() {
        if (state.isGeoOn.value) {
            state.isGeoOn.value = false
            intent {
                reduce {
                    val whereIn = if (state.selectedPlace.value == null)
                        NotificationConfigWhereIn.None
                    else
                        NotificationConfigWhereIn.City
                    state.copy(notificationConfigUi = state.notificationConfigUi.copy(whereIn = whereIn))
                }

            }
        } else {
            // isGeoOn stays false while permission is requested, and onPermissionResult switches
            // it on later.
            if (context.isAlwaysLocationGranted()) {
                state.isGeoOn.value = true
            } else {
                intent {
                    postSideEffect(CompositeEffect.CustomEffect(RequestPermission()))
                }
            }
        }
    }

    override fun onCityClick() { intent {
        postSideEffect(CompositeEffect.Navigate(SearchCityScreen))
    } }

    override fun obtainSharedEvent(event: SharedEvent) {
        if (event is OnCitySelectedEvent) {
            // The city id is stored as a string to match NotificationCity.
            state.selectedPlace.value = NotificationCity("${event.city.id}", event.city.name)
        } else super.obtainSharedEvent(event)
    }

    override fun onPermissionResult(permissions: Map<String, Boolean>) {
        val coarse = permissions[Manifest.permission.ACCESS_COARSE_LOCATION]
        val fine = permissions[Manifest.permission.ACCESS_FINE_LOCATION]
        // Only two explicit denials count as refusal. A missing key reads as null, so a map with
        // just fine=true, or an empty map, takes the granted branch.
        if (coarse == false && fine == false) {
            state.isPermissionDialogVisible.value = true
        } else {
            settingsInteractor.isLocationPermissionGranted(true)
            state.isGeoOn.value = true
        }
    }

    override fun openLocationSettingsClick() {
        state.isPermissionDialogVisible.value = false
        intent {
            postSideEffect(CompositeEffect.OpenLocationSettings)
        }
    }

    override fun onCloseLocationDialog() {
        state.isPermissionDialogVisible.value = false
    }

    override fun onNotificationApplyChange() {
        // When notifications are applied, turning them off needs confirmation through a dialog,
        // while turning them back on happens at once.
        if (state.isNotificationApply.value)
            state.isNotificationDisableDialogVisible.value = true
        else
            notificationInteractor.changeNotificationApply(true)
    }

    override fun onDontDisableNotification() {
        state.isNotificationDisableDialogVisible.value = false
    }

    override fun onDisableNotification() {
        state.isNotificationDisableDialogVisible.value = false
        // The applied flag is cleared before the server call, and a failed call sets it back to
        // true.
        notificationInteractor.changeNotificationApply(false)
        intent {
            runCatching { notificationInteractor.changeSubscribeStatus(false) }
                .onSuccess {
                    postSideEffect(CompositeEffect.NavigateUpAll)
                }
                .onFailure {
                    notificationInteractor.changeNotificationApply(true)
                }
        }
    }

    override fun onCloseDisableNotificationDialog() {
        state.isNotificationDisableDialogVisible.value = false
    }

    override fun onDismissNotificationSetting() {
        state.isSettingNotificationDialogVisible.value = false
        // invokeOnCompletion fires whether the call finishes or fails, because the handler absorbs
        // the exception, so the screen navigates up in every case.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            notificationInteractor.changeSubscribeStatus(true)
        }.invokeOnCompletion {
            intent {
                postSideEffect(CompositeEffect.NavigateUpAll)
            }
        }
    }

    override fun onOpenNotificationSetting() { intent {
        postSideEffect(CompositeEffect.NotificationSettingEffect)
    } }

    private fun checkIsNextEnable(isGeo: Boolean, place: NotificationCity?) {
        // Example: geo off with no place gives false. Geo off with a city selected and
        // notifications applied gives true. Geo on still needs isNotificationApply to be true.
        state.isNextButtonEnable.value = (isGeo || place != null) && state.isNotificationApply.value
    }

    /**
     * The config comes from the caller at runtime, so it is passed through this factory while the
     * other dependencies are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(notificationConfigUi: NotificationConfigUi): NotificationGeoStore
    }
}
