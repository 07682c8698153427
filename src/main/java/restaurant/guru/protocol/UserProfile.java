package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The signed-in user as the server describes them; stored as JSON by StoredData.
 */
public class UserProfile {
	@SerializedName("id") public long id;
	@SerializedName("name") public String name;
	@SerializedName("email") public String email;
	@SerializedName("city_id") public int cityId;
	@SerializedName("city_name") public String cityName;
	@SerializedName("social_id") public String socialId;
	@SerializedName("preferences") public Map<String, Integer> preferences;

	/**
	 * Posted when the stored profile changed: userChanged for sign-in/sign-out, preferencesChanged
	 * for the user's preferences.
	 */
	public static class ProfileModifiedEvent {
		public final boolean userChanged;
		public final boolean preferencesChanged;

		public ProfileModifiedEvent(boolean userChanged, boolean preferencesChanged) {
			this.userChanged = userChanged;
			this.preferencesChanged = preferencesChanged;
		}
	}
}
