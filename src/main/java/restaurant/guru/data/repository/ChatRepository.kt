/*
 * Declares suspending chat calls, each returning a ChatResponse.
 */
package restaurant.guru.data.repository

import restaurant.guru.data.model.chat.ChatResponse

interface ChatRepository {
    /**
     * page defaults to 0, but city has no default and must be passed, even as null.
     */
    suspend fun open(page: Int = 0, city: String?): ChatResponse

    suspend fun selectHistory(hash: String): ChatResponse

    suspend fun ping(): ChatResponse

    /**
     * first and city travel with every message.
     */
    suspend fun message(
        message: String,
        first: Boolean,
        city: String?
    ): ChatResponse

    suspend fun clear(): ChatResponse

    suspend fun setFirstMessageToChat(city: String?): ChatResponse

    suspend fun sendLocation(latitude: Double, longitude: Double): ChatResponse

}
