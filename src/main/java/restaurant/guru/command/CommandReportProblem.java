/*
 * Sends a problem report about one object: its id and type, the chosen cause and the user's
 * comment. All four values are fixed at construction and go to the server in a single
 * default-response call.
 */
package restaurant.guru.command;

import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

/**
 * Reports a problem with a photo or a review: the cause chosen and the user's comment.
 */
public class CommandReportProblem extends DefaultResponseCommand<DefaultResponse> {
    private final String objectId;
    private final String objectType;
    private final String cause;
    private final String comment;

    public CommandReportProblem(String objectId, String objectType, String cause, String comment, ICommand listener) {
        super(listener);
        this.objectId = objectId;
        this.objectType = objectType;
        this.cause = cause;
        this.comment = comment;
    }

    @Override
    Call<DefaultResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        // The four strings go unchanged, in this order, after the app id, device id and locale.
        return service.reportProblem(appId, deviceId, locale, objectId, objectType, cause, comment);
    }
}
