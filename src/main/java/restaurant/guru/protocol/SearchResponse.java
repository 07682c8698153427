/*
 * Holds the results of a search: a pager, restaurants, places, suggestions, recommendation lists,
 * and dishes with their count, and carries them through a Parcel. Arrays are written with
 * writeParcelableArray and read back through copyArray, which turns the Parcelable[] that the
 * Parcel returns into arrays of the concrete element types. The read order in the private
 * constructor mirrors writeToParcel exactly.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class SearchResponse extends DefaultResponse implements Parcelable {
	public Pager pager;	
	public Restaurant[] restaurants;
	public Place[] places;
	public WorldSuggest[] suggested;
	public Recommendation[] lists;

	@SerializedName("meals") public Dish[] dishes;
	@SerializedName("meals_count") public int dishesCount;

	public SearchResponse() {
		super();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(pager, 0);
		dest.writeParcelableArray(dishes, 0);
		dest.writeInt(dishesCount);
		dest.writeParcelableArray(restaurants, 0);
		dest.writeParcelableArray(places, 0);
		dest.writeParcelableArray(suggested, 0);
		dest.writeParcelableArray(lists, 0);
	}

	public static final Creator<SearchResponse> CREATOR = new Creator<SearchResponse>() {
		@Override
		public SearchResponse createFromParcel(Parcel source) { return new SearchResponse(source); }
		@Override
		public SearchResponse[] newArray(int size) { return new SearchResponse[size]; }
	};

	private SearchResponse(Parcel in) {
		// Not null: a null class loader means the framework's, which cannot load the app's classes.
		ClassLoader loader = SearchResponse.class.getClassLoader();
		pager = in.readParcelable(loader);
		// readParcelableArray returns a Parcelable[], which cannot be cast to Dish[], so copyArray
		// copies it into a new array of the right type. An array written as null stays null.
		dishes = copyArray(in.readParcelableArray(loader), Dish[].class);
		dishesCount = in.readInt();
		restaurants = copyArray(in.readParcelableArray(loader), Restaurant[].class);
		places = copyArray(in.readParcelableArray(loader), Place[].class);
		suggested = copyArray(in.readParcelableArray(loader), WorldSuggest[].class);
		lists = copyArray(in.readParcelableArray(loader), Recommendation[].class);
	}

	/**
	 * Arrays.copyOf with a target type builds a new array of that runtime type and copies each
	 * element. It throws ArrayStoreException if an element is not of that type.
	 */
	private static <T> T[] copyArray(Parcelable[] src, Class<? extends T[]> type) {
		return src == null ? null : Arrays.copyOf(src, src.length, type);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Adds nothing to Recommendation; it only gives the "meals" array its own element type.
	 */
	public static class Dish extends Recommendation {

	}
	
	/**
	 * A suggestion whose type string tells what it points to. The is... checks compare against
	 * fixed strings and return false when type is null.
	 */
	public static class WorldSuggest extends ListItem {
		@SerializedName("type") public String type;
		@SerializedName("rating") public RestaurantInCityPlace place;
		@SerializedName("geo") public BaseResponse.GeoPoint geo;
		@SerializedName("viewport") public BaseResponse.Viewport viewport;
		@SerializedName("address") public String address;
		@SerializedName("address_formatted_short") public String address_formatted;

		public boolean isRestaurant() {
			return type != null && type.equals("restaurant");
		}

		public boolean isCity() {
			return type != null && type.equals("city");
		}

		public boolean isMall() {
			return type != null && type.equals("mall");
		}

		public boolean isOther() {
			return type != null && type.equals("other");
		}

		/**
		 * Builds a new Place on each call from the inherited id, name and image together with this
		 * suggestion's address, type, geo and viewport.
		 */
		public Place getPlace() {
			return new Place(id, name, address, image, type, geo, viewport);
		}
	}
}
