/*
 * Sends the device's push token to the server. The token stays readable through getToken, so a
 * listener can tell which token a finished command carried.
 */
package restaurant.guru.command;

import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

/**
 * Sends the device's push token to the server.
 */
public class CommandSendToken extends DefaultResponseCommand<DefaultResponse> {
    private final String token;

    public CommandSendToken(String token, ICommand listener) {
        super(listener);
        this.token = token;
    }

    @Override
    Call<DefaultResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        return service.assignToken(appId, deviceId, locale, token);
    }

    public String getToken() {
        return token;
    }
}
