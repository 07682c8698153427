/*
 * Uploads a review as multipart parts, or only its photos when onlyPhoto is set. The review is
 * checked before a request is built. The response's success flag is stored as the profile-update
 * flag, and the added photos are exposed.
 */
package restaurant.guru.command;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.protocol.Photo;
import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.RetrofitHelper;
import restaurant.guru.protocol.ReviewSendResponse;
import restaurant.guru.protocol.UserReview;
import restaurant.guru.util.StoredData;

import retrofit2.Call;

public class CommandSendReview extends DefaultResponseCommand<ReviewSendResponse> {

    private boolean onlyPhoto = false;
    private UserReview review;

    public CommandSendReview(UserReview review, boolean onlyPhoto, ICommand listener) {
        super(listener);
        this.onlyPhoto = onlyPhoto;
        this.review = review;
    }

    @Override
    Call<ReviewSendResponse> createCall(RestaurantGuideProtocol service, long timeStamp, String signature, String apiKey) throws Exception {

        // A null review, or one that fails the check for the current mode, produces no call.
        if(review == null || !review.isValid(onlyPhoto))
            return null;

        // In photo-only mode the flag is 1 and the name, email, text and rating parts are null, so
        // only the restaurant id and the images are sent.
        return service.review(timeStamp, signature, apiKey, onlyPhoto ? 1 : 0, "w200",
                makePlainPart(String.valueOf(review.restaurantId)),
                onlyPhoto ? null : makePlainPart(review.getName()),
                onlyPhoto ? null : makePlainPart(review.getEmail()),
                onlyPhoto ? null : makePlainPart(review.getReview()),
                onlyPhoto ? null : makePlainPart(String.valueOf(review.getRating())),
                RetrofitHelper.prepareImageFiles(review.getPhotoUri()));
    }

    @Override
    boolean processResponse(ReviewSendResponse response, ProtocolError error) {

        // Only a success value of exactly 1 counts. Any other value stores false and returns
        // false.
        boolean success = response.success == 1;

        if (!success)
            StoredData.setUpdateProfile(RestaurantGuide.getContext(), false);
        else
            StoredData.setUpdateProfile(RestaurantGuide.getContext(), true);

        return success;
    }

    private RequestBody makePlainPart(String descriptionString) {
        // Each text field is sent as its own text/plain part.
        MediaType mediaType = MediaType.parse("text/plain");
        return RequestBody.create(mediaType, descriptionString);
    }

    public Photo[] getAddedPhotos() {
        return getResponseData() != null ? getResponseData().addedPhotos : null;
    }
}
