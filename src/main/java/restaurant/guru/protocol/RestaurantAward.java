/*
 * Parcelable expert award read from JSON. The parcel constructor reads header, content and rating
 * in the order writeToParcel writes them, so any new field must go into both at the same position.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Expert review (award) of a restaurant: header, text and the expert's rating.
 */
public class RestaurantAward implements Parcelable {
	@SerializedName("header") public String header;
	@SerializedName("content") public String content;
	@SerializedName("rating") public float rating;

	public RestaurantAward() {
	}

	protected RestaurantAward(Parcel in) {
		header = in.readString();
		content = in.readString();
		rating = in.readFloat();
	}

	public static final Creator<RestaurantAward> CREATOR = new Creator<RestaurantAward>() {
		@Override
		public RestaurantAward createFromParcel(Parcel in) {
			return new RestaurantAward(in);
		}

		@Override
		public RestaurantAward[] newArray(int size) {
			return new RestaurantAward[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(header);
		dest.writeString(content);
		dest.writeFloat(rating);
	}

	/**
	 * No field holds a file descriptor, so the content flags are 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
}
