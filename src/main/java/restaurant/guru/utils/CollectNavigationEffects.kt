/*
 * Turns side effects emitted by a store into navigation, toasts and system intents while a
 * composable is on screen. collectEffects builds one suspend callback and hands it to Orbit's
 * collectSideEffect. The callback resolves a target from the LocalNavigators list and applies
 * navigation effects to it. It runs other effects against the LocalContext and passes custom
 * effects to the caller's handler. Tab switches and failed pops emit events on
 * SharedMemoryStorage.eventFlow.
 */
package restaurant.guru.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectSideEffect
import restaurant.guru.R
import restaurant.guru.presentation.base.BaseStore
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.base.CompositeEffect
import restaurant.guru.presentation.base.NavigateOptions
import restaurant.guru.presentation.base.Store
import restaurant.guru.presentation.navigation.LocalNavigators
import restaurant.guru.presentation.navigation.NavigatorTag
import restaurant.guru.presentation.navigation.NavigatorType
import restaurant.guru.presentation.navigation.children
import restaurant.guru.presentation.screens.login.LoginScreen
import restaurant.guru.presentation.screens.tab_best.BestPlacesScreen
import restaurant.guru.presentation.screens.tab_home.HomeScreenNew
import restaurant.guru.presentation.screens.tab_profile.main.ProfileScreen
import restaurant.guru.presentation.screens.tab_search.SearchScreen
import restaurant.guru.presentation.screens.tabs.BottomTabs
import restaurant.guru.presentation.screens.tabs.shared.PopTab
import restaurant.guru.presentation.screens.tabs.shared.UpdateTabStack
import timber.log.Timber

/**
 * Side-effect collector for a store; custom effects go to handleCustomEffects, which defaults to
 * ignoring them.
 */
