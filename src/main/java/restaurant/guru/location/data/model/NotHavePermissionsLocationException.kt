/*
 * LocationManager throws or delivers this when the permission check returns DENIED.
 */
package restaurant.guru.location.data.model

class NotHavePermissionsLocationException constructor(cause: Throwable) : LocationException(cause)
