package restaurant.guru.presentation.screens.filters.all.compose

/**
 * priceScore is the value of the price_score query parameter; uiPriceScore is shown in the
 * selected-filter description.
 */
enum class PriceFilterSelector(val priceScore: String, val uiPriceScore: String) {
    One("1", "$"),
    Two("2", "$$"),
    Three("3", "$$$"),
    Four("4", "$$$$"),
}
