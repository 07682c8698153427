/*
 * Two-value marker that LocationInfo stores as its currentLocation field.
 */
package restaurant.guru.location.domain.model

enum class CurrentLocation {
    Web,
    User
}
