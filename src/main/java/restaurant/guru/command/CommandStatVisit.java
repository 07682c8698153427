/*
 * Reports to the server that the app was opened through a referring link. The link is sent with
 * the app id, device id and locale in one default-response call.
 */
package restaurant.guru.command;

import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

/**
 * Tells the server that the app was opened from a shared link.
 */
public class CommandStatVisit extends DefaultResponseCommand<DefaultResponse> {
    private final String referringLink;

    public CommandStatVisit(String referringLink, ICommand listener) {
        super(listener);
        this.referringLink = referringLink;
    }

    @Override
    Call<DefaultResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        return service.statVisit(appId, deviceId, locale, referringLink);
    }
}
