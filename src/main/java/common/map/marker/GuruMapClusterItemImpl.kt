/*
 * Adapts any GuruMapClusterItem into a Maps clustering ClusterItem by forwarding location, title
 * and snippet to the wrapped item.
 */
package common.map.marker

import com.google.maps.android.clustering.ClusterItem

import common.map.toLatLng

import restaurant.guru.common.map.GuruMapClusterItem
import restaurant.guru.location.domain.model.Location

data class GuruMapClusterItemImpl<T : GuruMapClusterItem>(
    val someClusterItem: T,
) : ClusterItem, GuruMapClusterItem {

    override val location: Location
        get() = someClusterItem.location

    /**
     * Title and snippet are passed through from the wrapped item.
     */
    override fun getSnippet() = someClusterItem.getSnippet()
    override fun getTitle() = someClusterItem.getTitle()
    /**
     * Computed on every call, so the position tracks the wrapped item's current location.
     */
    override fun getPosition() = someClusterItem.location.toLatLng()
    override fun getZIndex(): Float? = null

}
