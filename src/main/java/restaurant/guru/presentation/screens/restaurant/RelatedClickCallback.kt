/*
 * A no-argument click function object that sends the related place's id to the store's
 * onRelatedClick when invoked.
 */
package restaurant.guru.presentation.screens.restaurant

import restaurant.guru.presentation.screens.restaurant.model.PlaceRelatedWidgetInfo

class RelatedClickCallback(private val screen: PlaceScreen, private val related: PlaceRelatedWidgetInfo) :
    () -> Unit {
    override fun invoke() {
        screen.store.onRelatedClick(related.id)
    }
}
