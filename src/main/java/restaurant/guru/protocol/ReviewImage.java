/*
 * Holds one review photo parsed by Gson, taking the image address from the JSON src key. It also
 * carries the photo between Android components as a Parcelable.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One image of a review: photo id and its url.
 */
public class ReviewImage implements Parcelable {
    @SerializedName("id") public final String id;
    @SerializedName("src") public final String image;

    public ReviewImage(String id, String url) {
        this.id = id;
        this.image = url;
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, id then image; changing one
     * order without the other swaps the fields.
     */
    protected ReviewImage(Parcel in) {
        this.id = in.readString();
        this.image = in.readString();
    }

    public static final Creator<ReviewImage> CREATOR = new Creator<ReviewImage>() {
        @Override
        public ReviewImage createFromParcel(Parcel source) { return new ReviewImage(source); }
        @Override
        public ReviewImage[] newArray(int size) { return new ReviewImage[size]; }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image);
    }
}
