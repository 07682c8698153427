package restaurant.guru.presentation.screens.places

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import restaurant.guru.domain.entity.RestaurantCustomRank
import restaurant.guru.presentation.screens.places.models.PlaceRankType

fun RestaurantCustomRank.toUi() = RestaurantCustomRankUi(
    compiled = this.compiled,
    cityId = this.cityId,
    setId = this.setId,
    cityName = this.cityName,
    countryId = this.countryId,
    rankType = PlaceRankType.getByValue(this.rankType)
)

/**
 * One entry per cityId, in first-seen order; the label comes only from each group's first compiled
 * string, and empty input gives an empty list.
 */
fun List<RestaurantCustomRank>.toUi(): ImmutableList<Pair<String, List<RestaurantCustomRankUi>>> {
    // Step 1: Group the list by cityId
    val groupedByCityId = this.groupBy { it.cityId }
    // Convert the grouped map to an immutable list
    return groupedByCityId.map { (_, value) ->
        value.firstOrNull()?.compiled?.let { compiled ->
            // Step 3: Split by spaces and reverse iteration
            val words = compiled.split(" ")
            // Walking back from the end, "best cafes in New York" yields "New York"; a last word
            // without capitals yields an empty label.
            for (i in words.indices.reversed()) {
                if (words[i].any { it.isUpperCase() }) {
                    continue
                } else {
                    // Keep only the trailing words that contain an uppercase letter
                    return@let words.drop(i + 1)
                }
            }
            // If every word contains an uppercase letter, keep all words
            words
        }.orEmpty().joinToString(" ").orEmpty() to value.map { it.toUi() }
    }.toPersistentList()
}
