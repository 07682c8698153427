/*
 * Models restaurant media as a sealed hierarchy of photos and videos that share an id, content
 * path, optional agency, dimensions and categories.
 */
package restaurant.guru.domain.entity

import java.io.Serializable

/**
 * Because the class is sealed, a when over Photo and Video is exhaustive with no else branch.
 */
sealed class RestaurantMedia(
    val id: String,
    val contentPath: String,
    val agency: String?,
    val height: Int,
    val width: Int,
    val categories: List<String>
) : Serializable {
    class Photo(
        id: String,
        contentPath: String,
        agency: String?,
        height: Int,
        width: Int,
        categories: List<String>
    ) : RestaurantMedia(id, contentPath, agency, height, width, categories)

    /**
     * A video keeps its own Photo in image, apart from its contentPath.
     */
    class Video(
        id: String,
        val image: Photo,
        contentPath: String,
        agency: String?,
        height: Int,
        width: Int,
        categories: List<String>
    ) : RestaurantMedia(id, contentPath, agency, height, width, categories)
}
