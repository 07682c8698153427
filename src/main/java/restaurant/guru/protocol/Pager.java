package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Paging block of list answers: how many items were found and the number of the last page.
 */
public class Pager implements Parcelable {
	@SerializedName("found") public int found;
	@SerializedName("max") public int max;

	public Pager() {
	}

	protected Pager(Parcel in) {
		found = in.readInt();
		max = in.readInt();
	}

	public static final Creator<Pager> CREATOR = new Creator<Pager>() {
		@Override
		public Pager createFromParcel(Parcel in) {
			return new Pager(in);
		}

		@Override
		public Pager[] newArray(int size) {
			return new Pager[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(found);
		dest.writeInt(max);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
