/*
 * Holds an Instagram contact's id and link, both read from JSON keys of the same name.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactsInstagramResponse(
        @SerializedName("id") val id: String,
        @SerializedName("link") val link: String
) : Serializable
