/*
 * Describes a chosen location: optional coordinates, a Source saying where it came from, and named
 * places, at most one per Place.Type. Lookups fall back in a fixed order: coordinates before
 * places, and among places landmark, then mall, then city. That order drives getGeo,
 * getLocationName and getLocationHint. The object can be parcelled, or serialized through custom
 * writeObject/readObject that store coordinates as two raw doubles. Neither path writes the
 * provider string.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import restaurant.guru.R;
import restaurant.guru.util.MapUtils;
import restaurant.guru.util.Utils;

public class LocData implements Parcelable, Serializable {
	public enum Source {
		Service,
		Map,
		Server;

		/**
		 * Codes 1 and 2 give Map and Server; any other value, 0 included, gives Service, matching
		 * getValue.
		 */
		public static Source fromValue(int value) {
			switch (value) {
				case 1:
					return Map;
				case 2:
					return Server;
				default:
					return Service;
			}
		}

		public int getValue() {
			switch (this) {
				case Map:
					return 1;
				case Server:
					return 2;
				default:
					return 0;
			}
		}
	}

	private LatLng coordinates;
	private Source source;
	private String provider;
	private Map<Place.Type, Place> places = new HashMap<>();

	public static int DEFAULT_CITY_RADIUS = 13000;
	public static int DEFAULT_RADIUS = 1000;

	/**
	 * Each place is keyed by its own type, so a later place of the same type replaces an earlier
	 * one; provider is not read and stays null.
	 */
	protected LocData(Parcel in) {
		coordinates = in.readParcelable(LatLng.class.getClassLoader());
		source = Source.fromValue(in.readInt());
		places = new HashMap<>();
		Place[] a = in.createTypedArray(Place.CREATOR);
		if(a != null) {
			for (Place p : a)
				places.put(p.getType(), p);
		}
	}

	public static final Creator<LocData> CREATOR = new Creator<LocData>() {
		@Override
		public LocData createFromParcel(Parcel in) {
			return new LocData(in);
		}

		@Override
		public LocData[] newArray(int size) {
			return new LocData[size];
		}
	};

	public static LocData copy(LocData source) {
		if (source != null) {
			// The copy gets a new map holding the same Place instances; provider is not carried
			// over.
			LocData result = new LocData(source.source, source.coordinates, null);
			for (Map.Entry<Place.Type, Place> p : source.places.entrySet()) {
				result.places.put(p.getKey(), p.getValue());
			}
			return result;
		}
		return null;
	}

	public LocData(Source source, LatLng coordinates, Place place) {
		this.source = source;
		this.coordinates = coordinates;
		if(place != null)
			places.put(place.getType(), place);
	}

	public LocData(Source source) {
		this.source = source;
	}

	public void setCoordinates(LatLng coordinates) {
		this.coordinates = coordinates;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	/**
	 * A null type is ignored; a null place removes any place of that type.
	 */
	public void setPlace(Place.Type type, Place place) {
		if (type != null) {
			if (place == null) {
				places.remove(type);
			} else {
				places.put(type, place);
			}
		}
	}

	public LatLng getCoordinates() {
		return coordinates;
	}

	public String getProvider() {
		return provider;
	}

	public Place getPlace(Place.Type type) {
		return type != null ? places.get(type) : null;
	}

	public Place getCity() {
		return getPlace(Place.Type.CITY);
	}

	public Place getMall() {
		return getPlace(Place.Type.MALL);
	}

	public Source getSource() {
		return source;
	}

	public boolean from(Source source) {
		return this.source == source;
	}

	public boolean hasLocationType(Place.Type type) {
		return getPlace(type) != null;
	}

	public boolean hasLocationType(Place.Type type, int id) {
		return hasLocationType(type) && places.get(type).id == id;
	}

	// With checkCoordinates the place must be the only location info (no coordinates, no other places)
	public boolean hasLocationType(Place.Type type, boolean checkCoordinates) {
		return hasLocationType(type) && (!checkCoordinates || coordinates == null && places.size() == 1);
	}

	public BaseResponse.Viewport getViewport(Place.Type type) {
		return hasLocationType(type) ? getPlace(type).viewport : null;
	}

	public BaseResponse.Viewport getViewport(int radius, boolean useCityAnyway) {
		Place cityPlace = getPlace(Place.Type.CITY);
		// With a city and useCityAnyway, the city's viewport is used unless missing or empty, then
		// a DEFAULT_CITY_RADIUS box around the city's geo; otherwise a box around getGeo with
		// radius, or DEFAULT_RADIUS when radius is zero or negative.
		if (useCityAnyway & cityPlace != null) {
			return cityPlace.viewport == null || cityPlace.viewport.isEmpty()
					? MapUtils.getRadiusViewport(new LatLng(cityPlace.geo.lat, cityPlace.geo.lng), DEFAULT_CITY_RADIUS)
					: cityPlace.viewport;
		} else {
			BaseResponse.GeoPoint geo = getGeo();
			return MapUtils.getRadiusViewport(new LatLng(geo.lat, geo.lng), radius > 0 ? radius : DEFAULT_RADIUS);
		}
	}

	public BaseResponse.GeoPoint getGeo() {
		// Coordinates win; without them the default place's geo is used, and with no such place
		// the result is (0,0), which GeoPoint.isEmpty reports as empty.
		if (coordinates != null) {
			return new BaseResponse.GeoPoint(coordinates.latitude, coordinates.longitude);
		} else {
			Place p = getPlace(getDefaultPlaceType());
			return p != null && p.geo != null ? p.geo : new BaseResponse.GeoPoint(0, 0);
		}
	}

	public String getGeoFormatted() {
		return getGeo().toString();
	}

	public int getLocationId(Place.Type type) {
		return hasLocationType(type) ? places.get(type).id : 0;
	}

	public String getLocationName(Place.Type type) {
		if (hasLocationType(type)) {
			return getPlace(type).name;
		} else {
			// With no place of that type the wording depends on source: Service and Map get fixed
			// strings, Server uses the default place's name, or "" when there is none.
			switch (source) {
				case Service:
					return Utils.getString(R.string.current_location);
				case Map:
					return Utils.getString(R.string.point_location);
				case Server:
					Place p = getPlace(getDefaultPlaceType());
					return p != null ? p.name : "";
			}
		}
		return "";
	}

	public String getLocationHint(int radius, boolean includeCityPrefix, boolean inaccurate) {
		StringBuilder sb = new StringBuilder();
		// A zero radius gives no distance text and no location phrase; e.g. radius 500 from Map
		// with inaccurate gives distance, space, lower-cased point-location text, newline,
		// inaccuracy note.
		String distance = radius == 0
				? ""
				: Utils.getString(R.string.in_radius_km_from, Utils.formatDistance(radius, false, false));
		sb.append(distance);
		if (radius > 0) {
			sb.append(" ");
			switch (source) {
				case Service:
					sb.append(Utils.getStringUp(R.string.current_location).toLowerCase());
					break;
				case Map:
					sb.append(Utils.getStringUp(R.string.point_location).toLowerCase());
					break;
				case Server:
					Place.Type type = getDefaultPlaceType();
					if (type != null) {
						Place p = getPlace(type);
						sb.append(includeCityPrefix && type == Place.Type.CITY
								? Utils.getString(R.string.from_city_center, p.name)
								: p.name);
					}
					break;
			}
		}
		if (inaccurate) {
			if (radius > 0) {
				// The newline appears only when radius > 0, when a location phrase precedes the
				// note.
				sb.append("\n");
			}
			sb.append(Utils.getString(R.string.location_inacurate));
		}
		return sb.toString();
	}

	public Place.Type getDefaultPlaceType() {
		// Only these three types can become the default place.
		if (places.containsKey(Place.Type.LANDMARK)) {
			return Place.Type.LANDMARK;
		} else if (places.containsKey(Place.Type.MALL)) {
			return Place.Type.MALL;
		} else if (places.containsKey(Place.Type.CITY)) {
			return Place.Type.CITY;
		} else {
			return null;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(coordinates, flags);
		// Must match the Parcel constructor's order: coordinates, source code, then every place in
		// one array.
		dest.writeInt(source.getValue());
		dest.writeTypedArray(places.values().toArray(new Place[places.size()]), flags);
	}

	@SuppressWarnings("unchecked")
	private void readObject(ObjectInputStream ois)
			throws ClassNotFoundException, IOException {
		source = (Source) ois.readObject();
		places = (Map<Place.Type, Place>) ois.readObject();
		// coordinates are only written when present
		if (ois.available() > 0) {
			coordinates = new LatLng(ois.readDouble(), ois.readDouble());
		} else {
			coordinates = null;
		}
	}

	private void writeObject(ObjectOutputStream oos)
			throws IOException {
		// After source and places, coordinates follow as latitude then longitude, which readObject
		// reads back in that order.
		oos.writeObject(source);
		oos.writeObject(places);
		if (coordinates != null) {
			oos.writeDouble(coordinates.latitude);
			oos.writeDouble(coordinates.longitude);
		}
	}
}
