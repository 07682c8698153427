/*
 * Callbacks for a filters screen: five categories each toggle one option by its string id, plus a
 * call that resets everything.
 */
package restaurant.guru.presentation.screens.filters.all.state

interface FilterIntent {
    fun onFeatureFilterChange(id: String)
    fun onCuisineFilterChange(id: String)
    fun onMealFilterChange(id: String)
    fun onDrinkFilterChange(id: String)
    fun onTypeFilterChange(id: String)
    fun onResetAll()
}
