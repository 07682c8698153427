/*
 * A SharedEvent carrying a SearchFilter and the ParentSearchTab it targets.
 */
package restaurant.guru.presentation.screens.places.shared

import restaurant.guru.presentation.screens.tabs.ParentSearchTab
import restaurant.guru.utils.SharedEvent

data class OnSuggestFilterEvent(
    val filter: SearchFilter,
    val parentTab: ParentSearchTab
): SharedEvent
