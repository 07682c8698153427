/*
 * LocationException subtype, so a catch on the base class also handles it.
 */
package restaurant.guru.location.data.model

class TimeoutLocationException constructor(cause: Throwable) : LocationException(cause)
