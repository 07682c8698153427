/*
 * Retrofit endpoints for email login, logout, registration, social login and verification. Each
 * POST with fields is form-encoded. Paths start with a slash, so they replace any path on the base
 * URL.
 */
package restaurant.guru.data.remoteDataSource.api

import restaurant.guru.data.model.UserLoginResponse
import restaurant.guru.data.model.UserLoginSocialResponse
import restaurant.guru.data.model.UserSignUpResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @FormUrlEncoded
    @POST("/api/v2/auth")
    suspend fun authorize(
        @Field("email") email: String,
        @Field("password") password: String
    ): UserLoginResponse

    @POST("/api/v2/logout")
    suspend fun logout()

    /**
     * Null email, password or name values are left out of the form body.
     */
    @FormUrlEncoded
    @POST("/api/v2/register")
    suspend fun register(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("name") name: String?
    ): UserSignUpResponse

    /**
     * Sends token, provider and geo in the form body but nocache as a URL query parameter; a null
     * geo is omitted.
     */
    @FormUrlEncoded
    @POST("/api/v2/soc_auth")
    suspend fun socialAuth(
        @Field("social_token") socialToken: String,
        @Field("provider") provider: String,
        @Field("geo") geo: String?,
        @Query("nocache") nocache: Boolean
    ): UserLoginSocialResponse

    @FormUrlEncoded
    @POST("/api/v2/verify")
    suspend fun verify(
        @Field("token") token: String,
        @Field("id") id: String
    )
}
