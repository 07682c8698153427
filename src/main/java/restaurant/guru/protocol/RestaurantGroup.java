/*
 * Holds a cluster of restaurants from the server: its size, the first restaurant, the member ids,
 * the viewport and the cluster's point, and carries them through a Parcel. The point is parceled
 * as two raw doubles, lat then lng, and read back into a Restaurant.GeoPoint.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RestaurantGroup implements Parcelable {
	@SerializedName("count") public int groupCount;
	@SerializedName("first_restaurant") public Restaurant firstRestaurant;
	@SerializedName("ids") public long[] restaurantIds;
	@SerializedName("viewport") public BaseResponse.Viewport viewport;
	@SerializedName("geo") public BaseResponse.GeoPoint geo;
	public long id;

	/**
	 * Reads in writeToParcel's order. geo always comes back non-null: a null geo was written as
	 * 0.0, 0.0, so it returns as a point at those coordinates, with distance left at its default.
	 */
	protected RestaurantGroup(Parcel in) {
		groupCount = in.readInt();
		firstRestaurant = in.readParcelable(Restaurant.class.getClassLoader());
		restaurantIds = in.createLongArray();
		viewport = in.readParcelable(BaseResponse.Viewport.class.getClassLoader());
		geo = new Restaurant.GeoPoint();
		geo.lat = in.readDouble();
		geo.lng = in.readDouble();
		id = in.readLong();
	}


	public static final Creator<RestaurantGroup> CREATOR = new Creator<RestaurantGroup>() {
		@Override
		public RestaurantGroup createFromParcel(Parcel in) {
			return new RestaurantGroup(in);
		}

		@Override
		public RestaurantGroup[] newArray(int size) {
			return new RestaurantGroup[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(groupCount);
		dest.writeParcelable(firstRestaurant, 0);
		dest.writeLongArray(restaurantIds);
		dest.writeParcelable(viewport, 0);
		if (geo != null) {
			dest.writeDouble(geo.lat);
			dest.writeDouble(geo.lng);
		} else {
			dest.writeDouble(0.0);
			dest.writeDouble(0.0);
		}
		dest.writeLong(id);
	}

}
