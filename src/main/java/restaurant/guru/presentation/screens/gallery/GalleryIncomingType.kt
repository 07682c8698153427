/*
 * Says where the gallery was opened from and what input it needs; being Serializable lets
 * GalleryScreen write it into a Parcel.
 */
package restaurant.guru.presentation.screens.gallery

import java.io.Serializable
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

interface GalleryIncomingType: Serializable {
    data class FromProfile(val photoUrl: String = ""): GalleryIncomingType
    data class FromPlaceGallery(val placeId: Long, val selectedIndex: Int, val parentTab: ParentSearchTab): GalleryIncomingType
    data class FromReviews(val id: Long, val index: Int, val title: String): GalleryIncomingType
}
