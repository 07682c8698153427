package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Common part of the items shown in the old lists: id, name and picture (an image url, a drawable
 * resource or the key of a stored SVG icon). An item is also an answer of its own, as when one
 * restaurant is asked for.
 */
public class ListItem extends DefaultResponse implements Parcelable, Serializable {
	@SerializedName("id") public int id;
	@SerializedName("name") public String name;
	@SerializedName("image") public String image;
	public int imageId;
	public String svgResId;

	public ListItem() {
	}

	public ListItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
		image = in.readString();
		imageId = in.readInt();
		svgResId = in.readString();
	}

	public long getId() {
		return id;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
		dest.writeString(image);
		dest.writeInt(imageId);
		dest.writeString(svgResId);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
