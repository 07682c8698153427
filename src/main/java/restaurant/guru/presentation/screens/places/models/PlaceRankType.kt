/*
 * Maps a rank string from data to an enum entry, matching case-insensitively and falling back to
 * Unknown.
 */
package restaurant.guru.presentation.screens.places.models

enum class PlaceRankType(val value: String = "") {
    Set("set"),
    ListBest("list_best"),
    Unknown;

    companion object {

        fun getByValue(value: String): PlaceRankType {
            val enumItem = entries.find { item ->
                item.value.contentEquals(
                    other = value,
                    ignoreCase = true
                )
            }
            // For example, "LIST_BEST" yields ListBest, while "top" yields Unknown.
            return enumItem ?: Unknown
        }

    }

}
