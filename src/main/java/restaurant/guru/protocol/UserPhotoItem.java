/*
 * Represents one photo a user posted, with the restaurant it belongs to and its image URLs keyed
 * by size, and parcels these after the UserItem fields. The Parcel constructor reads the id, the
 * name and the map in the order writeToParcel writes them.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class UserPhotoItem extends UserItem {
    /**
     * Gson fills this from either "object_name" or "restaurant_name".
     */
    @SerializedName(alternate = "restaurant_name", value = "object_name") public final String restaurantName;
    @SerializedName("object_id") public final int restaurantId;
    @SerializedName("src") public final Map<String,String> images;

    protected UserPhotoItem(Parcel in) {
        super(in);
        this.restaurantId = in.readInt();
        this.restaurantName = in.readString();
        // A fresh map is made because readMap only fills a map it is given, and the field is
        // final, so it must be assigned here.
        this.images = new HashMap<>();
        in.readMap(this.images, getClass().getClassLoader());
    }

    public static final Creator<UserPhotoItem> CREATOR = new Creator<UserPhotoItem>() {
        @Override
        public UserPhotoItem createFromParcel(Parcel source) {
            return new UserPhotoItem(source);
        }

        @Override
        public UserPhotoItem[] newArray(int size) { return new UserPhotoItem[size]; }
    };

    public String getImageUrl() {
        if(images != null) {
            // Prefers the "w400" size and falls back to "original". Returns null if the map is
            // null or has neither key.
            return images.containsKey("w400") ? images.get("w400") : images.get("original");
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.restaurantId);
        dest.writeString(this.restaurantName);
        dest.writeMap(this.images);
    }
}
