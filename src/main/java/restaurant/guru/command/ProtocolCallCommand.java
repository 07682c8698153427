/*
 * Template for commands that make one Retrofit request on a background thread. doInBackground asks
 * the subclass for a Call, stops on cancellation, a null call or no connectivity, and then
 * executes the call synchronously and stores the body. processError classifies failures and
 * handles a server-side logout. processResponse lets subclasses post-process. The command ends
 * through success() or failed(), and the listener's onCommandError is called before failed() on
 * the error paths.
 */
package restaurant.guru.command;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.greenrobot.eventbus.EventBus;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.activity.AbstractBaseActivity;
import restaurant.guru.protocol.DefaultResponse;
import restaurant.guru.protocol.OfflineCall;
import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.RetrofitHelper;
import restaurant.guru.protocol.UserProfile;
import restaurant.guru.util.FiltersData;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Utils;

import retrofit2.Call;
import retrofit2.Response;

abstract class ProtocolCallCommand<R> extends Command {
  /**
   * When true, a response whose session says the user is not logged in fails the command. When
   * false, the logout is only broadcast.
   */
  private final boolean authRequired;
  private R responseData;
  protected boolean onlineOnly;
  protected boolean filtersRequired;

  public ProtocolCallCommand(ICommand listener) {
    super(listener);
    authRequired = false;
  }

  public ProtocolCallCommand(ICommand listener, boolean authRequired) {
    super(listener);
    this.authRequired = authRequired;
  }

  public void setOnlineOnly(boolean onlineOnly) {
    this.onlineOnly = onlineOnly;
  }

  protected void setFiltersRequired(boolean filtersRequired) {
    this.filtersRequired = filtersRequired;
  }

  @Override
  protected void doInBackground() {
    Response<R> dataResponse = null;
    final ProtocolError error = new ProtocolError();
    Call<R> call = null;
    long appId = 2526907002L;
    try {
      // An exception here is logged and leaves call null, so it is reported below as DATA_ERROR.
      call = createCall(RetrofitHelper.service(), appId, RestaurantGuide.getRGDeviceId(), RestaurantGuide.getLocale());
    } catch (Exception ex) {
      Utils.logError(ex);
    }
    // A command stopped while its call was being built returns here without notifying the listener
    // or changing state.
    if (breakExecution) {
      return;
    }
    if (call == null) {
      error.type = ProtocolError.Type.DATA_ERROR;
      if (listener != null) {
       listener.onCommandError(this, error);
      }
      failed();
      return;
    }
    // OfflineCall instances are served locally, so only real network calls are refused when the
    // device is offline.
    if (!isOfflineCall(call) && !RestaurantGuide.isOnline()) {
      error.type = ProtocolError.Type.NETWORK_ERROR;
      error.protocolMessage = Utils.getString(restaurant.guru.R.string.check_internet);
      if (listener != null) {
        listener.onCommandError(this, error);
      }
      failed();
      return;
    }

    // Blocks this worker thread until filter data has been initialised. Requests that depend on it
    // then see the loaded filters.
    if (filtersRequired) {
      FiltersData.waitFiltersInit();
    }

    try {
      dataResponse = call.execute();
      error.httpCode = dataResponse.code();
      error.httpMessage = dataResponse.message();
      responseData = dataResponse.body();
    } catch (JsonParseException | MalformedJsonException je) {
      Utils.logError(je);
      error.type = ProtocolError.Type.SERVER_ERROR;
      if (listener != null) {
        listener.onCommandError(this, error);
      }
      failed();
      return;
    } catch (Exception e) {
      // Other exceptions, such as I/O failures, leave dataResponse null and httpCode unset.
      // processError then classifies the failure.
      Utils.logError(e);
    }
    if (processError(dataResponse, error)) {
      return;
    }
    if (processResponse(responseData, error)) {
      success();
    } else {
      failed();
    }
  }

  private boolean isOfflineCall(Call<R> call) {
    return call instanceof OfflineCall;
  }

  abstract Call<R> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception;

  /**
   * can override to implement post processing of response
   *
   * @return true if the response was processed successfully
   */
  boolean processResponse(R dataResponse, ProtocolError error) {
    return true;
  }

  /**
   * @return true if error processed
   */
  @Override
  boolean processError(Response dataResponse, ProtocolError error) {
    // Only an HTTP 200 response with a parsed body counts as a normal response. If its session
    // says the user is logged out, the stored profile and cookies are cleared, and the logout
    // event is posted only when a profile was stored.
    if (dataResponse != null && error.httpCode == 200 && responseData != null) {
      if (responseData instanceof DefaultResponse
              && ((DefaultResponse) responseData).session != null
              && !((DefaultResponse) responseData).session.isLoggedIn) {
        final UserProfile profile = StoredData.get(RestaurantGuide.getContext()).getUserProfile();
        if (profile != null) {
          StoredData.setUserProfile(RestaurantGuide.getContext(), null);
          RetrofitHelper.clearCookies();
          EventBus.getDefault().post(new AbstractBaseActivity.SpontaneousLogoutEvent(profile, authRequired));
        }
        if (authRequired) {
          failed();
          return true;
        }
      }
      return false;
    }
    // Example: 404 with a body gives DATA_ERROR. 500 with no body gives SERVER_ERROR. No response
    // at all, with httpCode 0, gives NETWORK_ERROR.
    error.type = responseData != null ? ProtocolError.Type.DATA_ERROR
            : (error.httpCode > 0 ? ProtocolError.Type.SERVER_ERROR : ProtocolError.Type.NETWORK_ERROR);
    if (listener != null) {
     listener.onCommandError(this, error);
    }
    failed();
    return true;
  }

  public R getResponseData() {
    return responseData;
  }
}
