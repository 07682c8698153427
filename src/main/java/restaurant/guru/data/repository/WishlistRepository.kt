/*
 * Declares wishlist operations for places and promotions. The place add and delete calls return
 * WishListId lists, while the promotion add and delete calls return the promotion models.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.model.PosterPromotionsApiModel
import restaurant.guru.data.model.WishlistResponse
import restaurant.guru.data.model.wishlist.WishListId

interface WishlistRepository {
    /**
     * image defaults to "w400" and page to 1, so both can be omitted.
     */
    suspend fun getWishlistAll(image: String = "w400", page: Int = 1): WishlistResponse

    suspend fun getPromotionWishlistAll(): List<PosterPromotionsApiModel>

    suspend fun addPlaceToWishlist(id: Long): List<WishListId>

    suspend fun delPlaceFromWishlist(id: Long): List<WishListId>

    suspend fun addPromotionToWishlist(promotionId: Long): List<PosterPromotionsApiModel>

    suspend fun delPromotionFromWishlist(promotionId: Long): List<PosterPromotionsApiModel>
}
