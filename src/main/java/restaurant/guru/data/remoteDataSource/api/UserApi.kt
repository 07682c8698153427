/*
 * Declares account endpoints for password reset, profile fetch and edit, avatar upload, item
 * deletion and account removal. Reset and edit send a URL-encoded form body, the avatar goes as a
 * multipart part, and the other calls use the path or query parameters.
 */
package restaurant.guru.data.remoteDataSource.api

import okhttp3.MultipartBody
import restaurant.guru.data.model.AvatarUploadResponse
import restaurant.guru.data.model.ProfileApiModel
import restaurant.guru.data.model.ResetPasswordResponse
import restaurant.guru.data.model.UserEditResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserApi {
    /**
     * Retrofit leaves null fields out of the form body, so any subset of email, password and token
     * can be sent.
     */
    @FormUrlEncoded
    @POST("/api/v2/reset")
    suspend fun reset(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("token") token: String?,
    ): ResetPasswordResponse

    /**
     * nocache is a Boolean here, and Retrofit writes it as true or false.
     */
    @GET("/api/v2/user/{id}")
    suspend fun user(
        @Path("id") userId: Long,
        @Query("tphotos") tphotos: String,
        @Query("nocache") nocache: Boolean,
    ): ProfileApiModel

    /**
     * The null rule above applies here too: only the non-null fields reach the body.
     */
    @FormUrlEncoded
    @POST("/api/v2/user/edit")
    suspend fun userEdit(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("name") name: String?,
        @Field("city_from_id") cityFromId: Int?,
        @Field("aboutme") about: String?,
        @Field("website") website: String?,
    ): UserEditResponse

    @Multipart
    @POST("/api/v2/user/upload_avatar")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part?): AvatarUploadResponse

    /**
     * Deletion is issued as a GET, with the target described entirely by the map's query
     * parameters.
     */
    @GET("/api/v2/user/delete_item")
    suspend fun userDeleteItem(@QueryMap map: Map<String, String>)

    /**
     * Without a leading slash, this path resolves relative to the base URL's path.
     */
    @POST("api/v2/user/delete")
    suspend fun removeUserAccount()
}
