/*
 * Holds a count and an array of user items of one element type T, and carries them through a
 * Parcel. Because of erasure, T is not known when unparceling. So writeToParcel stores the array's
 * runtime class before the elements, and the constructor passes that class to Arrays.copyOf to
 * rebuild a properly typed T[].
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class UserItemContainer<T extends UserItem> implements Parcelable {
    /**
     * count is parceled as given and is not checked against items.length.
     */
    public final int count;
    public final T[] items;

    protected UserItemContainer(Parcel in) {
        this.count = in.readInt();
        // The array's class comes first and each item is written with its own class, so subclass
        // items are read whole into an array of T.
        Class<T[]> type = (Class<T[]>) in.readSerializable();
        Parcelable[] items = in.readParcelableArray(UserItem.class.getClassLoader());
        this.items = items != null ? Arrays.copyOf(items, items.length, type) : null;
    }

    /**
     * Uses the raw type, so a container's element type comes only from the class read from the
     * Parcel.
     */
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
        // A null array writes a null class. readParcelableArray then returns null, and items stays
        // null without the class being used.
        dest.writeSerializable(this.items != null ? this.items.getClass() : null);
        dest.writeParcelableArray(this.items, flags);
    }
}
