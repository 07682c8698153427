/*
 * Keeps the app's user state in one lazily created instance backed by a private SharedPreferences
 * file. That state covers the device location, a map-picked or server-chosen selected location,
 * the signed-in profile, numeric user preferences, known emails, an email verification token and
 * display flags. Construction reads everything back from storage, and the static setters update
 * memory and write through: locations asynchronously, the rest synchronously. Changes to the token
 * or to flagged preferences schedule delayed server commands, and a shared listener records which
 * of these are running so callers can ask whether a sync is in progress.
 */
package restaurant.guru.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import restaurant.guru.Enums;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.command.Command;
import restaurant.guru.command.CommandController;
import restaurant.guru.command.CommandGetUserPreferences;
import restaurant.guru.command.CommandVerifyEmail;
import restaurant.guru.command.ICommand;
import restaurant.guru.command.ProtocolError;
import restaurant.guru.fragment.RestaurantFilterData;
import restaurant.guru.protocol.LocData;
import restaurant.guru.protocol.Place;
import restaurant.guru.protocol.UserProfile;

public class StoredData {
	private static final String PREF_NAME = "city_data";

	private static final String USER_LOCATION = "user_location";
	private static final String SELECTED_LOCATION = "selected_location";
	private static final String SELECTED_LOCATION_DATE = "selected_location_date";
	private static final String USER_PROFILE = "user_profile";
	private static final String USER_PREFERENCES = "user_preferences";
	private static final String USER_PREFERENCES_MODIFIED = "user_preferences_modified";
	private static final String USER_PREFERENCES_LAST_UPDATE = "user_preferences_last_update";
	private static final String USER_PREFERENCES_LAST_UPDATE_LANGUAGE = "user_preferences_last_update_lang";
	private static final String USER_PREFERENCES_LAST_UPDATE_BUILD = "user_preferences_last_update_build";
	private static final String USER_EMAIL_VERIFICATION_TOKEN = "user_email_verification_token";
	private static final String USER_EMAIL_VERIFICATION_TOKEN_ID = "user_email_verification_token_id";
	private static final String EMAIL = "email";
	/**
	 * Prefix; the tutorial type name is appended so each type gets its own key.
	 */
	private static final String TUTORIAL_SHOWN = "tutorial_shown_";
	private static final String RATINGS_VISIBLE = "list_ratings_visible";

	private static final long UPDATE_DELAY = 3600 * 1000;

	private RestaurantFilterData filterData;
	private UserProfile user;
	private Map<String, Integer> userPreferences = new HashMap<>();
	private boolean userPreferencesModified = false;

	private String emailToken;
	private String emailTokenId;
	private Set<String> emails;

	// token used for resetting the password
	private String resetToken;

	private LocData userLocation;
	private LocData selectedLocation;

	private boolean updateLists;
	private boolean updateProfile;

	private boolean showPreferencesHint = true;

	private boolean showRatings = true;

	private static StoredData instance;

	/**
	 * Kinds of server command that can be in flight; isSynchronizing reports whether any are
	 * listed.
	 */
	enum SyncState {
		Verify,
		Pref
	}

	private static final EnumSet<SyncState> syncState = EnumSet.noneOf(SyncState.class);

	/**
	 * Shared listener for both verification and preference commands. STARTED adds the command's
	 * kind to syncState and FINISHED removes it, so a kind stays listed from start to finish.
	 * Other commands map to no kind, errors and progress are ignored, and every callback returns
	 * false.
	 */
	private static final ICommand syncListener = new ICommand() {
		@Override
		public boolean onCommandState(Command command, CommandState state) {
			switch (state) {
				case FINISHED:
				case STARTED:
					SyncState syncType = null;
					if (command instanceof CommandVerifyEmail)
						syncType = SyncState.Verify;
					if (command instanceof CommandGetUserPreferences)
						syncType = SyncState.Pref;
					if (syncType != null && state == CommandState.STARTED)
						syncState.add(syncType);
					else
						syncState.remove(syncType);
			}

			return false;
		}

		@Override
		public boolean onCommandError(Command command, ProtocolError error) {
			return false;
		}

		@Override
		public boolean onCommandProgress(Command command, int progress) {
			return false;
		}
	};

