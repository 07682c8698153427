package restaurant.guru.protocol;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * A review (or photos only) the user is about to send for a restaurant.
 */
public class UserReview {
	public final long restaurantId;
	private final String name;
	private final String email;
	private final String review;
	private final int rating;
	private final List<Uri> photoUri;

	/**
	 * Photos only.
	 */
	public UserReview(long restaurantId, List<Uri> photoUri) {
		this(restaurantId, null, null, null, 0, photoUri);
	}

	private UserReview(long restaurantId, String name, String email, String review, int rating, List<Uri> photoUri) {
		this.restaurantId = restaurantId;
		this.name = name;
		this.email = email;
		this.review = review;
		this.rating = rating;
		this.photoUri = photoUri;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getReview() {
		return review;
	}

	public int getRating() {
		return rating;
	}

	public List<Uri> getPhotoUri() {
		return photoUri;
	}

	/**
	 * Photos only need a restaurant and at least one photo; a review also needs its text and a
	 * rating.
	 */
	public boolean isValid(boolean onlyPhoto) {
		if (restaurantId <= 0) return false;
		if (onlyPhoto) return photoUri != null && !photoUri.isEmpty();
		return !TextUtils.isEmpty(review) && rating > 0;
	}
}
