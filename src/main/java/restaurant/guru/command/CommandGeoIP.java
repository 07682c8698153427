/*
 * Asks the server for the device's position by IP and turns the returned coordinates into a
 * Location.
 */
package restaurant.guru.command;

import android.location.Location;

import restaurant.guru.protocol.GeodetectResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

public class CommandGeoIP extends ProtocolCallCommand<GeodetectResponse> {
    private Location location = null;

    public CommandGeoIP(ICommand callback) {
        super(callback);
    }

    @Override
    Call<GeodetectResponse> createCall(RestaurantGuideProtocol protocol, long userId, String deviceId, String commandArg1) throws Exception {
        return protocol.geodetect(userId, deviceId, commandArg1);
    }

    @Override
    boolean processResponse(GeodetectResponse response, ProtocolError error) {
        // location stays null when the response has no data, and the same hasData result decides
        // whether the command succeeds. The error argument is not read.
        if (response.hasData()) {
            location = new Location("GEOIP");
            location.setLatitude(response.latitude);
            location.setLongitude(response.longitude);
        }

        return response.hasData();
    }

    public Location getLocation() {
        return location;
    }
}
