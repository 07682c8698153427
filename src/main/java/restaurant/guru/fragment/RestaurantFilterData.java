/*
 * Holds the restaurant search filter state and turns it into request parameter values. It travels
 * as a Parcelable or Serializable; writeToParcel and the Parcel constructor must handle the fields
 * in exactly the same order. The parameter accessors return null for unset values such as empty
 * lists, zero ids, -1 time fields or empty strings. append copies another filter over this one,
 * clear restores defaults, and getCount reports how many filters are active.
 */
package restaurant.guru.fragment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import restaurant.guru.Enums;
import restaurant.guru.util.Utils;

public class RestaurantFilterData implements Parcelable, Serializable {
    public List<Integer> typeIds = new ArrayList<>();
    public List<Integer> cuisineIds = new ArrayList<>();
    public List<Integer> priceIds = new ArrayList<>();
    public Map<Integer, String> mealIds = new HashMap<>();
    /**
     * Defaults to rating sort, and clear resets it to the same value.
     */
    public String sortId = Enums.Sort.Rating.getId();
    /**
     * Zero means no radius; only userSelectedRadius is returned by radius() and counted by
     * getCount.
     */
    public int userSelectedRadius = 0;
    public int autoSelectedRadius = 0;
    public int cityId;
    public int mallId;
    public String cityName = "";
    public int setId;
    public boolean openNow;
    /**
     * -1 marks the day, hour and gap as unset; isUsingDayTime needs all three at zero or above.
     */
    public int open_day = -1;
    public int open_hour = -1;
    public int open_gap = -1;
    public String opensAt = "";
    public String customType = "";
    public String customTypeName = "";
    public String searchRequest = null;

    public RestaurantFilterData() {}
    /**
     * Reads fields in the order writeToParcel writes them. Changing one side without the other
     * shifts every later value.
     */
    protected RestaurantFilterData(Parcel in) {
        // readList and readMap fill the already-created collections in place.
        in.readList(typeIds, ArrayList.class.getClassLoader());
        in.readList(cuisineIds, ArrayList.class.getClassLoader());
        in.readList(priceIds, ArrayList.class.getClassLoader());
        in.readMap(mealIds, HashMap.class.getClassLoader());
        sortId = in.readString();
        setId = in.readInt();
        userSelectedRadius = in.readInt();
        autoSelectedRadius = in.readInt();
        openNow = in.readByte() != 0;
        cityId = in.readInt();
        mallId = in.readInt();
        cityName = in.readString();
        open_day = in.readInt();
        open_hour = in.readInt();
        open_gap = in.readInt();
        opensAt = in.readString();
        customType = in.readString();
        customTypeName = in.readString();
        searchRequest = in.readString();
    }

