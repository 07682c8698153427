/*
 * Password reset result with a success integer and an optional list of errors.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("success") val success: Int,
    @SerializedName("errors") val errors: List<String>?,
)
