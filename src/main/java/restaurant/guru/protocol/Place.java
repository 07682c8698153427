/*
 * Extends ListItem with an address, the raw type name, a centre point and a viewport. In a parcel
 * these fields follow ListItem's own. The type is kept as the server's string, and getType
 * converts it into the Type enum on every call.
 */
package restaurant.guru.protocol;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * A location the user can search from: a city, a mall or a landmark, with its centre and bounds.
 */
public class Place extends ListItem {

	/**
	 * Maps server type names to kinds. LANDMARK stands for the name "other" and also for any name
	 * not listed.
	 */
	public enum Type {
		CITY("city"),
		MALL("mall"),
		LANDMARK("other");

		private final String name;

		Type(String name) {
			this.name = name;
		}

		/**
		 * Unknown names are landmarks.
		 */
		public static Type fromName(String name) {
			for (Type type : values()) {
				// Compares the stored name with the argument, so a null argument matches nothing
				// and ends as LANDMARK. Matching is case-sensitive, so "City" is also a landmark.
				if (type.name.equals(name)) return type;
			}
			return LANDMARK;
		}
	}

	@SerializedName("address") public String address;
	@SerializedName("type") public String type;
	@SerializedName("geo") public BaseResponse.GeoPoint geo;
	@SerializedName("viewport") public BaseResponse.Viewport viewport;

	public Place() {
	}

	/**
	 * Sets only id, name and image of the ListItem part; imageId and svgResId keep their defaults
	 * of 0 and null.
	 */
	public Place(int id, String name, String address, String image, String type,
	             BaseResponse.GeoPoint geo, BaseResponse.Viewport viewport) {
		this.id = id;
		this.name = name;
		this.address = address;
		this.image = image;
		this.type = type;
		this.geo = geo;
		this.viewport = viewport;
	}

	public Place(Place source) {
		// Shallow copy: geo and viewport are the same objects as in source. imageId and svgResId
		// are not copied.
		this(source.id, source.name, source.address, source.image, source.type, source.geo, source.viewport);
	}

	protected Place(Parcel in) {
		super(in);
		address = in.readString();
		type = in.readString();
		// Nested parcelables are read with their own class loaders, in the order address, type,
		// geo, viewport that writeToParcel uses.
		geo = in.readParcelable(BaseResponse.GeoPoint.class.getClassLoader());
		viewport = in.readParcelable(BaseResponse.Viewport.class.getClassLoader());
	}

	public static final Creator<Place> CREATOR = new Creator<Place>() {
		@Override
		public Place createFromParcel(Parcel in) {
			return new Place(in);
		}

		@Override
		public Place[] newArray(int size) {
			return new Place[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(address);
		dest.writeString(type);
		dest.writeParcelable(geo, flags);
		dest.writeParcelable(viewport, flags);
	}

	public Type getType() {
		return Type.fromName(type);
	}

	/**
	 * For a null or unknown type, isLandmark is true and isCity and isMall are false.
	 */
	public boolean isCity() {
		return getType() == Type.CITY;
	}

	public boolean isMall() {
		return getType() == Type.MALL;
	}

	public boolean isLandmark() {
		return getType() == Type.LANDMARK;
	}
}
