package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the nearby-offer check: a status and, when the check should be repeated, after which
 * distance (m) or time (s).
 */
public class CheckNotifyResponse extends DefaultResponse {
    @SerializedName("status") public String status;
    @SerializedName("distance") private int distance;
    @SerializedName("time") private int time;

    public int getDistance() {
        return distance;
    }

    public int getTime() {
        return time;
    }

    public boolean wrongToken() {
        return "wrong_token".equals(status);
    }

    public boolean needRetry() {
        return "retry".equals(status);
    }
}
