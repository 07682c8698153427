/*
 * Sends a coordinate pair, formatted by BaseResponse.GeoPoint, to the server's geocode call.
 */
package restaurant.guru.command;

import android.location.Location;

import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.GeocodeResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

public class CommandGeocode extends ProtocolCallCommand<GeocodeResponse> {
    private Location parsedLocation;
    private double lat;
    private double lng;

    public CommandGeocode(ICommand callback, double lat, double lng) {
        super(callback);

        this.lat = lat;
        this.lng = lng;
    }

    @Override
    Call<GeocodeResponse> createCall(RestaurantGuideProtocol protocol, long userId, String deviceId, String commandArg1) throws Exception {
        return protocol.geocode(userId, deviceId, commandArg1, BaseResponse.GeoPoint.toString(lat, lng));
    }

    @Override
    boolean processResponse(GeocodeResponse response, ProtocolError error) {
        // The Location is built from the coordinates passed in, not from the response. The method
        // returns true whatever the response holds, so getParsedLocation is null only before a
        // response has been processed.
        parsedLocation = new Location("map");
        parsedLocation.setLatitude(lat);
        parsedLocation.setLongitude(lng);

        return true;
    }

    public Location getParsedLocation() {
        return parsedLocation;
    }
}
