/*
 * Carries one feature tag of a restaurant, read from the server's JSON and passed between Android
 * components as a parcel. The parcel constructor first lets ListItem read its own fields, then
 * reads this class's fields in the same order writeToParcel writes them, so the two must be
 * changed together.
 */
package restaurant.guru.protocol;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * A dish, drink, dessert or tag the restaurant is known for, with its rating there; loc is the
 * name in the local language.
 */
public class FeatureTag extends ListItem {
	/**
	 * The three kind flags stay as ints rather than booleans, so whatever number the server sends
	 * is passed through the parcel unchanged.
	 */
	@SerializedName("is_tag") public int isTag;
	@SerializedName("is_desert") public int isDesert;
	@SerializedName("is_drink") public int isDrink;
	@SerializedName("loc") public String loc;
	@SerializedName("only_ta") public boolean fromTripadvisor;
	@SerializedName("rating") public float rating;

	public FeatureTag() {
	}

	protected FeatureTag(Parcel in) {
		super(in);
		isTag = in.readInt();
		isDesert = in.readInt();
		isDrink = in.readInt();
		loc = in.readString();
		// The boolean travels as one byte: true is written as 1, and any nonzero byte reads back
		// as true.
		fromTripadvisor = in.readByte() != 0;
		rating = in.readFloat();
	}

	public static final Creator<FeatureTag> CREATOR = new Creator<FeatureTag>() {
		@Override
		public FeatureTag createFromParcel(Parcel in) {
			return new FeatureTag(in);
		}

		@Override
		public FeatureTag[] newArray(int size) {
			return new FeatureTag[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(isTag);
		dest.writeInt(isDesert);
		dest.writeInt(isDrink);
		dest.writeString(loc);
		dest.writeByte((byte) (fromTripadvisor ? 1 : 0));
		dest.writeFloat(rating);
	}
}
