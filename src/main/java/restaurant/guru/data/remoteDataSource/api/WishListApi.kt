/*
 * Declares wishlist endpoints for restaurants, guides and promotions. Each takes its parameters
 * from a string map and returns either the affected ids or a page of items.
 */
package restaurant.guru.data.remoteDataSource.api

import restaurant.guru.data.model.WishlistPromoResponse
import restaurant.guru.data.model.WishlistResponse
import restaurant.guru.data.model.wishlist.WishListIds
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface WishListApi {

    /**
     * This is a GET on the same path as wishlist below. The map's entries select the action and
     * the response is parsed as ids.
     */
    @GET("/api/v2/wishlist")
    suspend fun wishListRemove(@QueryMap map: Map<String, String>): WishListIds

    /**
     * perpage=10 is fixed, so any further paging keys come from the map.
     */
    @GET("/api/v2/wishlist?perpage=10")
    suspend fun wishlist(@QueryMap map: Map<String, String>): WishlistResponse

    @POST("api/v2/favorite_guides")
    suspend fun changeFavoriteStatusArticle(@QueryMap map: Map<String, String>): WishListIds

    @GET("/api/v2/favorite_promotions")
    suspend fun promotionWishlist(@QueryMap map: Map<String, String>): WishlistPromoResponse
}
