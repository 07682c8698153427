/*
 * LocationException subtype, so a catch on the base class also handles it.
 */
package restaurant.guru.location.data.model

class NotFoundLocationException constructor(cause: Throwable) : LocationException(cause)
