/*
 * Logs the user out by clearing the locally stored profile and calling the logout endpoint. When a
 * response is processed, it broadcasts a profile change and refreshes the wishlist before the base
 * class decides the result.
 */
package restaurant.guru.command;

import org.greenrobot.eventbus.EventBus;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.UserProfile;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Wishlist;

import retrofit2.Call;

public class CommandLogout extends ProtocolCallCommand<DefaultResponse> {

    public CommandLogout(ICommand listener) {
        super(listener);
    }

    @Override
    Call<DefaultResponse> createCall(RestaurantGuideProtocol service, long timeStamp, String signature, String apiKey) throws Exception {
        // The local profile is cleared while the call is being built, before any request is made,
        // so it does not depend on the server's reply.
        StoredData.setUserProfile(RestaurantGuide.getContext(), null);
        return service.logout(timeStamp, signature, apiKey);
    }

    @Override
    boolean processResponse(DefaultResponse response, ProtocolError error) {

        // The event and the wishlist update happen before the base class looks at the response or
        // error.
        EventBus.getDefault().post(new UserProfile.ProfileModifiedEvent(true, false));
        Wishlist.update(true);

        return super.processResponse(response, error);
    }
}
