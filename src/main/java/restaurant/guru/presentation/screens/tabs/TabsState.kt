/*
 * Immutable tabs-screen state with flags for auth, tabs, a loading overlay and a notification
 * dialog, plus review sheet data; because every field is a val, changes are made by copying.
 */
package restaurant.guru.presentation.screens.tabs

import restaurant.guru.ui.button.ButtonLogicalState
import restaurant.guru.ui.textfields.TextFieldState

/**
 * Defaults describe a fresh screen: nothing shown, a zero rating, an initial comment and a
 * disabled send button.
 */
data class TabsState(
    val isAuth: Boolean = false,
    val isTabs: Boolean = false,
    val isFullScreenLoadingVisible: Boolean = false,
    val isGlobalNotificationDialog: Boolean = false,
    val isShowReviewBottomSheet: Boolean = false,
    val review: Float = 0f,
    val comment: TextFieldState = TextFieldState.INITIAL,
    val sendReviewButtonState: ButtonLogicalState = ButtonLogicalState.DISABLED,
    val isSuccessStateReviewBottomSheet: Boolean = false,
    val checkIsNeedShowNotificationFormByDismiss: Boolean = false,
)
