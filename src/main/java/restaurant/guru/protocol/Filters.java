/*
 * Holds the filter options the server sends, read by Gson under the SerializedName keys, and
 * carries them between Android components as a Parcelable. The id getters reduce a map keyed by id
 * to the ids whose value parses to a positive integer.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Filters implements Parcelable {
	@SerializedName("agencies")
	public Map<String, Integer> agencies;
	@SerializedName("types")
	public Map<Integer, String> types;
	@SerializedName("cuisines")
	public Map<Integer, String> cuisines;
	@SerializedName("distances")
	public Map<Integer, Integer> distances;
	@SerializedName("min_distance")
	public int minDistance;
	@SerializedName("price_score")
	public Map<Integer, Integer> prices;
	@SerializedName("meals")
	public MealFilterItem[] meals;
	@SerializedName("tag_meals")
	public MealFilterItem[] features;
	@SerializedName("collections")
	public CollectionItem[] collections;

	public Filters() {
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them, minDistance last; changing
	 * one side alone breaks unparcelling. A null map is written as a negative count and comes back
	 * here as an empty map.
	 */
	protected Filters(Parcel in) {
		agencies = new HashMap<>();
		types = new HashMap<>();
		cuisines = new HashMap<>();
		distances = new HashMap<>();
		prices = new HashMap<>();
		in.readMap(agencies, getClass().getClassLoader());
		in.readMap(types, getClass().getClassLoader());
		in.readMap(cuisines, getClass().getClassLoader());
		in.readMap(distances, getClass().getClassLoader());
		in.readMap(prices, getClass().getClassLoader());
		meals = in.createTypedArray(MealFilterItem.CREATOR);
		features = in.createTypedArray(MealFilterItem.CREATOR);
		collections = in.createTypedArray(CollectionItem.CREATOR);
		minDistance = in.readInt();
	}

	public static final Creator<Filters> CREATOR = new Creator<Filters>() {
		@Override
		public Filters createFromParcel(Parcel in) {
			return new Filters(in);
		}

		@Override
		public Filters[] newArray(int size) {
			return new Filters[size];
		}
	};

	public List<Integer> getPriceIds() {
		return getParsedIds(prices);
	}

	public List<Integer> getDistancesIds() {
		return getParsedIds(distances);
	}

	public int getMinDistance() {
		return minDistance;
	}

	public List<Integer> getTypeIds() {
		return getParsedIds(types);
	}

	public List<Integer> getCuisineIds() {
		return getParsedIds(cuisines);
	}

	/**
	 * Keeps each key whose value, turned to text and parsed as an int, is above zero: {3="2",
	 * 7="0"} gives [3]. A non-integer value throws NumberFormatException, a null value throws
	 * NullPointerException, and a null map gives an empty list.
	 */
	private List<Integer> getParsedIds(Map<Integer, ?> filterValues) {
		List<Integer> result = new ArrayList<>();
		if (filterValues != null) {
			for (Map.Entry<Integer, ?> entry : filterValues.entrySet()) {
				if (Integer.parseInt(entry.getValue().toString()) > 0) {
					result.add(entry.getKey());
				}
			}
		}
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeMap(agencies);
		dest.writeMap(types);
		dest.writeMap(cuisines);
		dest.writeMap(distances);
		dest.writeMap(prices);
		dest.writeTypedArray(meals, flags);
		dest.writeTypedArray(features, flags);
		dest.writeTypedArray(collections, flags);
		dest.writeInt(minDistance);
	}
}
