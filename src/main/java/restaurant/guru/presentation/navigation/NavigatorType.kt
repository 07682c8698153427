/*
 * Pairs a tag with either a tab navigator or a regular navigator, so both kinds fit one list.
 */
package restaurant.guru.presentation.navigation

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.TabNavigator

/**
 * Sealed, so a when over Tab and Regular needs no else branch.
 */
sealed class NavigatorType(open val tag: NavigatorTag) {

	data class Tab(override val tag: NavigatorTag, val navigator: TabNavigator) :
		NavigatorType(tag)

	data class Regular(override val tag: NavigatorTag, val navigator: Navigator) :
		NavigatorType(tag)
}