	/**
	 * userLocation is never left null here, so later getters use it without checks; updateProfile
	 * starts true so the first check asks for a profile refresh.
	 */
	private StoredData(Context context) {
		restoreUserLocation(context);
		restoreSelectedLocation(context);
		restoreFilterData();
		restoreUserProfile(context);
		restoreUserPreferences(context);
		restoreUserEmails(context);
		updateProfile = true;
	}

	/**
	 * The first caller's context builds the instance; later contexts serve only the calling
	 * method's storage access.
	 */
	public static StoredData get(Context context) {
		if (instance == null)
			instance = new StoredData(context);

		return instance;
	}

	/**
	 * True from the STARTED to the FINISHED callback of any verification or preference command.
	 */
	public static boolean isSynchronizing() {
		return !syncState.isEmpty();
	}

	public static boolean isUpdatingPreferences() {
		return syncState.contains(SyncState.Pref);
	}

	private SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	private SharedPreferences.Editor getPreferencesEditor(Context context) {
		return getPreferences(context).edit();
	}

	/**
	 * With nothing stored, or an empty string stored, a fresh location sourced from the location
	 * service is used instead.
	 */
	private void restoreUserLocation(Context context) {
		String json = getPreferences(context).getString(USER_LOCATION, null);

		if (!TextUtils.isEmpty(json))
			userLocation = new Gson().fromJson(json, LocData.class);
		else
			userLocation = new LocData(LocData.Source.Service);
	}

	/**
	 * Example: a selection saved 25 hours ago, one stamped ahead of the clock, or one never saved
	 * (timestamp 0) is dropped and selectedLocation becomes null, so the user location is used.
	 */
	private void restoreSelectedLocation(Context context) {
		long ts = getPreferences(context).getLong(SELECTED_LOCATION_DATE, 0);
		String json = getPreferences(context).getString(SELECTED_LOCATION, null);
		// the selected location is kept for one day
		if (ts >= System.currentTimeMillis() - 24 * 3600 * 1000L && ts <= System.currentTimeMillis())
			selectedLocation = new Gson().fromJson(json, LocData.class);
		else
			selectedLocation = null;
	}

	/**
	 * Filter data lives only in memory; each new instance starts with an empty filter object.
	 */
	private void restoreFilterData() {
		if (filterData == null)
			filterData = new RestaurantFilterData();
	}

