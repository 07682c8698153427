/*
 * Callbacks for a time filter widget: mode choice, and changes to the start hour, end hour and day
 * index.
 */
package restaurant.guru.presentation.screens.filters.all.compose

interface TimeFilterWidgetListener {
    fun onSelectorChanged(selected: TimeFilterSelector)
    fun onStartHourInTimeChanged(index: Int)
    fun onEndHourInTimeChanged(index: Int)
    fun onDaysInTimeChanged(index: Int)
}
