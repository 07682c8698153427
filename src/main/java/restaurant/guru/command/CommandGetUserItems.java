/*
 * Fetches one kind of user data: the profile, a page of reviews or a page of photos, chosen by the
 * type given at construction. The accessors expose parts of the response. User id, page and type
 * are final, so each page or type needs a new command.
 */
package restaurant.guru.command;

import restaurant.guru.fragment.UserDataRetainFragment;
import restaurant.guru.protocol.Pager;
import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.UserItemsResponse;
import restaurant.guru.protocol.UserPhotoItem;
import restaurant.guru.protocol.UserProfile;
import restaurant.guru.protocol.UserReviewItem;

import retrofit2.Call;

public class CommandGetUserItems extends ProtocolCallCommand<UserItemsResponse> {

    private final long userId;
    private final int page;
    private final UserDataRetainFragment.UserDataType type;

    public CommandGetUserItems(long userId, int page, UserDataRetainFragment.UserDataType type, ICommand listener) {
        super(listener);

        this.userId = userId;
        this.page = page;
        this.type = type;
    }

    @Override
    Call<UserItemsResponse> createCall(RestaurantGuideProtocol service, long timeStamp, String signature, String apiKey) throws Exception {

        // A user id of zero or below, or a negative page, produces no call. Page 0 is accepted.
        if(userId <= 0 || page < 0)
            return null;

        switch (type) {
            case Profile:
                // The profile request does not use the page.
                return service.user(userId, timeStamp, signature, apiKey, "w200");
            case Review:
                return service.userReviews(userId, timeStamp, signature, apiKey, page);
            case Photo:
                return service.userPhotos(userId, timeStamp, signature, apiKey, page);
        }

        // Reached only for a type that none of the cases above match.
        return null;
    }

    public UserProfile getProfile() {
        return getResponseData() != null ? getResponseData().user : null;
    }

    public UserPhotoItem[] getPhotos() {
        return getResponseData() != null ? getResponseData().photos.items : null;
    }

    public UserReviewItem[] getReviews() {
        return getResponseData() != null ? getResponseData().reviews.items : null;
    }

    public Pager getPager() {
        return getResponseData() != null ? getResponseData().pager : null;
    }
}
