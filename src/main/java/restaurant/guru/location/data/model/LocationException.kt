/*
 * Base class for location failures; it is unchecked and wraps the underlying cause.
 */
package restaurant.guru.location.data.model

open class LocationException constructor(cause: Throwable) : RuntimeException(cause)
