/*
 * Wraps the list of compiled restaurant ranks returned as one response.
 */
package restaurant.guru.data.model

data class CompiledRanksResponse(
    val compiledRanks: List<RestaurantCustomRankApiModel>,
)
