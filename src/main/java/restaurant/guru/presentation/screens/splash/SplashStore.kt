/*
 * Runs the splash screen's startup as a queue of Runnable tasks: an update check, a
 * location-permission request, then loading the app and navigating to the tabs screen. The head of
 * the queue is the current task; `repeat` and `onPermissionResult` run it with `peek`, while
 * `later` and the no-update branch of the update check remove it and `poll` the next one.
 * Navigation waits until `onAnimationEnd` opens a flag, retrying every 100 ms. `IntentData`
 * received as a shared event overrides the injected one and decides between the password-reset and
 * the normal load path.
 */
package restaurant.guru.presentation.screens.splash

import android.Manifest
import androidx.lifecycle.viewModelScope
import cafe.adriel.voyager.core.screen.Screen
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import restaurant.guru.R
import restaurant.guru.domain.SplashInteractor
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.base.NavigateOptions
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.presentation.screens.splash.shared.RequestPermission
import restaurant.guru.presentation.screens.tabs.TabsScreen
import restaurant.guru.presentation.screens.tabs.shared.PreviewStub
import restaurant.guru.presentation.utils.loadAsResource
import restaurant.guru.utils.SharedEvent
import restaurant.guru.utils.resources.ResourceProvider
import timber.log.Timber

class SplashStore @AssistedInject constructor(
    val splashInteractor: SplashInteractor,
    private val resourceProvider: ResourceProvider,
    @Assisted private val intentData: IntentData,
) : BaseStore<SplashStoreState>(), SplashStoreContract {

    override val initialState: SplashStoreState
        get() = SplashStoreState.INITIAL

    /**
     * Stays false until `onAnimationEnd`; `resetPassword` and `showHome` keep rescheduling
     * themselves while it is false.
     */
    private var isCanContinue = false
    /**
     * Set from a shared event; when present it wins over the constructor's `intentData` both for
     * choosing the path in `init` and for the data handed to `TabsScreen`.
     */
    private var tempData: IntentData? = null

    /**
     * Order matters: update check, then permission request, then app start; `checkUpdate` and
     * `later` consume entries from this queue.
     */
    private val taskQueue: Queue<Runnable> = LinkedList()

    init {
        // launch if needed tasks and init app then
        taskQueue.addAll(
            listOf(
                checkUpdate(),
                requestPermission(),
                startApp()
            )
        )
        // Only the update check starts here; the other tasks wait until that step removes itself
        // from the queue.
        taskQueue.peek()?.run()
    }

    override fun obtainSharedEvent(event: SharedEvent) {
        // Intent data is only stored, not acted on at once; other events go to the base handling.
        if (event is IntentData) tempData = event
        else super.obtainSharedEvent(event)
    }

    private fun init() {

        // A reset token gives (token, null), verify-email data gives (null, email), and anything
        // else, including null, gives (null, null).
        val (resetToken: String?, verifyEmail) = when (tempData) {
            is IntentData.ResetToken -> (tempData as IntentData.ResetToken).resetToken to null
            is IntentData.VerifyEmailData -> null to (tempData as IntentData.VerifyEmailData).verifyEmail
            else -> null to null
        }

        // A reset token skips the load entirely and goes straight to the profile tab.
        if (resetToken != null) resetPassword(resetToken)
        else intent {
            loadAsResource(
                splashInteractor.load(verifyEmail),
                dataMapper = { it },
                stateReducer = { _, result ->
                    when (result) {
                        is Resource.Loading -> state.copy(content = result)
                        is Resource.Loaded -> {
                            // The loaded value is the tab to open; the state keeps only
                            // `Loaded(Unit)` because navigation already consumed the data.
                            showHome(result.data)
                            state.copy(content = Resource.Loaded(Unit))
                        }

                        is Resource.Error -> {
                            Timber.e(result.error)
                            state.copy(content = result)
                        }
                    }
                })
        }
    }

    // handle permissions result
    fun onPermissionResult(permissions: Map<String, Boolean>) {

        // continue with the current task
        taskQueue.peek()?.run()
        // Access counts as granted if either location permission is true; a missing key reads as
        // null, which is not granted.
        val permissionGrantedFine = permissions[Manifest.permission.ACCESS_COARSE_LOCATION]
        val permissionGrantedCoarse = permissions[Manifest.permission.ACCESS_FINE_LOCATION]
        val granted = permissionGrantedFine == true || permissionGrantedCoarse == true
        // Tracking starts only on a grant, while the stored permission flag is updated either way.
        if (granted) splashInteractor.startTrackingLocation()
        splashInteractor.updateLocationPermission(granted)
    }

    // run the current task again
    fun repeat() {
        // Leaves the head in place, so an errored update check or load can be retried as many
        // times as needed.
        taskQueue.peek()?.run()
    }

    fun onAnimationEnd() {
        isCanContinue = true
    }

    /**
     * Hides the update widget and moves on without updating.
     */
    override fun later() {
        intent {
            reduce { state.copy(isUpdateAppWidgetVisible = false) }
        }

        // finish update task
        taskQueue.remove()

        // start other tasks
        taskQueue.poll()?.run()
    }

    override fun update() {
        intent {
            // Opening the store link is left to the UI through a side effect; the queue does not
            // advance.
            postSideEffect(CompositeEffect.WebsiteEffect(resourceProvider.getString(R.string.app_store)))
        }
    }

    private fun checkUpdate(): Runnable {
        return Runnable {
            intent {
                loadAsResource(
                    splashInteractor.checkAppNeedUpdate(),
                    dataMapper = { it },
                    stateReducer = { _, result ->
                        when (result) {
                            is Resource.Loaded -> {
                                val splashState = result.data
                                when {
                                    // When an update is offered, the widget is shown and the queue
                                    // is left as is, so only `later` advances it. Postponing is
                                    // allowed only if the update is not required.
                                    splashState.showUpdate -> state.copy(
                                        content = SplashStoreState.INITIAL.content,
                                        isCanLaterUpdate = !splashState.needUpdate,
                                        isUpdateAppWidgetVisible = true
                                    )

                                    else -> {
                                        // finish task
                                        if (taskQueue.isNotEmpty()) taskQueue.remove()

                                        // and launch others task
                                        taskQueue.poll()?.run()

                                        // and don't show update dialog
                                        state.copy(content = SplashStoreState.INITIAL.content)
                                    }
                                }
                            }

                            is Resource.Loading -> state

                            is Resource.Error -> {
                                // On error the update check stays at the head, so `repeat` runs it
                                // again.
                                Timber.e(result.error)
                                state.copy(content = result)
                            }
                        }
                    }
                )
            }
        }
    }

    private fun requestPermission(): Runnable {
        return Runnable {
            intent {
                // The UI performs the request and reports back through `onPermissionResult`.
                postSideEffect(CompositeEffect.CustomEffect(RequestPermission()))
            }
        }
    }

    private fun startApp(): Runnable = Runnable { init() }

    private fun resetPassword(resetToken: String) {
        // The screen stack is replaced by the tabs on the profile tab. Otherwise the method
        // retries after 100 ms, so the wait lasts as long as the animation has not ended.
        if (isCanContinue) intent {
            val newTabs = listOf(
                TabsScreen(
                    startTab = BottomTab.TAB_PROFILE,
                    intentData = tempData ?: intentData,
                )
            )
            postSideEffect(CompositeEffect.NavigateScreens(newTabs, NavigateOptions.REPLACE_ALL))
        } else {
            viewModelScope.launch {
                delay(100)
                resetPassword(resetToken)
            }
        }
    }

    private fun showHome(bottomTab: BottomTab) {
        if (isCanContinue) {
            // Posted before navigation so the preview stub is shown first.
            postSharedEvent(PreviewStub.ShowPreviewStub)
            val newTabs: ArrayList<Screen> = ArrayList()
            // Only the home tab receives the intent data; any other tab is opened with just the
            // tab.
            when (bottomTab) {
                BottomTab.TAB_HOME -> newTabs.add(
                    TabsScreen(
                        intentData = tempData ?: intentData
                    )
                )

                else -> newTabs.add(TabsScreen(bottomTab))
            }

            intent {
                postSideEffect(CompositeEffect.NavigateScreens(newTabs, NavigateOptions.REPLACE))
            }
        } else {
            viewModelScope.launch {
                delay(100)
                showHome(bottomTab)
            }
        }
    }

    /**
     * Assisted injection lets the caller supply the `IntentData` while the other dependencies are
     * injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(intentData: IntentData): SplashStore
    }

}
