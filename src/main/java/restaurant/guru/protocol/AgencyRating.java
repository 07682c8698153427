/*
 * The object holds a float rating and an int review count, filled by Gson from JSON and copied
 * through a Parcel. A key missing from the JSON leaves that field at 0.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Rating of a restaurant on one review agency and the number of its reviews there.
 */
public class AgencyRating implements Parcelable {
	@SerializedName("rating") public float rating;
	@SerializedName("reviews") public int reviews;

	public AgencyRating() {
	}

	/**
	 * The float is read before the int, matching writeToParcel. A mismatch would misread the raw
	 * bytes.
	 */
	protected AgencyRating(Parcel in) {
		rating = in.readFloat();
		reviews = in.readInt();
	}

	public static final Creator<AgencyRating> CREATOR = new Creator<AgencyRating>() {
		@Override
		public AgencyRating createFromParcel(Parcel in) {
			return new AgencyRating(in);
		}

		@Override
		public AgencyRating[] newArray(int size) {
			return new AgencyRating[size];
		}
	};

	/**
	 * This order must stay the same as in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(rating);
		dest.writeInt(reviews);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
