package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * Position of the device found from its IP address.
 */
public class GeodetectResponse extends DefaultResponse {
    @SerializedName("latitude") public double latitude;
    @SerializedName("longitude") public double longitude;

    /**
     * (0,0) means the server could not place the address.
     */
    public boolean hasData() {
        return latitude != 0 || longitude != 0;
    }
}
