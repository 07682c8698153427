/*
 * Models one-off effects as a sealed hierarchy, so a when over them can be exhaustive: a custom
 * payload, system actions and navigation commands. Fixed effects extend CompositeEffect<Nothing>,
 * which out variance makes a subtype of CompositeEffect<T> for any T, so they mix with
 * CustomEffect<T> in one stream.
 */
package restaurant.guru.presentation.base

import android.content.Intent
import cafe.adriel.voyager.core.screen.Screen
import restaurant.guru.presentation.navigation.NavigatorTag

sealed class CompositeEffect<out T> {
    class CustomEffect<T>(val effect: T) : CompositeEffect<T>()
    /**
     * isChooser defaults to false, so the intent goes out as is unless a caller asks for a
     * chooser.
     */
    class IntentEffect(val intent: Intent, val isChooser: Boolean = false) : CompositeEffect<Nothing>()
    class RoutEffect(
        val lat: Double,
        val lng: Double,
        val address: String
    ) : CompositeEffect<Nothing>()
    object OpenLocationSettings : CompositeEffect<Nothing>()
    /**
     * As a data class, two toasts with equal messages compare equal, while plain classes such as
     * PhoneEffect compare by identity.
     */
    data class ShowToast(val message: Any) : CompositeEffect<Nothing>()
    class PhoneEffect(val phone: String) : CompositeEffect<Nothing>()
    class WebsiteEffect(val url: String) : CompositeEffect<Nothing>()
    data object NotificationSettingEffect : CompositeEffect<Nothing>()

    /** Where a web page opens; EXTERNAL is an app outside this one. */
    enum class ScopeWeb { EXTERNAL }

    /**
     * navigatorTag selects the navigator the effect acts on; every subclass uses CURRENT by
     * default except SwitchBottomTab, which defaults to TABS.
     */
    sealed class NavigationEffect(val navigatorTag: NavigatorTag) : CompositeEffect<Nothing>()

    object NavigateUp : NavigationEffect(NavigatorTag.CURRENT)
    /** Pops the current screen as NavigateUp does. */
    class PopScreen : NavigationEffect(NavigatorTag.CURRENT)
    object NavigateUpAll : NavigationEffect(NavigatorTag.CURRENT)
    data class NavigateUpTo(val screen: Screen, val tag: NavigatorTag = NavigatorTag.CURRENT) :
        NavigationEffect(tag)

    data class SwitchBottomTab(val tab: BottomTab, val tag: NavigatorTag = NavigatorTag.TABS) :
        NavigationEffect(tag)
    data class NavigateFromTabNavigator(
        val screen: Screen,
        val options: NavigateOptions = NavigateOptions.NONE,
        val tag: NavigatorTag = NavigatorTag.CURRENT,
        val currentOpenTabKey: String?,
    ) : NavigationEffect(tag)
    data class Navigate(
        val screen: Screen,
        val options: NavigateOptions = NavigateOptions.NONE,
        val tag: NavigatorTag = NavigatorTag.CURRENT
    ) : NavigationEffect(tag)
    data class NavigateRoot(val bottomTab: String) : NavigationEffect(NavigatorTag.CURRENT)
    data class NavigateScreens(
        val screens: List<Screen>,
        val options: NavigateOptions = NavigateOptions.NONE,
        val tag: NavigatorTag = NavigatorTag.CURRENT
    ) : NavigationEffect(tag)
}
