/*
 * Sends the user's edited name, email, city and optional password change to the server, and keeps
 * the values so callers can read them back after the command.
 */
package restaurant.guru.command;

import org.json.JSONObject;

import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

public class CommandEditUser extends DefaultResponseCommand<DefaultResponse> {
    private final String name;
    private final String email;
    private final int cityId;
    private final String cityName;
    private final String currentPassword;
    private final String newPassword;

    public CommandEditUser(ICommand callback, String name, int cityId, String cityName, String email, String currentPassword, String newPassword) {
        super(callback, true);

        this.name = name;
        this.email = email;
        this.cityId = cityId;
        this.cityName = cityName;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
    }

    @Override
    Call<DefaultResponse> createCall(RestaurantGuideProtocol protocol, long userId, String deviceId, String commandArg1) throws Exception {
        // An empty JSON object is sent for notifications. cityName is not sent at all and is kept
        // only for getCityName.
        JSONObject notifications = new JSONObject();

        return protocol.edit(userId, deviceId, commandArg1, email, name, cityId, currentPassword, newPassword, notifications);
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