    /**
     * Replaces rather than merges. Each collection is cleared and then refilled from the other
     * filter's elements, so the two filters keep separate collections. A null argument leaves this
     * filter unchanged.
     */
    public void append(RestaurantFilterData data) {
        if (data == null) return;
        typeIds.clear();
        cuisineIds.clear();
        priceIds.clear();
        mealIds.clear();
        typeIds.addAll(data.typeIds);
        cuisineIds.addAll(data.cuisineIds);
        priceIds.addAll(data.priceIds);
        mealIds.putAll(data.mealIds);
        userSelectedRadius = data.userSelectedRadius;
        autoSelectedRadius = data.autoSelectedRadius;
        openNow = data.openNow;
        setId = data.setId;
        sortId = data.sortId;
        cityId = data.cityId;
        mallId = data.mallId;
        cityName = data.cityName;
        open_day = data.open_day;
        open_hour = data.open_hour;
        open_gap = data.open_gap;
        opensAt = data.opensAt;
        customType = data.customType;
        customTypeName = data.customTypeName;
        searchRequest = data.searchRequest;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(typeIds);
        dest.writeList(cuisineIds);
        dest.writeList(priceIds);
        dest.writeMap(mealIds);
        dest.writeString(sortId);
        dest.writeInt(setId);
        dest.writeInt(userSelectedRadius);
        dest.writeInt(autoSelectedRadius);
        // Writes the boolean as a single byte, 1 or 0; the constructor treats any nonzero byte as
        // true.
        dest.writeByte((byte) (openNow ? 1 : 0));
        dest.writeInt(cityId);
        dest.writeInt(mallId);
        dest.writeString(cityName);
        dest.writeInt(open_day);
        dest.writeInt(open_hour);
        dest.writeInt(open_gap);
        dest.writeString(opensAt);
        dest.writeString(customType);
        dest.writeString(customTypeName);
        dest.writeString(searchRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RestaurantFilterData> CREATOR = new Creator<RestaurantFilterData>() {
        @Override
        public RestaurantFilterData createFromParcel(Parcel in) {
            return new RestaurantFilterData(in);
        }

        @Override
        public RestaurantFilterData[] newArray(int size) {
            return new RestaurantFilterData[size];
        }
    };

    public boolean isUsingDistanceSort() {
        // True for distance and smart rating sorts; a null sortId gives false.
        return sortId != null && (sortId.equals(Enums.Sort.Distance.getId()) || sortId.equals(Enums.Sort.SmartRating.getId()));
    }

    public boolean isUsingDayTime() {
        return open_day >= 0 && open_hour >= 0 && open_gap >= 0;
    }

    public String types() {
        return typeIds.isEmpty() ? null : Utils.join(",", typeIds);
    }

    public String cuisines() {
        return cuisineIds.isEmpty() ? null : Utils.join(",", cuisineIds);
    }

    public String meals() {
        // Only the meal ids (the map keys) are sent; the stored names are used by getMeal.
        return mealIds.isEmpty() ? null : Utils.join(",", mealIds.keySet());
    }

    public String prices() {
        return priceIds.isEmpty() ? null : Utils.join(",", priceIds);
    }

    public String sort() {
        return sortId;
    }

    public String sets() {
        // Only a positive set id is sent.
        return setId > 0 ? String.valueOf(setId) : null;
    }

    public Integer radius() {
        return userSelectedRadius > 0 ? userSelectedRadius : null;
    }

    public Integer openDay() {
        // openNow overrides a chosen day: while it is set, day, hour and gap all return null even
        // when they hold values.
        return !openNow && open_day >= 0 ? open_day : null;
    }

    public Integer openHour() {
        return !openNow && open_hour >= 0 ? open_hour : null;
    }

    public Integer openGap() {
        return !openNow && open_gap >= 0 ? open_gap : null;
    }

    public String customType() {
        return TextUtils.isEmpty(customType) ? null : customType;
    }

    public String getSearchRequest() {
        return TextUtils.isEmpty(searchRequest) ? null : searchRequest;
    }

    public int getCount() {
       // Each list entry counts once, and each positive id or radius counts once through signum.
       // For example, 2 cuisines, 1 type, setId 5, cityId 3, a radius of 500 and openNow give
       // 2+1+1+1+1+1 = 7. autoSelectedRadius and cityName are not counted.
       return cuisineIds.size() + typeIds.size() + priceIds.size() + mealIds.size()
               + Integer.signum(setId) + Integer.signum(cityId) + Integer.signum(mallId)
               + Integer.signum(userSelectedRadius) + 0
               + (openNow || !TextUtils.isEmpty(opensAt) ? 1 : 0)
               + (TextUtils.isEmpty(customType) ? 0 : 1);
    }

    /**
     * Resets the filter fields to their declared initial values: empty collections, rating sort,
     * zero ids and radii, -1 time fields and empty strings.
     */
    public void clear() {
        typeIds.clear();
        cuisineIds.clear();
        priceIds.clear();
        mealIds.clear();
        sortId = Enums.Sort.Rating.getId();
        userSelectedRadius = 0;
        autoSelectedRadius = 0;
        cityId = 0;
        mallId = 0;
        cityName = "";
        setId = 0;
        openNow = false;
        open_gap = -1;
        open_hour = -1;
        open_day = -1;
        opensAt = "";
        customType = "";
        customTypeName = "";
    }

    /**
     * Returns the meal entry when exactly one meal is selected, otherwise null.
     */
    public Pair<Integer, String> getMeal() {
        if (mealIds != null && mealIds.size() == 1) {
            // With exactly one entry, the iterator's first element is that entry whatever the
            // HashMap order.
            Map.Entry<Integer, String> entry = mealIds.entrySet().iterator().next();
            return new Pair<>(entry.getKey(), entry.getValue());
        }
        return null;
    }
}
