package restaurant.guru.presentation.screens.galleryWithCategory

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import restaurant.guru.domain.entity.RestaurantMedia
import restaurant.guru.presentation.mapper.places.RestaurantMediaToMediaByCategoryMapper
import restaurant.guru.presentation.models.Resource
import restaurant.guru.presentation.screens.gallery.GalleryIncomingType
import restaurant.guru.presentation.screens.gallery.GalleryFullscreenState
import restaurant.guru.presentation.screens.galleryWithCategory.store.GalleryNewStore
import restaurant.guru.presentation.screens.places.AppGraph
import restaurant.guru.presentation.screens.tabs.ParentSearchTab

@RunWith(RobolectricTestRunner::class)
class GalleryNewStoreTest {

    // Job 14: a photo tapped on a restaurant page opens the place's gallery full screen at that
    // photo, with the place's photos by category: all 4, then its exterior, interior and food (2 with the review photo).
    @Test
    fun opensThePlacePhotosFullScreenAtTheTappedOne() = AppGraph().use { app ->
        val store = app.store(GalleryNewStore::class.java) {
            (it as GalleryNewStore.Factory).create(GalleryIncomingType.FromPlaceGallery(1002, 1, ParentSearchTab.Search))
        }
        app.await { store.state.title.isNotEmpty() }
        assertEquals("Pizzeria Il Forno", store.state.title)
        assertEquals(listOf("" to 4, "exterior" to 1, "interior" to 1, "food" to 2), store.state.tabs.map { it.first to it.second.size })
        assertEquals(GalleryFullscreenState.Show, store.state.galleryFullscreenState)
        assertEquals(1, store.state.selectedPhotoIndex[store.state.selectedTabIndex.intValue]?.intValue)
    }

    // With three categories, a photo of both the interior and the food shows once under "all", and in each of its tabs.
    @Test
    fun aPhotoOfTwoCategoriesShowsOnceInAll() {
        fun photo(id: String, vararg categories: String) = RestaurantMedia.Photo(id, "/$id.jpg", null, 600, 800, categories.toList())
        val tabs = RestaurantMediaToMediaByCategoryMapper()(listOf(photo("1", "exterior"), photo("2", "interior", "food")))
        assertEquals(listOf("" to listOf("1", "2"), "exterior" to listOf("1"), "interior" to listOf("2"), "food" to listOf("2")), tabs.map { (name, media) -> name to media.map { it.id } })
    }
}
