/*
 * Item GuruMap can cluster; its icon resource id defaults to 0 for both selection states.
 */
package restaurant.guru.common.map

import restaurant.guru.location.domain.model.Location

interface GuruMapClusterItem {

    val location: Location

    fun getTitle(): String

    fun getSnippet(): String

    fun getDrawableResourceId(isSelected: Boolean): Int = 0
}
