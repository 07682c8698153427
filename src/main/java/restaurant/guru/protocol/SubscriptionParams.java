package restaurant.guru.protocol;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * When to offer the subscription again: after so many shown pages and so much time (ms).
 */
public class SubscriptionParams {
	@SerializedName("show_pages_interval") private int showPagesInterval;
	@SerializedName("show_time_interval") private long showTimeInterval;

	public int getShowPagesInterval() {
		return showPagesInterval;
	}

	public long getShowTimeInterval() {
		return showTimeInterval;
	}

	public String toJson() {
		return new Gson().toJson(this);
	}

	/**
	 * An empty or unreadable text gives null.
	 */
	public static SubscriptionParams fromJson(String json) {
		if (TextUtils.isEmpty(json)) return null;
		try {
			return new Gson().fromJson(json, SubscriptionParams.class);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
