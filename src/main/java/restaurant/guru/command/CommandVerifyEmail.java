/*
 * Sends an e-mail verification token and id to the server as an authenticated call. When the
 * server reports success, it posts EmailVerifiedEvent on the default EventBus.
 */
package restaurant.guru.command;

import org.greenrobot.eventbus.EventBus;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.util.StoredData;

import retrofit2.Call;

public class CommandVerifyEmail extends ProtocolCallCommand<DefaultResponse> {

  private final String token;
  private final String id;

  public CommandVerifyEmail(ICommand listener, String token, String id) {
    super(listener, true);
    this.token = token;
    this.id = id;
  }

  @Override
  Call<DefaultResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
    return service.verifyEmail(appId, deviceId, locale, token, id);
  }

  @Override
  boolean processResponse(DefaultResponse response, ProtocolError error) {
    // The stored e-mail token is cleared on every response that reaches here, successful or not,
    // so the same token is not sent again.
    StoredData.get(RestaurantGuide.getContext()).setEmailToken(null, null);
    if (response.success == 1) {
      EventBus.getDefault().post(new EmailVerifiedEvent());
    }
    return response.success == 1;
  }

  public static class EmailVerifiedEvent {
  }
}
