/*
 * Contract for a renderer that tracks one selected item and caches bitmaps keyed by Int.
 */
package restaurant.guru.common.map

import android.graphics.Bitmap

interface SelectableMarkerRenderer<Item : GuruMapClusterItem> {
    fun getVectorResourceAsBitmap(vectorResourceId: Int): Bitmap?

    var selectedItem: Item?

    fun selectItem(item: Item?)

    val pinBitmapDescriptorsCache: MutableMap<Int, Bitmap?>
}
