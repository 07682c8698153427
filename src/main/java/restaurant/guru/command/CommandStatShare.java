/*
 * Reports a share to the server: the channel, the social id, the url and a JSON object describing
 * what was shared. All of these are set at construction.
 */
package restaurant.guru.command;

import org.json.JSONObject;

import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

/**
 * Tells the server that a user shared a link, through which channel, and what it showed.
 */
public class CommandStatShare extends DefaultResponseCommand<DefaultResponse> {
    private final String channel;
    private final String socialId;
    private final String url;
    private final JSONObject object;

    public CommandStatShare(String channel, String socialId, String url, JSONObject object, ICommand listener) {
        super(listener);
        this.channel = channel;
        this.socialId = socialId;
        this.url = url;
        this.object = object;
    }

    @Override
    Call<DefaultResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        // The object is sent as its JSON text; a missing object is sent as null rather than as the
        // text "null".
        return service.statShare(appId, deviceId, locale, channel, socialId, url, object != null ? object.toString() : null);
    }
}
