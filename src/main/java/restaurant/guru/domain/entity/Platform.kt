/*
 * Reviews from one agency: how many there are, their rating, and a link name and URL to them.
 */
package restaurant.guru.domain.entity

data class Platform(
    val type: Agencies,
    val count: Int,
    val rating: Float,
    val linkName: String,
    val linkOnAgencyReviews: String
)
