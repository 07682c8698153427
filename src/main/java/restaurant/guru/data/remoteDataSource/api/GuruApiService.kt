/*
 * Declares Retrofit suspend endpoints for share links, in-app review prompts and submission, app
 * version checks and push token registration. Each call suspends until the response body is parsed
 * into its return type, while assignToken returns Unit and ignores the body.
 */
package restaurant.guru.data.remoteDataSource.api

import restaurant.guru.data.model.CheckAppVersionResponse
import restaurant.guru.data.model.DefaultResponse
import restaurant.guru.data.model.reviewApp.IsNeedReviewApiModel
import restaurant.guru.data.model.shareLink.ShareLinkResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GuruApiService {

    /**
     * The fixed nocache=1 stays in the URL, and Retrofit appends object_type and object_id after
     * it.
     */
    @GET("api/v2/links?nocache=1")
    suspend fun fetchLinkForShare(
        @Query("object_type") objectType: String,
        @Query("object_id") objectId: String
    ): ShareLinkResponse

    @GET("api/v2/application_reviews/is_need_review")
    suspend fun isNeedReview(): IsNeedReviewApiModel

    /**
     * Text and rate are sent as query parameters on a POST, not in a body.
     */
    @POST("api/v2/application_reviews/add")
    suspend fun sendReviewApp(
        @Query("text") text: String,
        @Query("rate") rate: Int,
    ): DefaultResponse

    /**
     * A leading slash resolves against the host root, while the paths above without one resolve
     * under the base URL's path.
     */
    @GET("/api/v2/check_app_version")
    suspend fun checkAppVersion(): CheckAppVersionResponse

    @POST("/api/v2/assign_token/")
    @FormUrlEncoded
    suspend fun assignToken(@Field("token") token: String)
}
