/*
 * Asks the server whether a notification is due at one point, given as latitude and longitude. The
 * CheckNotifyResponse is left to the protocol call base class.
 */
package restaurant.guru.command;

import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.CheckNotifyResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

/**
 * Asks the server whether a notification is due at the given point.
 */
public class CommandCheckNotify extends ProtocolCallCommand<CheckNotifyResponse> {
    private final double latitude;
    private final double longitude;

    public CommandCheckNotify(double latitude, double longitude, ICommand listener) {
        super(listener);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    Call<CheckNotifyResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        // The point is sent as the one string GeoPoint builds from latitude and then longitude,
        // after the app id, device id and locale this method receives.
        return service.checkNotify(appId, deviceId, locale, BaseResponse.GeoPoint.toString(latitude, longitude));
    }
}
