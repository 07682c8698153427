package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The user's preferences as the server keeps them: value by preference key.
 */
public class UserPreferencesResponse extends DefaultResponse {
    @SerializedName("preferences") public Map<String, Integer> preferences;
}
