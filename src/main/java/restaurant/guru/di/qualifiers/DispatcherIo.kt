/*
 * Runtime-retained injection qualifier that separates bindings sharing one type.
 */
package restaurant.guru.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DispatcherIo
