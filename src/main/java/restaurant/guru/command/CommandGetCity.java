/*
 * Finds the city of one point. The coordinates are kept as a LatLng and sent as a GeoPoint string
 * in the geocode call. Once response data exists, getCity reads the city from it.
 */
package restaurant.guru.command;

import com.google.android.gms.maps.model.LatLng;

import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.GeocodeResponse;
import restaurant.guru.protocol.Place;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

/**
 * Finds the city of a point on the map.
 */
public class CommandGetCity extends ProtocolCallCommand<GeocodeResponse> {
    private final LatLng location;

    public CommandGetCity(double latitude, double longitude, ICommand listener) {
        super(listener);
        // Kept as a LatLng so callers can read the point back with getLocation when the answer
        // comes.
        this.location = new LatLng(latitude, longitude);
    }

    @Override
    Call<GeocodeResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        return service.geocode(appId, deviceId, locale, BaseResponse.GeoPoint.toString(location.latitude, location.longitude));
    }

    public LatLng getLocation() {
        return location;
    }

    /**
     * The city of the point, or null when none was found.
     */
    public Place getCity() {
        // Returns null both before any response data exists and when the response holds no city.
        return getResponseData() != null ? getResponseData().city : null;
    }
}
