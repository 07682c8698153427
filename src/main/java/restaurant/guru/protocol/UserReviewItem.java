/*
 * Extends UserItem with the review's restaurant, text and rating, which Gson reads from either of
 * two key sets. These fields are parcelled after the base fields.
 */
package restaurant.guru.protocol;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * A review on the user's page: the restaurant it is about, its text and the user's rating.
 */
public class UserReviewItem extends UserItem {
    /**
     * Gson reads object_name or restaurant_name and writes object_name; the review text below
     * likewise accepts review or content and is written as review.
     */
    @SerializedName(alternate = "restaurant_name", value = "object_name") public final String restaurantName;
    @SerializedName("object_id") public final int restaurantId;
    @SerializedName("object_photo") public final String restaurantImage;
    @SerializedName(value = "review", alternate = "content") public final String content;
    @SerializedName("rating") public final int rating;

    protected UserReviewItem(Parcel in) {
        // The base constructor must run first, because writeToParcel writes the parent's id and
        // date before these fields.
        super(in);
        // Reads restaurantId, name, image, content and rating in that order, matching
        // writeToParcel; any change must be made on both sides or the values land in the wrong
        // fields.
        this.restaurantId = in.readInt();
        this.restaurantName = in.readString();
        this.restaurantImage = in.readString();
        this.content = in.readString();
        this.rating = in.readInt();
    }

    public static final Creator<UserReviewItem> CREATOR = new Creator<UserReviewItem>() {
        @Override
        public UserReviewItem createFromParcel(Parcel source) {
            return new UserReviewItem(source);
        }

        @Override
        public UserReviewItem[] newArray(int size) { return new UserReviewItem[size]; }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.restaurantId);
        dest.writeString(this.restaurantName);
        dest.writeString(this.restaurantImage);
        dest.writeString(this.content);
        dest.writeInt(this.rating);
    }
}
