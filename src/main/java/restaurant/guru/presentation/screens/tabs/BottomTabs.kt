/*
 * Defines the app's bottom-navigation tabs as Voyager tabs, one variant per BottomTab entry. Each
 * variant opens its own nested Navigator rooted at a screen, takes its key from its enum entry,
 * and builds TabOptions from a string and a drawable resource, with the position set to the
 * entry's ordinal. fetchTabByKey turns a BottomTab value into a tab built with default arguments,
 * so the enum entry alone decides which tab and options a caller gets.
 */
package restaurant.guru.presentation.screens.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions
import restaurant.guru.R
import restaurant.guru.location.domain.model.Location
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.screens.tab_best.BestPlacesScreen
import restaurant.guru.presentation.screens.tab_chat.main.ChatScreen
import restaurant.guru.presentation.screens.tab_home.HomeScreenNew
import restaurant.guru.presentation.screens.tab_profile.main.ProfileScreen
import restaurant.guru.presentation.screens.tab_search.SearchScreen

/**
 * Sealed, so the set of variants is closed to this module and package and callers can match on
 * them exhaustively.
 */
sealed interface BottomTabs : Tab {

    /**
     * The enum entry each variant carries; both key and tab index derive from it.
     */
    val bottomTab: BottomTab

    data class HomeTab(
        private val restaurantId: Long,
        override val bottomTab: BottomTab = BottomTab.TAB_HOME
    ) : BottomTabs {
        @Composable
        override fun Content() {
            // Wraps the root screen in a nested Navigator, so this tab keeps a back stack separate
            // from the other tabs.
            Navigator(HomeScreenNew(), content = ComposableSingletons.homeTabContent)
        }

        /**
         * Depends only on bottomTab, so two HomeTab values with different restaurantId still share
         * one key.
         */
        override val key: String
            get() = bottomTab.key

        override val options: TabOptions
            @Composable get() {
            val title = stringResource(R.string.tab_home)
            val icon = painterResource(R.drawable.ic_tab_home)
            // remember has no keys, so the TabOptions built on first composition are kept for the
            // life of that composition, and later title or icon values read above are ignored.
            return remember {
                // The index is the enum ordinal, so reordering BottomTab entries changes tab
                // order; for example, the entry declared third has ordinal 2 and gives index 2u.
                TabOptions(
                    index = bottomTab.ordinal.toUShort(),
                    title = title,
                    icon = icon
                )
            }
        }
    }

    data class SearchTab(
        val location: Location? = null,
        override val bottomTab: BottomTab = BottomTab.TAB_SEARCH
    ) : BottomTabs {
        @Composable
        override fun Content() {
            Navigator(SearchScreen(), content = ComposableSingletons.searchTabContent)
        }

        /**
         * As with the home tab, location takes no part in the key.
         */
        override val key: String
            get() = bottomTab.key

        override val options: TabOptions
            @Composable get() {
            val title = stringResource(R.string.tab_search)
            val icon = painterResource(R.drawable.ic_tab_search)
            return remember {
                TabOptions(
                    index = bottomTab.ordinal.toUShort(),
                    title = title,
                    icon = icon
                )
            }
        }
    }

    data class BestTab(
        override val bottomTab: BottomTab = BottomTab.TAB_BEST
    ) : BottomTabs {
        @Composable
        override fun Content() {
            // BestPlacesScreen is passed as an object, not constructed, unlike the home, search
            // and chat roots.
            Navigator(BestPlacesScreen, content = ComposableSingletons.bestTabContent)
        }

        override val key: String
            get() = bottomTab.key

        override val options: TabOptions
            @Composable get() {
            val title = stringResource(R.string.tab_best)
            val icon = painterResource(R.drawable.ic_tab_best)
            return remember {
                TabOptions(
                    index = bottomTab.ordinal.toUShort(),
                    title = title,
                    icon = icon
                )
            }
        }
    }

    data class ProfileTab(
        override val bottomTab: BottomTab = BottomTab.TAB_PROFILE
    ) : BottomTabs {
        @Composable
        override fun Content() {
            Navigator(ProfileScreen, content = ComposableSingletons.profileTabContent)
        }

        override val key: String
            get() = bottomTab.key

        override val options: TabOptions
            @Composable get() {
            val title = stringResource(R.string.tab_profile)
            val icon = painterResource(R.drawable.ic_tab_profile)
            return remember {
                TabOptions(
                    index = bottomTab.ordinal.toUShort(),
                    title = title,
                    icon = icon
                )
            }
        }
    }

    data class ChatTab(
        override val bottomTab: BottomTab = BottomTab.TAB_CHAT
    ) : BottomTabs {
        @Composable
        override fun Content() {
            Navigator(ChatScreen(), content = ComposableSingletons.chatTabContent)
        }

        override val key: String
            get() = bottomTab.key

        override val options: TabOptions
            @Composable get() {
            val title = stringResource(R.string.tab_chat)
            val icon = painterResource(R.drawable.ic_chat)
            return remember {
                TabOptions(
                    index = bottomTab.ordinal.toUShort(),
                    title = title,
                    icon = icon
                )
            }
        }
    }

    companion object {
        /**
         * Maps an enum entry to a new tab instance built with default arguments; the when has no
         * else branch, so adding a BottomTab entry fails to compile until a branch is added here.
         */
        fun fetchTabByKey(tab: BottomTab): BottomTabs {
            return when (tab) {
                BottomTab.TAB_HOME -> HomeTab(-1)
                BottomTab.TAB_SEARCH -> SearchTab()
                BottomTab.TAB_BEST -> BestTab()
                BottomTab.TAB_PROFILE -> ProfileTab()
                BottomTab.TAB_CHAT -> ChatTab()
            }
        }
    }
}
