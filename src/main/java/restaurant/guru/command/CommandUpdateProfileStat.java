/*
 * Asks the server for its restaurant count inside a map viewport and compares it with how many
 * restaurants the offline Realm database holds in the same viewport. The result is left in
 * hasViewportIntersection, for the caller to read once the command has succeeded.
 */
package restaurant.guru.command;

import io.realm.Realm;

import restaurant.guru.ORM.DatabaseConfiguration;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.offlineDB.Queries;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.OfflineStatResponse;
import restaurant.guru.protocol.RestaurantGuideProtocol;

import retrofit2.Call;

public class CommandUpdateProfileStat extends ProtocolCallCommand<OfflineStatResponse> {

  public final BaseResponse.Viewport viewport;
  public final int zoomMin;
  public final int zoomMax;
  /**
   * Written by processResponse on the background thread. It is true when the local database holds
   * at least half of the restaurants the server reports for the viewport.
   */
  public boolean hasViewportIntersection;

  public CommandUpdateProfileStat(BaseResponse.Viewport viewport, int zoomMin, int zoomMax, ICommand listener) {
    super(listener);
    this.viewport = viewport;
    this.zoomMin = zoomMin;
    this.zoomMax = zoomMax;
  }

  @Override
  Call<OfflineStatResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
    return service.getOfflineStat(appId, deviceId, locale, null,
            viewport != null ? viewport.toString() : null, 100);
  }

  @Override
  boolean processResponse(OfflineStatResponse response, ProtocolError error) {
    // Realm has to be initialised with the application context before getInstance can open the
    // offline configuration.
    Realm.init(RestaurantGuide.getContext());
    Realm realm = Realm.getInstance(DatabaseConfiguration.offline());
    long restaurantInViewport = Queries.countRestaurants(realm, viewport, null);
    int totalAvailable = response.pager.found;
    // Example: found=10 and local=6 gives 10-6=4 ≤ 6, so true. Local=4 gives 6 ≤ 4, so false.
    // Local=0 is always false.
    hasViewportIntersection = restaurantInViewport > 0 && (totalAvailable - restaurantInViewport <= restaurantInViewport);
    realm.close();
    return true;
  }
}
