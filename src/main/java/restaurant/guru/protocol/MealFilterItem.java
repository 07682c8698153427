/*
 * Parcelable id and name pair. The parcel constructor reads id before name, which is the order
 * writeToParcel writes them.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A meal or feature of the filters: id and name.
 */
public class MealFilterItem implements Parcelable {
    @SerializedName("id") public int id;
    @SerializedName("name") public String name;

    /**
     * This is the only constructor shown, and it is protected, so instances come from
     * deserialization or from CREATOR.
     */
    protected MealFilterItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<MealFilterItem> CREATOR = new Creator<MealFilterItem>() {
        @Override
        public MealFilterItem createFromParcel(Parcel source) { return new MealFilterItem(source); }
        @Override
        public MealFilterItem[] newArray(int size) { return new MealFilterItem[size]; }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }
}
