/*
 * Holds the restaurant search criteria: type, cuisine and meal ids, a free-text query and an
 * optional location. It can be passed between Android components as a Parcelable. Location getters
 * fall back to the default location from StoredData when none is set. The fromCity flag controls
 * whether city id and name are reported and how the location name is worded.
 */
package restaurant.guru.command;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import restaurant.guru.R;
import restaurant.guru.protocol.LocData;
import restaurant.guru.protocol.Place;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Utils;

public class SearchRequest implements Parcelable {
  public long typeId;
  public long cuisineId;
  public long mealId;
  private String query = "";
  private LocData locationData;
  private boolean fromCity = false;

  /**
   * Reads fields in exactly the order writeToParcel writes them. Changing either method requires
   * the same change in the other.
   */
  protected SearchRequest(Parcel in) {
    typeId = in.readLong();
    cuisineId = in.readLong();
    mealId = in.readLong();
    query = in.readString();
    locationData = in.readParcelable(LocData.class.getClassLoader());
    fromCity = in.readByte() > 0;
  }

  public void merge(SearchRequest request) {
    if (request == null) {
      return;
    }
    typeId = request.typeId;
    cuisineId = request.cuisineId;
    mealId = request.mealId;
    // Copies through getQuery(), so a source with all three ids positive gives an empty query
    // here. The LocData reference is shared, not copied.
    query = request.getQuery();
    locationData = request.locationData;
    fromCity = request.fromCity;
  }

  public SearchRequest() {
  }

  public void clear() {
    query = "";
    typeId = cuisineId = mealId = 0;
    locationData = null;
    fromCity = false;
  }

  /**
   * A non-empty query resets all three ids to 0, so text search and category search do not
   * combine. Null is stored as "".
   */
  public void setQuery(String query) {
    this.query = query == null ? "" : query;
    if (!TextUtils.isEmpty(this.query)) {
      typeId = cuisineId = mealId = 0;
    }
  }

  public String getQuery() {
    // Hides the query only when all three ids are positive. Example: type 3, cuisine 5, meal 0
    // still returns the stored text.
    return typeId > 0 && cuisineId > 0 && mealId > 0 ? "" : query;
  }

  public boolean canSearch() {
    // Uses the raw query field, so a query hidden by getQuery still allows a search.
    return (typeId > 0) || (cuisineId > 0) || (mealId > 0) || !TextUtils.isEmpty(query);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeLong(typeId);
    out.writeLong(cuisineId);
    out.writeLong(mealId);
    out.writeString(query);
    out.writeParcelable(locationData, 0);
    // Stored as 1 or 0 and read back as "> 0".
    out.writeByte(fromCity ? (byte) 1 : 0);
  }

  public void setLocalCity(Place city) {
    // A null place, or a place that is not a city, clears the location and the fromCity flag.
    final boolean isCity = city != null && city.isCity();
    setLocationData(isCity ? new LocData(LocData.Source.Server, null, city) : null, isCity);
  }

  public void setLocationData(LocData locationData, boolean fromCity) {
    this.locationData = locationData;
    setFromCity(fromCity);
  }

  public void setFromCity(boolean fromCity) {
    // Stays false unless a location is already set and includes a CITY place. That is why
    // setLocationData assigns the location before calling this.
    this.fromCity = this.locationData != null && this.locationData.hasLocationType(Place.Type.CITY) && fromCity;
  }

  public LocData getLocationData(Context context) {
    return (this.locationData == null) ? StoredData.get(context).getDefaultLocation() : this.locationData;
  }

  public String getGeoFormatted(Context context) {
    return getLocationData(context).getGeoFormatted();
  }

  public String getSearchButtonText() {
    return Utils.getString(R.string.mores);
  }

  public static final Parcelable.Creator<SearchRequest> CREATOR = new Parcelable.Creator<SearchRequest>() {
    @Override
    public SearchRequest createFromParcel(Parcel in) {
      return new SearchRequest(in);
    }

    @Override
    public SearchRequest[] newArray(int size) {
      return new SearchRequest[size];
    }
  };

  public String getLocationName(Context context) {
    LocData locationData = this.locationData == null ? StoredData.get(context).getDefaultLocation() : this.locationData;
    String name = locationData.getLocationName(fromCity ? Place.Type.CITY : null);
    switch (locationData.getSource()) {
      case Server: {
        // For server locations not chosen as a city whose default place type is CITY, the name is
        // wrapped in the "city center" string. Every other case returns the plain name.
        return fromCity || locationData.getDefaultPlaceType() != Place.Type.CITY ? name :
                Utils.getString(R.string.city_center_name, name);
      }
      default:
        return name;
    }
  }

  public int getCurrentCityId(Context context) {
    final LocData locationData = this.locationData == null ? StoredData.get(context).getDefaultLocation() : this.locationData;
    // The city id is reported only when the location was chosen as a city. Otherwise it is 0.
    return fromCity ? locationData.getLocationId(Place.Type.CITY) : 0;
  }

  public int getCurrentMallId(Context context) {
    final LocData locationData = this.locationData == null ? StoredData.get(context).getDefaultLocation() : this.locationData;
    // The mall id comes only from server-provided locations. Any other source gives 0.
    return locationData.from(LocData.Source.Server) ? locationData.getLocationId(Place.Type.MALL) : 0;
  }

  public String getCurrentCityName(Context context) {
    LocData locationData = this.locationData == null ? StoredData.get(context).getDefaultLocation() : this.locationData;
    return fromCity ? locationData.getLocationName(Place.Type.CITY) : "";
  }
}
