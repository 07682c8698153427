/*
 * Holds one review with its author, text, score and attached images, filled by Gson and passed
 * around as both a Parcelable and a Serializable. The Parcel constructor reads fields in
 * writeToParcel's order, which differs from the declaration order; id comes near the end. The
 * synchronized helpers look up, remove and add ReviewImage entries on the images list, locking on
 * the Review instance so these three methods don't run over one another.
 */
package restaurant.guru.protocol;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class Review implements Parcelable, Serializable {
	@SerializedName("review_id") public String id;
	@SerializedName("user_id") public long userId;
	@SerializedName("agency") public String agency;
	@SerializedName("author") public String author;
	@SerializedName("review") public String review;
	/**
	 * transient keeps this field out of Gson and Java serialization, and it is not parceled
	 * either, so any copy from JSON, a stream or a Parcel has it null.
	 */
	transient public String review_translated;
	@SerializedName("posted_date") public String postedDate;
	@SerializedName("score") public float score;
	@SerializedName("avatar") public String avatar;
	@SerializedName("images") public ArrayList<ReviewImage> images;
	@SerializedName("title") public String title;
	@SerializedName("detected_review_lang") public final String language;

	public static final Creator<Review> CREATOR = new Creator<Review>() {
		@Override
		public Review createFromParcel(Parcel source) {
			return new Review(source);
		}

		@Override
		public Review[] newArray(int size) {
			return new Review[size];
		}
	};

	protected Review(Parcel in) {
		userId = in.readLong();
		agency = in.readString();
		author = in.readString();
		review = in.readString();
		postedDate = in.readString();
		score = in.readFloat();
		avatar = in.readString();
		// createTypedArrayList returns null when writeTypedList was given null, so images can be
		// null after unparceling.
		images = in.createTypedArrayList(ReviewImage.CREATOR);
		language = in.readString();
		id = in.readString();
		title = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(userId);
		dest.writeString(agency);
		dest.writeString(author);
		dest.writeString(review);
		dest.writeString(postedDate);
		dest.writeFloat(score);
		dest.writeString(avatar);
		dest.writeTypedList(images);
		dest.writeString(language);
		dest.writeString(id);
		dest.writeString(title);
	}

	/**
	 * Compares the URI's string form with each image's stored URL and returns the id of the first
	 * match, or null.
	 */
	public synchronized String getImageId(Uri imageUri) {
		if(this.images != null) {
			for (ReviewImage image: this.images) {
				if(image != null && imageUri.toString().equals(image.image)) {
					return image.id;
				}
			}
		}
		return null;
	}

	public synchronized void removeImage(String imageId) {
		if(this.images != null) {
			Iterator<ReviewImage> iterator = this.images.iterator();
			while(iterator.hasNext()) {
				// TextUtils.equals treats two nulls as equal, so a null imageId removes images
				// whose id is null. Every match is removed, not just the first.
				if(TextUtils.equals(iterator.next().id, imageId)) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * Appends one ReviewImage for each non-null photo, with the URL for the given size taken from
	 * Photo.getUrl.
	 */
	public synchronized void addImages(Photo[] photos, String photoSize) {
		if(photos != null) {
			for(Photo image: photos) {
				if(image != null) {
					this.images.add(new ReviewImage(image.id, image.getUrl(photoSize)));
				}
			}
		}
	}
}
