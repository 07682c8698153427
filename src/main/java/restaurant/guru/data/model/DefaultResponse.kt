/*
 * Carries only the success flag read from the JSON success key.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

data class DefaultResponse(
        @SerializedName("success") val success : Boolean
)
