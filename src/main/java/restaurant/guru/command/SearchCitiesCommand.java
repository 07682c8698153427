/*
 * Searches cities by text through the server and collects the matching items into a list that
 * callers read after success. When the device is offline, no request is made and the null response
 * is handed to processError.
 */
package restaurant.guru.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.protocol.ListItem;
import restaurant.guru.protocol.RetrofitHelper;
import restaurant.guru.util.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class SearchCitiesCommand extends Command {
  private final String query;
  private final List<ListItem> data;

  public SearchCitiesCommand(ICommand listener, String query) {
    super(listener);
    data = new ArrayList<>();
    // A null query is sent as an empty string.
    this.query = query != null ? query : "";
  }

  @Override
  protected void doInBackground() {
    Response<ListItem[]> dataResponse = null;
    ProtocolError error = new ProtocolError();
    if (RestaurantGuide.isOnline()) {
      try {
        Call<ListItem[]> call = RetrofitHelper.service().searchCity(2526907002L, RestaurantGuide.getRGDeviceId(), RestaurantGuide.getLocale(), query);
        dataResponse = call.execute();
        error.httpCode = dataResponse.code();
        error.httpMessage = dataResponse.message();
      } catch (Exception e) {
        Utils.logError(e);
      }
    }
    // processError decides whether a null or failed response ends the command. Otherwise the
    // body's items are appended and the command succeeds.
    if (!processError(dataResponse, error)) {
      if (dataResponse != null) {
        Collections.addAll(data, dataResponse.body());
      }
      success();
    }
  }

  /**
   * Returns the internal list itself, not a copy.
   */
  public List<ListItem> getData() {
    return data;
  }
}
