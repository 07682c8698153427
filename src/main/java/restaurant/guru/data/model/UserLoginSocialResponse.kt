/*
 * Holds a Gson-parsed social login reply with a nested session object, an integer success code and
 * the user id.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserLoginSocialResponse(
    @SerializedName("session") val session: SessionResponse,
    @SerializedName("success") val success: Int,
    @SerializedName("user_id") val userId: Long,
) : Serializable
