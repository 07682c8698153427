@file:JvmName("NavigatorTypeKt")

package restaurant.guru.presentation.navigation

import cafe.adriel.voyager.core.concurrent.ThreadSafeMap
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.TabNavigator

// Reads the tab navigator's private inner navigator via reflection.
fun TabNavigator.getNavigator(): Navigator {
	// getDeclaredField looks only at the runtime class, so a subclass instance throws
	// NoSuchFieldException.
	return javaClass.getDeclaredField("navigator").apply {
		isAccessible = true
	}.get(this) as Navigator
}

// Property form of getNavigator(), read as tabNavigator.navigator.
val TabNavigator.navigator: Navigator
	@JvmName("navigatorOf") get() = getNavigator()

// Reads the navigator's private child navigators via reflection.
@Suppress("UNCHECKED_CAST")
fun Navigator.children(): ThreadSafeMap<String, Navigator> {
	// Map key and value types are unchecked here; mismatches surface only on use.
	return javaClass.getDeclaredField("children").apply {
		isAccessible = true
	}.get(this) as ThreadSafeMap<String, Navigator>
}
