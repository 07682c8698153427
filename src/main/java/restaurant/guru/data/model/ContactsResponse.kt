/*
 * Holds contact details read from JSON, where every field is nullable so any contact may be
 * absent, and whatsapp is bound to the whatsapp_link key.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactsResponse(
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("website") val website: String?,
    @SerializedName("whatsapp_link") val whatsapp: String?,
    @SerializedName("instagram") val instagram: ContactsInstagramResponse?,
    @SerializedName("map") val map: String?
) : Serializable
