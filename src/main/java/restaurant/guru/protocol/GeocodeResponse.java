package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * The city a point lies in; null when the server found none.
 */
public class GeocodeResponse extends DefaultResponse {
    @SerializedName("city") public Place city;
}
