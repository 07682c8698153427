/*
 * Builds a paged restaurant-list request from filter settings, a map viewport, explicit ids and a
 * raw filter query, then collects the returned restaurants into the inherited data list. Each
 * setter stores its input as a String or Integer, with null marking a value as not set, and
 * createCall reads these fields, so the setters must run before the command executes. The
 * accessors read fields of the latest response through getResponseData and fall back to empty
 * text, zero or null before a response exists.
 */
package restaurant.guru.command;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Collections;

import restaurant.guru.fragment.RestaurantFilterData;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.Filters;
import restaurant.guru.protocol.Pager;
import restaurant.guru.protocol.Recommendation;
import restaurant.guru.protocol.Restaurant;
import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.RestaurantsListResponse;
import restaurant.guru.protocol.SearchResponse;
import restaurant.guru.util.Utils;

import retrofit2.Call;

public class CommandGetDataRestaurants extends BaseListGetterCommand<Restaurant, RestaurantsListResponse> {

  private String ids, meals, cuisines, prices, geo, viewport, searchRequest, sortid, types, filtersQuery;
  private Integer mallId, cityId, setId, openNow, openDay, openHour, openGap, cellsize, radius;
  private String customType;

  /**
   * Viewport and cell size are set or cleared together. Without a viewport both become null;
   * otherwise the radius is rounded to the nearest int, e.g. 12.5 gives 13 and 12.4 gives 12.
   */
  public void setViewport(BaseResponse.Viewport viewport, double radius) {
    boolean hasViewport = viewport != null;
    this.viewport = hasViewport ? viewport.toString() : null;
    this.cellsize = hasViewport ? (int) Math.round(radius) : null;
  }

  public void setIds(Collection<Long> ids) {
    this.ids = ids != null ? Utils.join(",", ids) : null;
  }

  public void setParams(RestaurantFilterData filter, String geo) {

    // A null filter leaves every earlier filter field as it was; only geo is replaced.
    if (filter != null) {
      this.types = filter.types();
      this.cuisines = filter.cuisines();
      this.meals = filter.meals();
      this.prices = filter.prices();
      // Ids of zero or below and a false openNow become null, so they count as not set rather than
      // being sent as 0.
      this.setId = filter.setId > 0 ? filter.setId : null;
      this.sortid = filter.sort();
      this.openNow = filter.openNow ? 1 : null;
      this.radius = filter.radius();
      this.openDay = filter.openDay();
      this.openHour = filter.openHour();
      this.openGap = filter.openGap();
      this.cityId = filter.cityId > 0 ? filter.cityId : null;
      this.mallId = filter.mallId > 0 ? filter.mallId : null;
      this.customType = filter.customType();
      this.searchRequest = filter.getSearchRequest();
    }

    this.geo = geo;
  }

  public void setFiltersQuery(String filters) {
    // Null and an empty string are both stored as null.
    this.filtersQuery = TextUtils.isEmpty(filters) ? null : filters;
  }

  @Override
  Call<RestaurantsListResponse> createCall(RestaurantGuideProtocol service, long timeStamp, String signature, String apiKey) throws Exception {
    // With paging off, a single item from page 1 is asked for. With paging on, 20 items are asked
    // for per page and the page is clamped to at least 1, so page 0 asks for page 1.
    return service.places(timeStamp, signature, apiKey, ids, geo, viewport, cellsize, cityId, mallId,
            usePaging ? 20 : 1, usePaging ? Math.max(1, page) : 1, "w400",
            customType, types, cuisines, meals, prices, sortid, radius, openNow, openDay, openHour, openGap, setId, searchRequest, filtersQuery);
  }

  @Override
  boolean processResponse(RestaurantsListResponse response, ProtocolError error) {

    // Restaurants are appended to data rather than replacing it, so successive pages accumulate. A
    // null array adds nothing, and the method returns true whatever the error is.
    if(response.restaurants != null)
      Collections.addAll(data, response.restaurants);

    return true;
  }

  public CommandGetDataRestaurants(ICommand listener) {
    super(listener);
  }

  public String getTitle() {
    return getResponseData() != null ? getResponseData().title : "";
  }

  public String getDescription() {
    return getResponseData() != null ? getResponseData().description : "";
  }

  public String getCurrentSort() {
    return getResponseData() != null ? getResponseData().currentSorting : "";
  }

  public String getSharingUrl() {
    // An empty sharing URL is returned as null, while title, description and sort return "" before
    // a response.
    return getResponseData() != null && !TextUtils.isEmpty(getResponseData().sharingUrl) ? getResponseData().sharingUrl : null;
  }

  public int getCurrentDistance() {
    return getResponseData() != null ? getResponseData().currentDistance : 0;
  }

  public Filters getFilters() {
    return getResponseData() != null ? getResponseData().filters : null;
  }

  public SearchResponse.Dish[] getDishes() {
    return getResponseData() != null ? getResponseData().dishes : null;
  }

  public int getDishesCount() {
    return getResponseData() != null ? getResponseData().dishesCount : 0;
  }

  public Recommendation getRedirect() {
    return getResponseData() != null ? getResponseData().redirect : null;
  }

  @Override
  public Pager getPager() {
    return getResponseData() != null ? getResponseData().pager : null;
  }
}
