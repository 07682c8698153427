/*
 * Holds a Gson-parsed reply with an integer success code and a nullable list of error messages.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName

data class UserEditResponse(
    @SerializedName("success") val success: Int,
    @SerializedName("errors") val errors: List<String>?
)
