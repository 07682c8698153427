/*
 * Gson fills the public string fields from the JSON keys, and the Parcel methods copy them in one
 * fixed order so the object can travel between Android components. Any field may be null; a null
 * is written and read back as null.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Postal address of a restaurant, as the server splits it.
 */
public class Address implements Parcelable {
	@SerializedName("street") public String street;
	@SerializedName("city") public String city;
	@SerializedName("region") public String region;
	@SerializedName("country") public String country;
	@SerializedName("postal_code") public String postalCode;

	public Address() {
	}

	/**
	 * The fields must be read in exactly the order writeToParcel writes them. Swapping two lines
	 * would silently exchange values, for example city and region.
	 */
	protected Address(Parcel in) {
		street = in.readString();
		city = in.readString();
		region = in.readString();
		country = in.readString();
		postalCode = in.readString();
	}

	public static final Creator<Address> CREATOR = new Creator<Address>() {
		@Override
		public Address createFromParcel(Parcel in) {
			return new Address(in);
		}

		@Override
		public Address[] newArray(int size) {
			return new Address[size];
		}
	};

	/**
	 * This is the write order that the Parcel constructor relies on.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(street);
		dest.writeString(city);
		dest.writeString(region);
		dest.writeString(country);
		dest.writeString(postalCode);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
