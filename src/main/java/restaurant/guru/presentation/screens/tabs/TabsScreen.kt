/*
 * Hosts the app's bottom-tab shell. It is a Voyager TabNavigator with five tabs, placed inside a
 * Material modal bottom sheet layout for the review-app sheet, with loading and global-offer
 * dialogs drawn over it. UI state and actions come from TabsStore, which is created through a Hilt
 * assisted factory from the starting tab and the intent data. Tab switches requested by the store
 * arrive as effects in handleCustomEffects, which only writes them into two mutable state fields.
 * TabSelectionSync and BackTabSync receive the screen together with the TabNavigator during
 * composition. Bar taps report to the store before the current tab changes, and the measured bar
 * height reaches tab content through LocalBottomNavHeight.
 */
@file:OptIn(InternalVoyagerApi::class)

package restaurant.guru.presentation.screens.tabs

import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.IntState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import restaurant.guru.presentation.base.BaseScreen
import restaurant.guru.presentation.base.BottomTab
import restaurant.guru.presentation.navigation.LocalNavigators
import restaurant.guru.presentation.navigation.NavigatorTag
import restaurant.guru.presentation.navigation.NavigatorType
import restaurant.guru.presentation.navigation.getNavigator
import restaurant.guru.presentation.screens.notification.dialog.GlobalOfferNotificationDialog
import restaurant.guru.presentation.screens.reviewApp.ReviewAppBottomSheet
import restaurant.guru.presentation.screens.splash.shared.IntentData
import restaurant.guru.presentation.utils.loading.FullScreenLoadingDialog
import restaurant.guru.ui.spacer.SpacerHeight
import androidx.compose.ui.draw.alpha
import restaurant.guru.ui.theme.Red
import restaurant.guru.ui.theme.color0
import restaurant.guru.ui.theme.color203
import restaurant.guru.ui.theme.dimens
import restaurant.guru.ui.theme.grey
import restaurant.guru.ui.theme.typography

// CompositionLocal для передачи высоты нижней панели
val LocalBottomNavHeight: ProvidableCompositionLocal<IntState> = staticCompositionLocalOf { mutableIntStateOf(0) }

/**
 * Parcelable screen. Only startTab and intentData are saved; the fields marked IgnoredOnParcel are
 * rebuilt fresh whenever an instance is created.
 */
