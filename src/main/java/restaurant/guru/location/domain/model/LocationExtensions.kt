/*
 * A Location at exactly 0.0, 0.0 is invalid and isValid is its exact negation; the JvmName makes
 * Java see these as LocationKt.
 */
@file:JvmName("LocationKt")

package restaurant.guru.location.domain.model

fun Location.isInvalid(): Boolean {
    return latitude == 0.0 && longitude == 0.0
}

fun Location.isValid(): Boolean {
    return latitude != 0.0 || longitude != 0.0
}
