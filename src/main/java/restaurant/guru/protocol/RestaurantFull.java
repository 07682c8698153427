/*
 * Extends Restaurant with the fields of a restaurant page and carries them in a parcel after
 * Restaurant's own data.
 */
package restaurant.guru.protocol;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Page of one restaurant: the list item plus its site link, photos, the user's own review and the
 * restaurant's feature tags.
 */
public class RestaurantFull extends Restaurant {
	@SerializedName("url") public String url;
	@SerializedName("photos") public Photo[] photos;
	@SerializedName("user_review") public Review userReview;
	@SerializedName("tags") public FeatureTag[] tags;

	public static final Creator<RestaurantFull> CREATOR = new Creator<RestaurantFull>() {
		@Override
		public RestaurantFull createFromParcel(Parcel source) {
			return new RestaurantFull(source);
		}

		@Override
		public RestaurantFull[] newArray(int size) {
			return new RestaurantFull[size];
		}
	};

	public RestaurantFull() {
		super();
	}

	/**
	 * Reads in the order writeToParcel writes: the superclass part, then url, photos, userReview
	 * and tags. Typed arrays are rebuilt with each element type's CREATOR, and an array written as
	 * null comes back as null.
	 */
	public RestaurantFull(Parcel source) {
		super(source);
		url = source.readString();
		photos = source.createTypedArray(Photo.CREATOR);
		userReview = source.readParcelable(Review.class.getClassLoader());
		tags = source.createTypedArray(FeatureTag.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(url);
		out.writeTypedArray(photos, flags);
		// writeParcelable records the class name before the data, so readParcelable can rebuild
		// userReview, including a null.
		out.writeParcelable(userReview, flags);
		out.writeTypedArray(tags, flags);
	}
}
