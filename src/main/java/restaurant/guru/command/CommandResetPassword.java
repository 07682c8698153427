/*
 * Covers two modes: built with an email, it asks for a password reset; built with a token and a
 * new password, it sets that password. The values a mode does not use are empty strings. Both
 * modes call the same reset endpoint. After a successful token-mode call, the stored reset token
 * is cleared.
 */
package restaurant.guru.command;

import android.text.TextUtils;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.RetrofitHelper;
import restaurant.guru.util.StoredData;

import retrofit2.Call;

public class CommandResetPassword extends DefaultResponseCommand<DefaultResponse> {

  private final String email, password, token;

  public CommandResetPassword(String token, String password, ICommand listener) {
    super(listener);

    this.token = token;
    this.password = password;

    email = "";
  }

  public boolean isReset() {
    // A non-empty token marks the set-password mode. The email constructor sets the token to "",
    // so it reports false.
    return !TextUtils.isEmpty(token);
  }

  public CommandResetPassword(String email, ICommand listener) {
    super(listener);

    this.email = email;

    password = "";
    token = "";
  }

  @Override
  Call<DefaultResponse> createCall(RestaurantGuideProtocol service, long timeStamp, String signature, String apiKey) throws Exception {
    // All three values are sent in both modes, with empty strings in the unused ones.
    return RetrofitHelper.service().reset(timeStamp, signature, apiKey, email, token, password);
  }

  @Override
  boolean processResponse(DefaultResponse response, ProtocolError error) {

    boolean result = super.processResponse(response, error);

    // The stored token is cleared only on success, so after a failure it is still stored.
    if (result && isReset())
      StoredData.get(RestaurantGuide.getContext()).setResetPasswordToken(null);

    return result;
  }
}
