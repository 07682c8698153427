/*
 * Holds a sign-up reply: an integer success flag and error messages.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

data class UserSignUpResponse(
    @SerializedName("success") val success: Int,
    @SerializedName("errors") val errors: List<String>
)
