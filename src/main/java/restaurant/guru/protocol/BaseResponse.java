/*
 * Defines two geographic value types shared by protocol responses: GeoPoint, a latitude/longitude
 * pair, and Viewport, a box given by its northeast and southwest GeoPoints. Both can travel in a
 * Parcel or by Java serialization. Both have text forms written with Locale.US and six decimals,
 * which their valueOf methods parse back, returning null on malformed text. Viewport also tests
 * containment, intersects boxes and builds a box around a point. A box whose southwest longitude
 * exceeds its northeast longitude is treated as crossing the antimeridian.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.SphericalUtil;

import java.io.Serializable;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class BaseResponse {

	public static class GeoPoint implements Parcelable, Serializable {
		/**
		 * When Gson reads JSON it also accepts "latitude", but it writes "lat".
		 */
		@SerializedName(value = "lat", alternate = {"latitude"})
		public double lat;
		@SerializedName(value = "lng", alternate = {"longitude"})
		public double lng;

		public GeoPoint(double latitude, double longitude) {
			lat = latitude;
			lng = longitude;
		}

		public GeoPoint() {
		}

		public GeoPoint(Parcel in) {
			readFromParcel(in);
		}

		public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
			@Override
			public GeoPoint createFromParcel(Parcel in) {
				return new GeoPoint(in);
			}

			@Override
			public GeoPoint[] newArray(int size) {
				return new GeoPoint[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes lat, then lng; readFromParcel must read them in the same order.
		 */
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeDouble(lat);
			dest.writeDouble(lng);
		}

		protected void readFromParcel(Parcel in) {
			lat = in.readDouble();
			lng = in.readDouble();
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof GeoPoint && ((GeoPoint) obj).lat == lat && ((GeoPoint) obj).lng == lng;
		}

		/**
		 * A point with both coordinates exactly 0 counts as empty.
		 */
		public boolean isEmpty() {
			return lat == 0 && lng == 0;
		}

		public LatLng toLatLng() {
			return new LatLng(lat, lng);
		}

		public static String toString(LatLng latLng) {
			return latLng != null ? toString(latLng.latitude, latLng.longitude) : "";
		}

		public static String toString(double lat, double lng) {
			// Locale.US keeps the decimal point a dot whatever the device locale, so valueOf can
			// parse the result; (52.5, 13.4) gives "52.500000,13.400000".
			return String.format(Locale.US, "%1$.6f,%2$.6f", lat, lng);
		}

		public static GeoPoint valueOf(String s) {
			double lat;
			double lng;
			String[] a;
			// Anything other than exactly two comma-separated numbers yields null, e.g. "1,2,3" or
			// "a,b".
			if (TextUtils.isEmpty(s) || (a = TextUtils.split(s, ",")).length != 2) {
				return null;
			} else {
				try {
					lat = Double.valueOf(a[0]);
					lng = Double.valueOf(a[1]);
				} catch (NumberFormatException e) {
					return null;
				}
				return new GeoPoint(lat, lng);
			}
		}

		@Override
		public String toString() {
			return toString(lat, lng);
		}

		public org.osmdroid.util.GeoPoint toOSMGeoPoint() {
			return new org.osmdroid.util.GeoPoint(lat, lng);
		}
	}

	public static class Viewport implements Parcelable, Serializable {
		public GeoPoint northeast;
		public GeoPoint southwest;

		public Viewport() {
		}

		public Viewport(Parcel in) {
			readFromParcel(in);
		}

		public Viewport(LatLngBounds latLngBounds) {
			this((float) latLngBounds.northeast.latitude,
					(float) latLngBounds.northeast.longitude,
					(float) latLngBounds.southwest.latitude,
					(float) latLngBounds.southwest.longitude);
		}

		/**
		 * The first pair becomes the northeast corner and the second the southwest; their order is
		 * not checked.
		 */
		public Viewport(double lat1, double lng1, double lat2, double lng2) {
			northeast = new GeoPoint();
			southwest = new GeoPoint();
			northeast.lat = lat1;
			northeast.lng = lng1;
			southwest.lat = lat2;
			southwest.lng = lng2;
		}

		public boolean hasValues() {
			return northeast != null && southwest != null;
		}

		/**
		 * Empty when a corner is missing or both corners are the same point.
		 */
		public boolean isEmpty() {
			return !hasValues() || northeast.equals(southwest);
		}

		public static final Creator<Viewport> CREATOR = new Creator<Viewport>() {
			@Override
			public Viewport createFromParcel(Parcel in) {
				return new Viewport(in);
			}

			@Override
			public Viewport[] newArray(int size) {
				return new Viewport[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel dest, int flags) {
			// writeParcelable also accepts a null corner, which readParcelable returns as null;
			// the corners must be read in the order written.
			dest.writeParcelable(northeast, 0);
			dest.writeParcelable(southwest, 0);
		}

		protected void readFromParcel(Parcel in) {
			northeast = in.readParcelable(GeoPoint.class.getClassLoader());
			southwest = in.readParcelable(GeoPoint.class.getClassLoader());
		}

		@Override
		public String toString() {
			return hasValues()
					? String.format(Locale.US, "%1$.6f,%2$.6f,%3$.6f,%4$.6f", northeast.lat, southwest.lng, southwest.lat, northeast.lng)
					: "";
		}

		public boolean contains(double lat, double longitude) {
			// Latitude must lie between the southwest and northeast latitudes, both edges
			// included.
			boolean latCondition = lat >= southwest.lat && lat <= northeast.lat;
			boolean result;
			if (southwest.lng <= northeast.lng) {
				result = latCondition && longitude >= southwest.lng && longitude <= northeast.lng;
			} else {
				// viewport crosses the antimeridian
				result = latCondition && (longitude >= southwest.lng || longitude <= northeast.lng);
			}
			return result;
		}

		public Viewport intersect(Viewport v) {
			if (v == null || !hasValues() || !v.hasValues()) return null;
			// The boxes overlap in latitude unless one lies wholly north or south of the other;
			// the overlap runs from the higher southern edge to the lower northern edge.
			boolean intersects = v.northeast.lat >= southwest.lat && v.southwest.lat <= northeast.lat;
			if (!intersects) return null;
			double lat1 = Math.min(v.northeast.lat, northeast.lat);
			double lat2 = Math.max(v.southwest.lat, southwest.lat);
			double lng1;
			double lng2;
			// Four longitude cases follow, depending on which boxes cross the antimeridian; when
			// neither does it is a plain overlap, e.g. this spanning -10..10 and v spanning 5..20
			// give 5..10.
			if (northeast.lng >= southwest.lng) {
				if (v.northeast.lng >= v.southwest.lng) {
					intersects = v.northeast.lng >= southwest.lng && v.southwest.lng <= northeast.lng;
					if (!intersects) return null;
					lng1 = Math.min(v.northeast.lng, northeast.lng);
					lng2 = Math.max(v.southwest.lng, southwest.lng);
				} else {
					if (v.northeast.lng >= southwest.lng) {
						lng1 = Math.min(v.northeast.lng, northeast.lng);
						lng2 = southwest.lng;
					} else {
						intersects = v.southwest.lng <= northeast.lng;
						if (!intersects) return null;
						lng1 = northeast.lng;
						lng2 = Math.max(v.southwest.lng, southwest.lng);
					}
				}
			} else {
				// Only this box crosses: the same rule with roles swapped, trying this box's part
				// ending at northeast.lng first.
				if (v.northeast.lng >= v.southwest.lng) {
					if (v.southwest.lng <= northeast.lng) {
						lng1 = Math.min(v.northeast.lng, northeast.lng);
						lng2 = v.southwest.lng;
					} else {
						intersects = v.northeast.lng >= southwest.lng;
						if (!intersects) return null;
						lng1 = v.northeast.lng;
						lng2 = Math.max(v.southwest.lng, southwest.lng);
					}
				} else {
					// Both cross, so the result crosses too, running from the larger southwest to
					// the smaller northeast longitude.
					lng1 = Math.min(v.northeast.lng, northeast.lng);
					lng2 = Math.max(v.southwest.lng, southwest.lng);
				}
			}
			return new Viewport(lat1, lng1, lat2, lng2);
		}

		public static Viewport extendGeoPoint(GeoPoint geoPoint, double radius) {
			if (geoPoint != null) {
				// Offsetting by radius times the square root of two (SphericalUtil works in
				// metres) along bearings 45 and 225 reaches the corners of a square extending
				// radius north, south, east and west; radius 1000 puts each corner about 1414 m
				// away.
				LatLng NE = SphericalUtil.computeOffset(geoPoint.toLatLng(), radius * 1.414213562, 45.0);
				LatLng SW = SphericalUtil.computeOffset(geoPoint.toLatLng(), radius * 1.414213562, 225.0);
				return new Viewport(NE.latitude, NE.longitude, SW.latitude, SW.longitude);
			}
			return null;
		}

		// Parses the format written by toString(): ne.lat, sw.lng, sw.lat, ne.lng
		public static Viewport valueOf(String s) {
			double neLat;
			double neLng;
			double swLat;
			double swLng;
			String[] a;
			// Exactly four numeric parts are required; anything else yields null.
			if (TextUtils.isEmpty(s) || (a = TextUtils.split(s, ",")).length != 4) {
				return null;
			} else {
				try {
					neLat = Double.valueOf(a[0]);
					swLng = Double.valueOf(a[1]);
					swLat = Double.valueOf(a[2]);
					neLng = Double.valueOf(a[3]);
				} catch (NumberFormatException e) {
					return null;
				}
				return new Viewport(neLat, neLng, swLat, swLng);
			}
		}
	}
}
