package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a count and typed items, parcelled in that order.
 */
public class UserItemContainer<T extends UserItem> implements Parcelable {
    public final int count;
    public final T[] items;

    protected UserItemContainer(Parcel in) {
        this.count = in.readInt();
        // Items are always created through UserItem.CREATOR, whatever T is.
        this.items = (T[]) in.createTypedArray(UserItem.CREATOR);
    }

    public static final Creator<UserItemContainer> CREATOR = new Creator<UserItemContainer>() {
        @Override
        public UserItemContainer createFromParcel(Parcel source) { return new UserItemContainer<>(source); }
        @Override
        public UserItemContainer[] newArray(int size) { return new UserItemContainer[size]; }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeTypedArray(this.items, flags);
    }
}
