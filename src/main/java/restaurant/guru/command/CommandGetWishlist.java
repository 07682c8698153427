/*
 * Loads the signed-in user's wishlist and keeps only the restaurant id of each item, in the order
 * the response lists them. getIds returns these ids once processResponse has run.
 */
package restaurant.guru.command;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.WishlistResponse;

import retrofit2.Call;

/**
 * Loads the ids of the restaurants on the signed-in user's wishlist.
 */
public class CommandGetWishlist extends ProtocolCallCommand<WishlistResponse> {
    /**
     * Filled by processResponse and returned as it is by getIds.
     */
    private final List<Long> ids = new ArrayList<>();

    public CommandGetWishlist(ICommand listener) {
        super(listener, true);
    }

    @Override
    Call<WishlistResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        return service.wishlist(appId, deviceId, locale);
    }

    @Override
    boolean processResponse(WishlistResponse response, ProtocolError error) {
        // A response without a wishlist leaves the list empty and still returns true.
        if (response.wishlist != null) {
            for (WishlistResponse.Item item : response.wishlist) {
                ids.add(item.id);
            }
        }
        return true;
    }

    public List<Long> getIds() {
        return ids;
    }
}
