/*
 * A Google Maps MapView set up as a full, interactive normal map, which hands each loaded
 * GoogleMap to callers wrapped in a GuruMapImpl.
 */
package common.map

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView

import restaurant.guru.common.map.AbstractMapView
import restaurant.guru.common.map.GuruMap

class MapViewImpl(context: Context) :
    MapView(context, GoogleMapOptions().apply {
        liteMode(false)
        mapType(GoogleMap.MAP_TYPE_NORMAL)
    }), AbstractMapView {

    override fun fetchMapAsync(function: (GuruMap) -> Unit) {
        // The callback runs once the map is ready.
        getMapAsync {
            function(GuruMapImpl(context = context, map = it))
        }
    }
}
