/*
 * Asks the server to delete one of the user's reviews or photos, and lets callers read back which
 * kind of item and which id it targeted.
 */
package restaurant.guru.command;

import restaurant.guru.fragment.UserDataRetainFragment;
import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.RetrofitHelper;

import retrofit2.Call;

public class CommandDeleteUserItem extends DefaultResponseCommand<DefaultResponse> {
    private final long reviewId;
    private final long photoId;

    public CommandDeleteUserItem(long reviewId, long photoId, ICommand callback) {
        super(callback);
        this.reviewId = reviewId;
        this.photoId = photoId;
    }

    public UserDataRetainFragment.UserDataType getItemType() {
        // A positive review id takes precedence, so with both ids set the item is reported as a
        // review. With neither id positive, the type is null.
        if (this.reviewId > 0) {
            return UserDataRetainFragment.UserDataType.Review;
        } else if (this.photoId > 0) {
            return UserDataRetainFragment.UserDataType.Photo;
        }

        return null;
    }

    public long getItemId() {
        return this.reviewId > 0 ? this.reviewId : this.photoId;
    }

    @Override
    Call<DefaultResponse> createCall(RestaurantGuideProtocol protocol, long userId, String deviceId, String commandArg1) throws Exception {
        // Ids of zero or below are sent as empty strings, so reviewId 15 and photoId 0 send "15"
        // and an empty photo id.
        String reviewIdString = "";
        String photoIdString = "";

        if (this.reviewId > 0) {
            reviewIdString = String.valueOf(this.reviewId);
        }
        if (this.photoId > 0) {
            photoIdString = String.valueOf(this.photoId);
        }

        return RetrofitHelper.service().deleteItem(userId, deviceId, commandArg1, reviewIdString, photoIdString);
    }
}
