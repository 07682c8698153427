/*
 * Posts a caller-built request body to a relative chat path and parses a ChatResponse.
 */
package restaurant.guru.data.remoteDataSource.api

import okhttp3.RequestBody

import restaurant.guru.data.model.chat.ChatResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface ChatApi {
    @POST("pierre_assistant")
    suspend fun loadData(@Body body: RequestBody): ChatResponse
}
