/*
 * Base of the user-page items: Gson fills the id and posted date from JSON, and the Parcel
 * constructor and writeToParcel carry the same two values, so subclasses extend both in step.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A review or photo of the user's page: id and posting date; loading marks a pending delete.
 */
public class UserItem implements Parcelable {
    @SerializedName("id") public final long id;
    @SerializedName("posted_date") public final String postDate;
    /**
     * Transient, so Gson ignores it and writeToParcel leaves it out; an item rebuilt from a parcel
     * starts with loading false.
     */
    public transient boolean loading;

    /**
     * Must read the id as a long and then the date, matching writeToParcel.
     */
    protected UserItem(Parcel in) {
        this.id = in.readLong();
        this.postDate = in.readString();
    }

    public static final Creator<UserItem> CREATOR = new Creator<UserItem>() {
        @Override
        public UserItem createFromParcel(Parcel source) { return new UserItem(source); }
        @Override
        public UserItem[] newArray(int size) { return new UserItem[size]; }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.postDate);
    }
}