@Composable
fun Store<*>.collectEffects(
    handleCustomEffects: (CompositeEffect.CustomEffect<*>) -> Unit = { }
) {
    val context = LocalContext.current

    val navigators = LocalNavigators.current

    // Stores that are not a BaseStore collect nothing, because the code below calls
    // postSideNavEffect and collectSideEffect on this as a BaseStore.
    if (this !is BaseStore<*>) return

    // Keyed on the store, navigators, context and handler, so a change in any of them builds a
    // fresh callback that sees current values.
    val effectCallback = remember<suspend (CompositeEffect<*>) -> Unit>(this, navigators, context, handleCustomEffects) {
        effect@{ effect ->
            if (effect is CompositeEffect.NavigationEffect) {
                // A NavigateFromTabNavigator aimed at CURRENT targets the navigator of the open
                // tab. It does not target the innermost navigator itself.
                if (effect is CompositeEffect.NavigateFromTabNavigator && effect.navigatorTag == NavigatorTag.CURRENT) {
                    when (val last = navigators.lastOrNull()) {
                        is NavigatorType.Regular -> {
                            // The first child of the innermost navigator is expected to hold one
                            // child navigator per tab; if there is none, the effect is dropped.
                            val current = last.navigator.children().values.firstOrNull() ?: return@effect
                            val navigator =
                                current.children().values.map {
                                    val findBy = it.items
                                    // Pair each tab's navigator with the key of the tab whose root screen it holds
                                    when {
                                        // Navigators whose stack holds none of the four root
                                        // screens map to null and can never match.
                                        findBy.any { item -> item is HomeScreenNew } -> it to BottomTab.TAB_HOME.key
                                        findBy.any { item -> item is SearchScreen } -> it to BottomTab.TAB_SEARCH.key
                                        findBy.any { item -> item is BestPlacesScreen } -> it to BottomTab.TAB_BEST.key
                                        findBy.any { item -> item is ProfileScreen } -> it to BottomTab.TAB_PROFILE.key
                                        else -> null
                                    }
                                }.firstOrNull { it?.second == effect.currentOpenTabKey } ?: return@effect
                            with(navigator.first) {
                                when (effect.options) {
                                    NavigateOptions.NONE -> push(effect.screen)
                                    NavigateOptions.REPLACE -> replace(effect.screen)
                                    NavigateOptions.REPLACE_ALL -> replaceAll(effect.screen)
                                }
                            }
                        }
                        else -> Unit
                    }
                }

                // A specific tag selects the first navigator with that tag. CURRENT selects the
                // last one in the list.
                val currentNavigator = with(effect) {
                    val set = if (navigatorTag != NavigatorTag.CURRENT) {
                        navigators.firstOrNull { it.tag == navigatorTag }
                    } else {
                        navigators.lastOrNull()
                    }
                    // The lambda only runs when no navigator is found. It logs the missing tag,
                    // and then checkNotNull throws an IllegalStateException. This also applies to
                    // an empty navigator list.
                    checkNotNull(set) {
                        logErrorNotFound(navigatorTag.name)
                    }
                }
                when (effect) {
                    is CompositeEffect.Navigate -> {
                        with(effect) {
                            // Tab navigators cannot push screens, so Navigate only acts on a
                            // Regular navigator.
                            when (currentNavigator) {
                                is NavigatorType.Regular -> with(currentNavigator.navigator) {
                                    when (options) {
                                        NavigateOptions.NONE -> push(screen)
                                        NavigateOptions.REPLACE -> replace(screen)
                                        NavigateOptions.REPLACE_ALL -> replaceAll(screen)
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                    is CompositeEffect.NavigateScreens -> {
                        with(effect) {
                            when (currentNavigator) {
                                is NavigatorType.Regular -> with(currentNavigator.navigator) {
                                    when (options) {
                                        NavigateOptions.NONE -> push(screens)
                                        // For a list of screens, REPLACE behaves the same as
                                        // REPLACE_ALL.
                                        NavigateOptions.REPLACE -> replaceAll(screens)
                                        NavigateOptions.REPLACE_ALL -> replaceAll(screens)
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                    CompositeEffect.NavigateUp, is CompositeEffect.PopScreen -> {
                        with(currentNavigator) {
                            when (this) {
                                is NavigatorType.Regular -> {
                                    // pop returns false when the stack has nothing left to pop.
                                    val pop = navigator.pop()
                                    if (!pop) {
                                        // When the stack cannot pop, a PopTab event is emitted on
                                        // the shared flow instead.
                                        SharedMemoryStorage.eventFlow.tryEmit(PopTab())
                                    }
                                }
                                else -> SharedMemoryStorage.eventFlow.tryEmit(PopTab())
                            }
                        }
                    }
                    is CompositeEffect.NavigateUpTo -> {
                        with(effect) {
                            when (currentNavigator) {
                                is NavigatorType.Regular -> with(currentNavigator) {
                                    with(navigator) {
                                        // screen here is the effect's target, so items are popped
                                        // until the top item's key equals that target's key.
                                        popUntil { screen.key == it.key }
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                    is CompositeEffect.SwitchBottomTab -> {
                        with(effect) {
                            when (currentNavigator) {
                                is NavigatorType.Tab -> {
                                    // The key of the tab being left is sent as an UpdateTabStack
                                    // event. The send is launched before the current tab is
                                    // reassigned.
                                    postSideNavEffect(currentNavigator.navigator.current.key)
                                    currentNavigator.navigator.current = BottomTabs.fetchTabByKey(tab)
                                }
                                else -> Unit
                            }
                        }
                    }
                    is CompositeEffect.NavigateUpAll -> {
                        with(currentNavigator) {
                            when (this) {
                                is NavigatorType.Regular -> with(navigator) {
                                    with(currentNavigator) {
                                        // Pops the Regular navigator's whole stack.
                                        popAll()
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                    is CompositeEffect.NavigateRoot -> {
                        with(currentNavigator) {
                            when (this) {
                                is NavigatorType.Regular -> {
                                    val tabNav = with(navigator) {
                                        with(currentNavigator) {
                                            // The BottomTabs screen is looked up in the parent
                                            // navigator's stack. If there is no parent or no
                                            // BottomTabs item, tabNav is null and nothing happens.
                                            parent?.items?.firstOrNull { it is BottomTabs } as? BottomTabs
                                        }
                                    }
                                    tabNav?.let {
                                        // The stack is only cleared when the tab that owns this
                                        // navigator is the one named by the effect.
                                        if (it.bottomTab.key == effect.bottomTab) {
                                            val lastItemTag = navigator.lastItem.key
                                            if (!lastItemTag.contentEquals(LoginScreen.key)) { // 使用者未登入，導至登入頁，故不結束頁面
                                                navigator.popAll()
                                            }
                                        }
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                    // Already pushed into the open tab's navigator above.
                    is CompositeEffect.NavigateFromTabNavigator -> Unit
                }
            } else if (effect is CompositeEffect.ShowToast) {
                // A String message is shown as is, and an Int is treated as a string resource id.
                // Any other message type is ignored.
                when (val msg = effect.message) {
                    is String -> showToast(context, msg)
                    is Int -> context.getString(msg).also {
                        showToast(context, it)
                    }
                    else -> Unit
                }
            } else if (effect is CompositeEffect.CustomEffect<*>) {
                handleCustomEffects.invoke(effect)
            } else if (effect is CompositeEffect.PhoneEffect) {
                with(effect) {
                    // callPhone receives a fallback that shows the generic error toast.
                    context.callPhone(phone) {
                        context.getString(R.string.something_wrong).also {
                            showToast(context, it)
                        }
                    }
                }
            } else if (effect is CompositeEffect.WebsiteEffect) {
                // Any failure here, including having no app that can open the URL, becomes the
                // generic error toast.
                runCatching {
                    with(effect) {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse(url)
                        context.startActivity(i)
                    }
                }.onFailure {
                    context.getString(R.string.something_wrong).also {
                        showToast(context, it)
                    }
                }
            } else if (effect is CompositeEffect.NotificationSettingEffect) {
                with(context) {
                    // From API 26 the app's own notification settings page is opened, with the
                    // package name passed as an extra. Older versions fall back to the app details
                    // page.
                    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                            .putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    } else {
                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                            data = "package:$packageName".toUri()
                        }
                    }
                    // The flag allows the settings page to be started from any Context, not only
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            } else if (effect is CompositeEffect.IntentEffect) {
                runCatching {
                    with(effect) {
                        // The chooser has an empty title. A failure to launch it shows the generic
                        // error toast.
                        context.startActivity(Intent.createChooser(intent, ""))
                    }
                }.onFailure {
                    context.getString(R.string.something_wrong).also {
                        showToast(context, it)
                    }
                }
            } else if (effect is CompositeEffect.RoutEffect) {
                with(context) {
                    val lat = effect.lat
                    val lng = effect.lng
                    val addressText = effect.address
                    // Only a non-blank address is URL-encoded. A blank one is passed on as an
                    // empty string, leaving lat and lng to identify the place.
                    val address = if (addressText.isNotBlank()) {
                        Uri.encode(addressText)
                    } else {
                        ""
                    }
                    address(lat, lng, address)
                }
            } else if (effect is CompositeEffect.OpenLocationSettings) {
                with(context) {
                    // Opens the system details page for this app's package, where its location
                    // permission can be changed.
                    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    i.data = "package:$packageName".toUri()
                    startActivity(i)
                }
            }
        }
    }
    // Orbit's collectSideEffect invokes effectCallback for each side effect the store emits while
    // this composable is in composition.
    collectSideEffect(sideEffect = effectCallback)
}

/**
 * Writes an error-level Timber log naming the navigator tag that could not be resolved.
 */
private fun logErrorNotFound(name: String) {
    Timber.apply {
        e("Navigator with tag '$name' in not found'}")
    }
}

/**
 * Emits UpdateTabStack with the previous tab key from a coroutine in the store's viewModelScope.
 * The launch means the emit is not run inline with the tab switch that follows it.
 */
private fun BaseStore<*>.postSideNavEffect(prevTab: String) {
    viewModelScope.launch {
        // tryEmit does not suspend. Its Boolean result, which reports whether the event was
        // accepted, is not checked.
        SharedMemoryStorage.eventFlow.tryEmit(UpdateTabStack(prevTab))
    }
}
