/*
 * Carries a user id and a login flag read from the snake_case keys user_id and is_logged_in.
 */
package restaurant.guru.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SessionResponse(
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("is_logged_in")
        val isLoggedIn: Boolean,
):Serializable
