/*
 * Holds one chat reply that Gson decodes from JSON, binding each property to its wire key via
 * @SerializedName.
 */
package restaurant.guru.data.model.chat

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so any absent key reads as null; examples and history stay raw
 * strings.
 */
data class ChatResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("geo_request") val geoRequest: Boolean?,
    @SerializedName("browser_language") val browserLanguage: String?,
    @SerializedName("hash") val hash: String?,
    @SerializedName("locked") val locked: Boolean?,
    @SerializedName("examples") val examples: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("response") val response: String?,
    @SerializedName("wait_message") val waitMessage: String?,
    @SerializedName("history") val history: String?
)
