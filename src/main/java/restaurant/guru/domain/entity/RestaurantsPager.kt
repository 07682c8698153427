/*
 * Converts a nullable pager response into a serializable paging record with max, current, next and
 * found counts.
 */
package restaurant.guru.domain.entity

import java.io.Serializable
import restaurant.guru.data.model.PagerResponse

data class RestaurantsPager(
    val max: Int = 0,
    val current: Int = 0,
    val next: Int = 0,
    val found: Int = 0
) : Serializable

/**
 * A null receiver or null field becomes zero, so callers never get nulls.
 */
fun PagerResponse?.toRestaurantPager(): RestaurantsPager {
    return if (this == null) {
        RestaurantsPager()
    } else {
        RestaurantsPager(
            max = this.max ?: 0,
            current = this.current ?: 0,
            next = this.next ?: 0,
            found = this.found ?: 0
        )
    }
}
