/*
 * Holds a Gson-parsed login reply with an integer success code and the user's numeric id.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserLoginResponse(
    @SerializedName("success") val success: Int,
    @SerializedName("user_id") val userId: Long
) : Serializable
