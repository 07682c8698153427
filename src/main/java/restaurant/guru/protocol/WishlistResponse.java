package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * The restaurants on the signed-in user's wishlist.
 */
public class WishlistResponse extends DefaultResponse {
    @SerializedName("wishlist") public Item[] wishlist;

    public static class Item {
        @SerializedName("id") public long id;
    }
}