@Parcelize
data class TabsScreen(
    val startTab: BottomTab = BottomTab.TAB_HOME,
    val intentData: IntentData = IntentData.EMPTY,
) : BaseScreen<TabsState, TabsStore>() {

    /**
     * The order of this list is the left-to-right order of the bottom bar. It is also searched to
     * pick the initial tab, so every BottomTab that can be passed as startTab needs a matching
     * entry here.
     */
    @IgnoredOnParcel
    internal val tabs: List<BottomTabs> = listOf(
        BottomTabs.HomeTab(-1L),
        BottomTabs.SearchTab(),
        BottomTabs.BestTab(),
        BottomTabs.ChatTab(),
        BottomTabs.ProfileTab(),
    )

    /**
     * Pending tab to switch to. It is written by handleCustomEffects and by the global
     * notification dialog, and is handed over with the screen to TabSelectionSync.
     */
    @IgnoredOnParcel
    internal val selectedTabOnNextComposition = mutableStateOf<BottomTab?>(null)

    /**
     * Tab chosen by the store after a system back press. It is written only by the
     * SwitchOnTabByBack effect and is handed over with the screen to BackTabSync.
     */
    @IgnoredOnParcel
    internal val backTabBySystem = mutableStateOf<BottomTab?>(null)

    /**
     * Returns a composable lambda rather than a store, so getViewModel runs inside composition.
     * The assisted factory receives the constructor's startTab and intentData.
     */
    override val storeFactory: @Composable () -> TabsStore
        get() = {
            getViewModel<TabsStore, TabsStore.Factory> { factory ->
                factory.create(
                    bottomTab = startTab,
                    intentData = intentData,
                )
            }
        }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    @Composable
    override fun Compose() {
        // Captured for BackPressCollector, which decides what a back event does in this context.
        val context = LocalContext.current
        // With skipHalfExpanded set to true, show() goes straight to fully expanded; the sheet
        // starts hidden whatever the store state is.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Bar height in pixels. It is remembered here and provided to tab content, so content
        // reads the live measurement instead of the CompositionLocal's default of 0.
        val bottomNavHeight = remember { mutableIntStateOf(0) }

        // Keyed on Unit, so this collects once while the screen is in composition. If the context
        // is not the MainActivity, back events are consumed and nothing happens.
        LaunchedEffect(Unit) {
            store.onBackPressedEvent.receiveAsFlow().collect(BackPressCollector(context))
        }
        // System back at a tab's root (the tab's own navigator has nothing to pop) goes to the store.
        BackHandler { store.navigateUpFromSystem() }

        // This effect shows the sheet on a true value and hides it on a false value.
        LaunchedEffect(state.isShowReviewBottomSheet) {
            if (state.isShowReviewBottomSheet) bottomSheetState.show() else bottomSheetState.hide()
        }

        // The whole tab shell sits inside the sheet layout, so the review sheet covers the bar and
        // the tab content. Swipe gestures are enabled only once the thanks state is shown; before
        // that the sheet closes through onCloseClick.
        ModalBottomSheetLayout(
            sheetContent = {
                if (state.isShowReviewBottomSheet) ReviewAppBottomSheet(
                    modifier = Modifier.navigationBarsPadding(),
                    rating = state.review,
                    comment = state.comment,
                    buttonState = state.sendReviewButtonState,
                    showThanks = state.isSuccessStateReviewBottomSheet,
                    onRatingChange = remember(store) { store::onRatingChange },
                    onCommentChange = remember(store) { store::onCommentChange },
                    onSendClick = remember(store) { store::onSendClick },
                    onCloseClick = remember(store) { store::onCloseBottomSheetClick },
                )
            },
            sheetState = bottomSheetState,
            sheetGesturesEnabled = state.isSuccessStateReviewBottomSheet,
            sheetShape = RoundedCornerShape(
                topStart = MaterialTheme.dimens.dp10,
                topEnd = MaterialTheme.dimens.dp10
            )
        ) {
            // The initial tab is the first entry whose bottomTab equals startTab; first throws if
            // no entry matches. Because disposeNestedNavigators is false, each tab's nested
            // navigator and its back stack are kept when the user switches to another tab.
            TabNavigator(
                tab = tabs.first { tab ->
                    tab.bottomTab == startTab
                },
                disposeNestedNavigators = false
            ) {
                // Shared by the two sync helpers, the current-tab effect, the bar items and the
                // Tab navigator entry provided to content.
                val tabNavigator = LocalTabNavigator.current

                // Called on every recomposition of this block, so a value written to either state
                // field is picked up on the next pass.
                TabSelectionSync(this@TabsScreen, tabNavigator).sync()
                BackTabSync(this@TabsScreen, tabNavigator).sync()
                // The deep-link openers push onto the navigator of the tab the store knows as current.
                LaunchedEffect(tabNavigator.current.key) { store.onCurrentTab(tabNavigator.current.key) }

                // Content is padded by innerPadding, so tab screens stay clear of the bar while it
                // is visible.
                Scaffold(
                    // The bar shows only while the open screen asks for it (BaseScreen.isBottomTabVisible).
                    bottomBar = { AnimatedVisibility(visible = state.isTabs) {
                        // The bar measures itself on each layout pass. When the bar is hidden by
                        // AnimatedVisibility, nothing writes a new value, so the last measured
                        // height remains.
                        NavigationBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .onGloballyPositioned { coordinates ->
                                    val height = coordinates.size.height
                                    // Writing to the int state makes any tab content that reads
                                    // LocalBottomNavHeight recompose with the new height.
                                    bottomNavHeight.intValue = height
                                },
                            containerColor = color0,
                            content = {
                                Row(
                                    modifier = Modifier.padding(horizontal = MaterialTheme.dimens.layoutPadding),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Each item takes weight 1f, so the five items split the
                                    // padded row width equally.
                                    tabs.forEach { menu ->
                                        TabNavigationItem(
                                            tab = menu,
                                            weight = 1f,
                                        )
                                    }
                                }
                            },
                        )
                    } },
                    content = { innerPadding ->
                        Box(modifier = Modifier.padding(innerPadding)) { CompositionLocalProvider(LocalNavigators provides LocalNavigators.current + NavigatorType.Tab(NavigatorTag.TABS, tabNavigator), LocalBottomNavHeight provides bottomNavHeight) { CurrentTab() } }
                    },
                )
            }

            // Declared after the sheet layout's content, so it shows above the tabs whenever the
            // store sets the flag.
            if (state.isFullScreenLoadingVisible) FullScreenLoadingDialog()

            // The click sets the pending tab to Profile before notifying the store, so the switch
            // is picked up on the next composition alongside whatever the store does.
            if (state.isGlobalNotificationDialog) GlobalOfferNotificationDialog(
                onSetNotificationClick = {
                    selectedTabOnNextComposition.value = BottomTab.TAB_PROFILE
                    store.onGlobalNotificationSetClick()
                },
                onDismiss = remember(store) { store::onGlobalNotificationDismissClick },
            )
        }
    }

    /**
     * Effects of any other type are ignored. Each branch only stores the requested tab; the actual
     * switch happens later in composition through the sync helpers.
     */
    override fun handleCustomEffects(effect: Any) {
        if (effect !is TabsScreenEffects) return

        when (effect) {
            // SwitchOnHomeTab is matched by equality as a single instance. The other two cases are
            // matched by type so their tab can be read.
            TabsScreenEffects.SwitchOnHomeTab -> selectedTabOnNextComposition.value = BottomTab.TAB_HOME
            is TabsScreenEffects.SwitchOnTab -> selectedTabOnNextComposition.value = effect.tab
            is TabsScreenEffects.SwitchOnTabByBack -> backTabBySystem.value = effect.tab
        }
    }

    /**
     * Returns the same list instance that the bar uses, in bar order.
     */
    fun fetchAvailableTabs(): List<BottomTabs> = tabs

    /**
     * Bottom bar item for NavigationBarSlot: the same item at the given alpha, with a red dot in
     * its top-end corner when isRedBadge.
     */
    @Composable
    internal fun TabNavigationItem(scope: RowScope, tab: Tab, alpha: Float, isRedBadge: Boolean) {
        // The RowScope receiver is needed for Modifier.weight, so the item fills an equal share of
        // the caller's row.
        with(scope) {
            Box(modifier = Modifier.weight(1f).alpha(alpha)) {
                // The inner Row supplies a RowScope receiver, so this call resolves to the private
                // extension overload below rather than recursing into this function.
                Row { TabNavigationItem(tab = tab, weight = 1f) }
                // An 8dp red circle pinned to the top-end corner of the outer Box, drawn over the
                // item.
                if (isRedBadge) Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(MaterialTheme.dimens.dp8)
                        .background(Red, CircleShape)
                )
            }
        }
    }

    /**
     * Tapping the active tab asks the store to pop that tab to its root. Tapping another tab first
     * reports the tab being left, then switches to the tapped one.
     */
    @Composable
    private fun RowScope.TabNavigationItem(tab: Tab, weight: Float, isCompact: Boolean = false) {
        val tabNavigator = LocalTabNavigator.current
        // The same source feeds both the clickable and the pressed state, so the press animation
        // follows real touches.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Shrinks the item to 90% while pressed and animates back to full size on release.
        val scale by animateFloatAsState(
            targetValue = if (isPressed) 0.9f else 1f,
            label = ""
        )

        // Compares keys with the navigator's current tab, so exactly one item is tinted color203
        // and the rest are grey.
        val tintColor = if (tabNavigator.current.key == tab.key) color203 else grey

        Column(
            modifier = Modifier
                .scale(scale = scale)
                .testTag("placeTab")
                .weight(weight)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = true, radius = MaterialTheme.dimens.dp32),
                    onClick = {
                        when {
                            tabNavigator.current.key.contentEquals(tab.key) -> {
                                // The key identifies which tab's stack the store should clear.
                                store.popUpAll(tab.key)
                            }

                            else -> {
                                // Must run before the assignment below; afterwards current would
                                // already be the new tab. For example, going from Home to Search
                                // reports Home's key and the key of Home's navigator.
                                store.onTabChange(
                                    tab = tabNavigator.current.key,
                                    navigatorKey = tabNavigator.getNavigator().key,
                                )
                                tabNavigator.current = tab
                            }
                        }
                    },
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The non-null assertion throws if a tab's options have no icon, so every tab must
            // supply one.
            Icon(
                painter = tab.options.icon!!,
                contentDescription = tab.options.title,
                tint = tintColor
            )
            SpacerHeight(height = MaterialTheme.dimens.dp2)
            // Full width with centered text, wrapping to at most two lines for long titles.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = tab.options.title,
                color = tintColor,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = typography.robotoMedium10sp.copy(
                    fontSize = if (isCompact) {
                        // The compact size is used when isCompact is true; otherwise the size is
                        // 10sp.
                        9.sp
                    } else {
                        10.sp
                    }
                )
            )
        }
    }
}
