/*
 * Sends the user's preferences to the server when a map is given, and stores the preferences in
 * the answer. createCall turns the map into JSON text. processResponse lets the base class check
 * the answer first and saves it through StoredData only when that check passes.
 */
package restaurant.guru.command;

import org.json.JSONObject;

import java.util.Map;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.UserPreferencesResponse;
import restaurant.guru.util.StoredData;

import retrofit2.Call;

/**
 * Sends the user's preferences to the server (when given) and stores the server's answer as
 * the current preferences. With none given it only fetches them.
 */
public class CommandGetUserPreferences extends DefaultResponseCommand<UserPreferencesResponse> {
    private final Map<String, Integer> preferences;

    public CommandGetUserPreferences(ICommand listener, Map<String, Integer> preferences) {
        super(listener, true);
        this.preferences = preferences;
    }

    @Override
    Call<UserPreferencesResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        // A map with one key set to 1 is sent as JSON text such as {"key":1}; without a map, the
        // parameter is null.
        return service.userPreferences(appId, deviceId, locale,
                preferences != null ? new JSONObject(preferences).toString() : null);
    }

    @Override
    boolean processResponse(UserPreferencesResponse response, ProtocolError error) {
        // The base check runs first, so an answer it rejects leaves the stored preferences
        // untouched.
        if (!super.processResponse(response, error)) {
            return false;
        }
        StoredData.setUserPreferences(RestaurantGuide.getContext(), response.preferences);
        return true;
    }
}
