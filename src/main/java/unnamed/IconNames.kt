package unnamed

/**
 * The other forms under which the screens import these icons; each reads the one declaration in
 * its own file. Kept apart from those files, where the same getter names would clash on the JVM.
 */
val ArrowBack32 get() = arrowBack32
val ArrowDown get() = arrowDown
val close get() = Close
val closed get() = Closed
val link get() = Link
val locationNew get() = LocationNew
val starNew get() = StarNew
