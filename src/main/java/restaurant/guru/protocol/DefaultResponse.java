package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * The common part of every answer of the old protocol: success flag (1 = success), error texts and
 * the session the server holds for this device.
 */
public class DefaultResponse {
    @SerializedName("success") public int success;
    @SerializedName("errors") public String[] errors;
    @SerializedName("session") public Session session;

    public static class Session {
        @SerializedName("is_logged_in") public boolean isLoggedIn;
    }

    /**
     * Answer of login, social login and registration: the id of the signed-in user.
     */
    public static class UserLoginResponse extends DefaultResponse {
        @SerializedName("user_id") public long userId;
    }
}