	/**
	 * setUserProfile stores an empty string for a signed-out user, which Gson reads back as null.
	 */
	private void restoreUserProfile(Context context) {
		String json = getPreferences(context).getString(USER_PROFILE, null);
		user = new Gson().fromJson(json, UserProfile.class);
		if (user != null)
			FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.id));

		emailToken = getPreferences(context).getString(USER_EMAIL_VERIFICATION_TOKEN, null);
		// The token id is read only when a token exists, keeping the pair consistent.
		if (emailToken != null)
			emailTokenId = getPreferences(context).getString(USER_EMAIL_VERIFICATION_TOKEN_ID, null);
		else
			emailTokenId = null;
	}

	/**
	 * Unparseable JSON leaves an empty map; a non-integer value stops the loop, keeping the
	 * entries read before it.
	 */
	private void restoreUserPreferences(Context context) {
		String json = getPreferences(context).getString(USER_PREFERENCES, null);
		JSONObject jo = null;
		if (!TextUtils.isEmpty(json)) {
			try {
				jo = new JSONObject(json);
			} catch (JSONException e) {
				Utils.logError(e);
			}
		}

		Map<String, Integer> preferences = new HashMap<>();
		if (jo != null) {
			try {
				for (Iterator<String> i = jo.keys(); i.hasNext();) {
					String key = i.next();
					preferences.put(key, jo.getInt(key));
				}
			} catch (JSONException e) {
				Utils.logError(e);
			}
		}

		userPreferences = preferences;
		userPreferencesModified = getPreferences(context).getBoolean(USER_PREFERENCES_MODIFIED, false);

		// The ratings flag defaults to visible.
		showRatings = getPreferences(context).getBoolean(RATINGS_VISIBLE, true);
	}

	private void restoreUserEmails(Context context) {
		// Null when nothing has been stored. Otherwise a copy, since the stored set must not be edited.
		Set<String> stored = getPreferences(context).getStringSet(EMAIL, null);
		emails = stored != null ? new HashSet<>(stored) : null;
	}

	/**
	 * An email already known is skipped without a write; otherwise the whole set is committed
	 * synchronously.
	 */
	public static void addUserEmail(Context context, String email) {
		StoredData sd = get(context);
		if (sd.emails != null && sd.emails.contains(email))
			return;

		if (sd.emails == null)
			sd.emails = new HashSet<>();

		sd.emails.add(email);

		sd.getPreferencesEditor(context).putStringSet(EMAIL, sd.emails).commit();
	}

	/**
	 * Returns the live set, not a copy, so callers' changes alter this state and reach storage
	 * only with the next write from addUserEmail.
	 */
	public Set<String> getUserEmails() {
		if (emails == null)
			emails = new HashSet<>();

		return emails;
	}
	public long getUserId() {
		return user != null ? user.id : 0;
	}

	public UserProfile getUserProfile() {
		return user;
	}

	/**
	 * Returns a copy, so callers can edit it without touching the stored map.
	 */
	public Map<String, Integer> getUserPreferences() {
		Map<String, Integer> preferences = new HashMap<>();
		preferences.putAll(userPreferences);
		return preferences;
	}

	/**
	 * Returns false at once when the stored set is already flagged modified. Otherwise any key
	 * present on only one side, or with a different value, makes it true: for stored {a=1}, both
	 * {a=2} and {a=1,b=0} give true.
	 */
	public boolean isUserPreferencesModified(Map<String, Integer> preferences) {
		if (userPreferencesModified)
			return false;

		for (String p : userPreferences.keySet())
			if (!preferences.containsKey(p) || !preferences.get(p).equals(userPreferences.get(p)))
				return true;

		for (String p : preferences.keySet())
			if (!userPreferences.containsKey(p) || !preferences.get(p).equals(userPreferences.get(p)))
				return true;

		return false;
	}

	/**
	 * Switching to a different user id clears the email verification and password reset tokens;
	 * clearing the token also cancels any pending verification through update.
	 */
	public static void setUserProfile(Context context, UserProfile user) {
		StoredData sd = get(context);
		if (sd.user != null && user != null && sd.user.id != user.id) {
			sd.setEmailToken(null, null);
			sd.setResetPasswordToken(null);
		}

		sd.user = user;

		String json = "";
		if (user != null)
			json = new Gson().toJson(user);

		sd.getPreferencesEditor(context).putString(USER_PROFILE, json).commit();

		// The profile's own preferences replace the local ones with the modified flag cleared; a
		// null profile leaves preferences as they are.
		if (user != null) {
			setUserPreferences(context, user.preferences);
			FirebaseCrashlytics.getInstance().setUserId(String.valueOf(user.id));
		}
	}

	public static void setUserPreferences(Context context, Map<String, Integer> preferences) {
		setUserPreferences(context, preferences, false);
	}

	/**
	 * With modified set, the flag turns on only if an incoming key is new or its value differs;
	 * removed keys alone don't set it. Example: stored {a=1} with incoming {a=1,b=2} sets it,
	 * incoming {} does not. Without modified the flag is cleared. Each write also records the
	 * time, locale and build code.
	 */
	public static void setUserPreferences(Context context, Map<String, Integer> preferences, boolean modified) {
		if (preferences == null)
			preferences = new HashMap<>();

		StoredData sd = get(context);
		if (modified) {
			for (String p : preferences.keySet())
				if (!sd.userPreferences.containsKey(p) || !Objects.equals(sd.userPreferences.get(p), preferences.get(p))) {
					sd.userPreferencesModified = true;
					break;
				}
		} else
			sd.userPreferencesModified = false;
		sd.userPreferences = preferences;

		JSONObject jo = new JSONObject();
		try {
			for (String p : preferences.keySet())
				jo.put(p, preferences.get(p));
		} catch (JSONException e) {
			Utils.logError(e);
		}
		sd.getPreferencesEditor(context).putString(USER_PREFERENCES, jo.toString())
			.putBoolean(USER_PREFERENCES_MODIFIED, sd.userPreferencesModified)
			.putLong(USER_PREFERENCES_LAST_UPDATE, System.currentTimeMillis())
			.putString(USER_PREFERENCES_LAST_UPDATE_LANGUAGE, RestaurantGuide.getLocale())
			.putLong(USER_PREFERENCES_LAST_UPDATE_BUILD, RestaurantGuide.getVersionCode())
			.commit();
	}

	/**
	 * A null context skips the write. A null location is stored as an empty string.
	 */
	private void saveLocationObject(Context context, String key, LocData loc) {
		if (context == null)
			return;

		String json = "";
		if (loc != null)
			json = new Gson().toJson(loc);

		getPreferencesEditor(context).putString(key, json).apply();
	}

	private void updateSelectedLocationDate(Context context) {
		getPreferencesEditor(context).putLong(SELECTED_LOCATION_DATE, System.currentTimeMillis()).apply();
	}

	/**
	 * updateLists is raised by every setSelectedLocation call; callers reset either flag through
	 * setUpdateLists or setUpdateProfile.
	 */
	public boolean needUpdateLists() {
		return updateLists;
	}

	public boolean needUpdateProfile() {
		return updateProfile;
	}

	public static void setUpdateLists(Context context, boolean update) {
		get(context).updateLists = update;
	}

	public static void setUpdateProfile(Context context, boolean update) {
		get(context).updateProfile = update;
	}

	public LatLng getCurrentLocation() {
		return userLocation.getCoordinates();
	}

	/**
	 * A null location is ignored; otherwise coordinates and provider are updated in place and
	 * saved asynchronously.
	 */
	public static void setUserLocation(Context context, Location location) {
		StoredData sd = get(context);
		if (location != null) {
			sd.userLocation.setCoordinates(new LatLng(location.getLatitude(), location.getLongitude()));
			sd.userLocation.setProvider(location.getProvider());
			sd.saveLocationObject(context, USER_LOCATION, sd.userLocation);
		}
	}

	/**
	 * Source is Map when coordinates are given and Server otherwise, and a landmark's own
	 * coordinates replace any given ones. With both arguments null the selection is cleared. Each
	 * call refreshes the one-day timestamp and asks for list updates.
	 */
	public static void setSelectedLocation(Context context, LatLng location, Place landmark) {
		StoredData sd = get(context);
		LocData.Source source = location != null ? LocData.Source.Map : LocData.Source.Server;
		if (landmark != null && landmark.isLandmark())
			location = new LatLng(landmark.geo.lat, landmark.geo.lng);

		sd.selectedLocation = landmark == null && location == null ? null : new LocData(source, location, landmark);
		sd.saveLocationObject(context, SELECTED_LOCATION, sd.selectedLocation);
		sd.updateSelectedLocationDate(context);
		sd.updateLists = true;
	}

	public static void setSelectedLocation(Context context, Place place) {
		setSelectedLocation(context, null, place);
	}

	/**
	 * Returns a new Place built from the user location's place of that type, or null when it has
	 * none.
	 */
	public Place getUserPlace(Place.Type placeType) {
		return userLocation.hasLocationType(placeType) ? new Place(userLocation.getPlace(placeType)) : null;
	}

	// returns the selected location if there is one, otherwise the user location
	public LocData getDefaultLocation() {
		LocData location = selectedLocation != null ? selectedLocation : userLocation;
		return LocData.copy(location);
	}

	// returns a copy of the location from the user location service
	public LocData getUserLocation() {
		return LocData.copy(userLocation);
	}

	// returns nearby data object from user location service
	// returns user selected location only if it was setup on a map
	// or it is a landmark
	public LocData getNearbyLocation() {
		LocData selected = null;
		if (selectedLocation != null && (selectedLocation.getSource() == LocData.Source.Map || selectedLocation.hasLocationType(Place.Type.LANDMARK)))
			selected = selectedLocation;

		return LocData.copy(selected != null ? selected : userLocation);
	}

	/**
	 * Writes into whichever location is in effect, the selection over the user location, and saves
	 * it under the matching key. The city is always set, but the mall only for locations from the
	 * location service or the map, so a server-chosen selection keeps its mall.
	 */
	public static void setCurrentPlaces(Context context, Place city, Place mall) {
		StoredData sd = get(context);
		LocData location = sd.selectedLocation != null ? sd.selectedLocation : sd.userLocation;
		String key = location == sd.userLocation ? USER_LOCATION : SELECTED_LOCATION;
		location.setPlace(Place.Type.CITY, city);
		if (location.from(LocData.Source.Service) || location.from(LocData.Source.Map))
			location.setPlace(Place.Type.MALL, mall);

		sd.saveLocationObject(context, key, location);
	}

	/**
	 * A location counts as the user's when it came from the location service, or when both it and
	 * the user location have a city with the same id.
	 */
	public boolean isUserLocation(LocData location) {
		return location != null && (
			 location.from(LocData.Source.Service) ||
			 userLocation.hasLocationType(Place.Type.CITY) && location.hasLocationType(Place.Type.CITY) && userLocation.getCity().id == location.getCity().id
		);
	}

	public RestaurantFilterData getFilterData() {
		return filterData;
	}

	/**
	 * Both this and appendFilterData act on the shared in-memory object that getFilterData
	 * returns.
	 */
	public static void clearFilterData(Context context) {
		StoredData sd = get(context);

		sd.filterData.clear();
	}

	public static void appendFilterData(Context context, RestaurantFilterData filterData) {
		StoredData sd = get(context);

		sd.filterData.append(filterData);
	}

	/**
	 * Uses the application context for storage and commits at once, then calls update so
	 * verification is rescheduled; a null token cancels any pending verification.
	 */
	public void setEmailToken(String emailToken, String emailTokenId) {
		this.emailToken = emailToken;
		this.emailTokenId = emailTokenId;

		getPreferencesEditor(RestaurantGuide.getContext())
			.putString(USER_EMAIL_VERIFICATION_TOKEN, emailToken)
			.putString(USER_EMAIL_VERIFICATION_TOKEN_ID, emailTokenId).commit();

		update(RestaurantGuide.getContext());
	}

	public void setResetPasswordToken(String resetToken) {
		this.resetToken = resetToken;
	}

	public String getResetPasswordToken() {
		return resetToken;
	}

	/**
	 * Each call restarts the one-second delay for verification when a token exists and, if
	 * preferences are flagged modified, for sending a copy of them.
	 */
	public static void update(Context context) {
		StoredData sd = get(context);
		verifyEmail(sd.emailToken, sd.emailTokenId, 1000);
		if (sd.userPreferencesModified)
			setPreferences(sd.getUserPreferences(), 1000);
	}

	public static void updatePreferences() {
		setPreferences(null, 0);
	}

	/**
	 * Cancelling any pending delayed preference command first means repeated calls within the
	 * delay collapse into the last one.
	 */
	private static void setPreferences(Map<String, Integer> prefs, long delay) {
		CommandController.cancelDelayedCommand(CommandGetUserPreferences.class);

		ICommand listener = syncListener;
		new CommandGetUserPreferences(listener, prefs).executeDelayed(delay);
	}

	/**
	 * The pending command is cancelled even when the token is null, so clearing the token stops a
	 * scheduled verification.
	 */
	private static void verifyEmail(String emailToken, String emailTokenId, long delay) {
		CommandController.cancelDelayedCommand(CommandVerifyEmail.class);
		if (emailToken != null) {
			ICommand listener = syncListener;
			new CommandVerifyEmail(listener, emailToken, emailTokenId).executeDelayed(delay);
		}
	}

	/**
	 * The hint needs a signed-in profile; its flag is kept only in memory and starts true for each
	 * new instance.
	 */
	public static boolean showPreferencesHint(Context context) {
		StoredData sd = get(context);
		return sd.user != null && sd.showPreferencesHint;
	}

	/**
	 * Written synchronously under a key per tutorial type.
	 */
	public static void setTutorialShown(Context context, Enums.TutorialType type, boolean shown) {
		StoredData sd = get(context);
		sd.getPreferencesEditor(context).putBoolean(TUTORIAL_SHOWN + type.name(), shown).commit();
	}

	public static void setShowPreferencesHint(Context context, boolean showHint) {
		StoredData sd = get(context);
		sd.showPreferencesHint = showHint;
	}

	public boolean isRatingsVisible() {
		return showRatings;
	}

	/**
	 * Kept in memory and committed so restoreUserPreferences brings it back.
	 */
	public static void setRatingsVisible(Context context, boolean showRatings) {
		StoredData sd = get(context);
		sd.showRatings = showRatings;
		sd.getPreferencesEditor(context).putBoolean(RATINGS_VISIBLE, showRatings).commit();
	}
}
