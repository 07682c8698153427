/*
 * Inclusive rating ranges that TagRatingType.getByRating tests in turn to pick a tier.
 */
@file:JvmName("TagRatingTypeKt")

package restaurant.guru.domain.entity

val LOW_RANGE = 0..2
val MID_RANGE = 3..4
private val HEIGHT_RANGE = 5..5
