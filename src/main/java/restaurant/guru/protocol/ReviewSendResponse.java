package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a sent review: the photos the server added.
 */
public class ReviewSendResponse extends DefaultResponse {
    @SerializedName("added_photos") public Photo[] addedPhotos;
}
