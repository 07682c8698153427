/*
 * Serializable paging state for reviews; every field defaults to zero when it is not given.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

data class ReviewsPager(
    val max: Int = 0,
    val current: Int = 0,
    val next: Int = 0,
    val found: Int = 0
) : Serializable
