/*
 * Pairs two independent flags; the class does not link showUpdate and needUpdate.
 */
package restaurant.guru.domain.entity

data class AppNeedUpdate(val showUpdate: Boolean, val needUpdate: Boolean)
