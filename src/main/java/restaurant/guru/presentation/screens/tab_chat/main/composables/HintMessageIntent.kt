/*
 * A single-method callback that receives the hint that was tapped.
 */
package restaurant.guru.presentation.screens.tab_chat.main.composables

import restaurant.guru.presentation.screens.tab_chat.main.models.HintMessageUi

fun interface HintMessageIntent {
    fun onHintMessageClick(hintMessageUi: HintMessageUi)
}
