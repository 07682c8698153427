/*
 * Wraps WishListApi for places and promotions, building a small string map of query parameters per
 * call and returning the list taken from each response.
 */
package restaurant.guru.data.repository.impl

import restaurant.guru.data.model.PosterPromotionsApiModel
import restaurant.guru.data.model.WishlistResponse
import restaurant.guru.data.model.wishlist.WishListId
import restaurant.guru.data.remoteDataSource.api.WishListApi
import restaurant.guru.data.repository.WishlistRepository

class WishListRepositoryImpl(
    private val wishListApi: WishListApi
) : WishlistRepository {

    override suspend fun getWishlistAll(image: String, page: Int): WishlistResponse {
        // The page number is sent as text, since each parameter map here holds only strings.
        val map = mapOf("tphotos" to image, "page" to page.toString())
        return wishListApi.wishlist(map)
    }

    override suspend fun addPlaceToWishlist(id: Long): List<WishListId> {
        val additionalParams = mapOf("added" to id.toString())
        // Adding goes through the same wishListRemove call as deleting; only the "added" key
        // versus "deleted" tells the two apart.
        return wishListApi.wishListRemove(additionalParams).list
    }

    override suspend fun delPlaceFromWishlist(id: Long): List<WishListId> {
        val additionalParams = mapOf("deleted" to id.toString())
        return wishListApi.wishListRemove(additionalParams).list
    }

    override suspend fun getPromotionWishlistAll(): List<PosterPromotionsApiModel> {
        // An empty map requests the promotion wishlist with no added or deleted id.
        val additionalParams = mapOf<String, String>()
        return wishListApi.promotionWishlist(additionalParams).wishlist
    }

    override suspend fun addPromotionToWishlist(promotionId: Long): List<PosterPromotionsApiModel> {
        val additionalParams = mapOf("added" to promotionId.toString())
        return wishListApi.promotionWishlist(additionalParams).wishlist
    }

    override suspend fun delPromotionFromWishlist(promotionId: Long): List<PosterPromotionsApiModel> {
        val additionalParams = mapOf("deleted" to promotionId.toString())
        return wishListApi.promotionWishlist(additionalParams).wishlist
    }
}
