/*
 * LocationManager treats only DENIED as missing permission; both granted values pass.
 */
package restaurant.guru.location.data.model

enum class LocationPermissionCheckResult {
    GRANTED,
    GRANTED_APPROXIMATE,
    DENIED
}
