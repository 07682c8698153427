/*
 * LocationException subtype that carries the cause given to its constructor.
 */
package restaurant.guru.location.data.model

class UnknownLocationException constructor(cause: Throwable) : LocationException(cause)
