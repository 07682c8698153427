/*
 * Gson fills the item from JSON, and the Parcel methods copy all nine fields in one fixed order.
 * Booleans are packed into single bytes.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A collection (set, meal, cuisine or type list) of the filters; checked when the current filter
 * has it.
 */
public class CollectionItem implements Parcelable {
    @SerializedName("id") public int id;
    @SerializedName("type") public String type;
    @SerializedName("count") public long count;
    /**
     * The JSON key icon is stored in image, and search_name (below) is stored in description.
     */
    @SerializedName("icon") public String image;
    public String svgResId;
    @SerializedName("name") public String name;
    @SerializedName("search_name") public String description;
    @SerializedName("is_feature") public boolean isFeature;
    @SerializedName("checked") public boolean checked;

    public CollectionItem() {
    }

    /**
     * The read order matches writeToParcel field by field. Any nonzero byte reads back as true.
     */
    protected CollectionItem(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.count = in.readLong();
        this.image = in.readString();
        this.svgResId = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.isFeature = in.readByte() != 0;
        this.checked = in.readByte() != 0;
    }

    public static final Creator<CollectionItem> CREATOR = new Creator<CollectionItem>() {
        @Override
        public CollectionItem createFromParcel(Parcel source) { return new CollectionItem(source); }
        @Override
        public CollectionItem[] newArray(int size) { return new CollectionItem[size]; }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeLong(this.count);
        dest.writeString(this.image);
        dest.writeString(this.svgResId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        // Booleans are written as 1 or 0, because the read side tests for a nonzero byte.
        dest.writeByte((byte) (this.isFeature ? 1 : 0));
        dest.writeByte((byte) (this.checked ? 1 : 0));
    }
}
