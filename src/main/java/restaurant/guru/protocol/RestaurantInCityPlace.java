package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import restaurant.guru.R;
import restaurant.guru.util.Utils;

/**
 * Place of a restaurant in its city's rating: number num of "of" restaurants in city.
 */
public class RestaurantInCityPlace implements Parcelable {
	@SerializedName("num") public long num;
	@SerializedName("of") public long of;
	@SerializedName("city") public String city;
	@SerializedName("compiled") public String compiled;

	public RestaurantInCityPlace() {
	}

	protected RestaurantInCityPlace(Parcel in) {
		num = in.readLong();
		of = in.readLong();
		city = in.readString();
		compiled = in.readString();
	}

	public static final Creator<RestaurantInCityPlace> CREATOR = new Creator<RestaurantInCityPlace>() {
		@Override
		public RestaurantInCityPlace createFromParcel(Parcel in) {
			return new RestaurantInCityPlace(in);
		}

		@Override
		public RestaurantInCityPlace[] newArray(int size) {
			return new RestaurantInCityPlace[size];
		}
	};

	/**
	 * The server's compiled text wins. Otherwise "#num of N restaurants in city" is built when num
	 * and of are positive; the second (short) form leaves the city out, as does a missing city.
	 */
	public String getCityRanking(boolean isSecond) {
		if (!TextUtils.isEmpty(compiled)) return compiled;
		if (num <= 0 || of <= 0) return "";
		return isSecond || TextUtils.isEmpty(city)
				? Utils.getString(R.string.number_in_city_alternative, String.valueOf(num), String.valueOf(of))
				: Utils.getString(R.string.number_in_city, String.valueOf(num), String.valueOf(of), city);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(num);
		dest.writeLong(of);
		dest.writeString(city);
		dest.writeString(compiled);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
