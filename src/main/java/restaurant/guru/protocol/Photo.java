/*
 * Holds one restaurant photo: its id, a title read from JSON "title", and a map of URLs read from
 * "src", which getUrl looks up by key. It travels through a Parcel by writing id, description and
 * urls, and reading them back in the same order. It can also build the expected location of a
 * cached offline copy of its image from its id.
 */
package restaurant.guru.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import restaurant.guru.RestaurantGuide;

/**
 * Модель фотографии ресторана
 */
public class Photo implements Parcelable, Serializable {

    @SerializedName("id")
    public final String id;
    @SerializedName("title")
    public final String description;
    @SerializedName("src")
    public Map<String, String> urls;

    public Photo(String id, String description) {
        this.id = id;
        this.description = description;
        this.urls = new HashMap<>();
    }

    protected Photo(Parcel in) {
        id = in.readString();
        description = in.readString();
        // Reads into a new HashMap in the same order as writeToParcel, so urls is never null after
        // unparceling.
        in.readMap(urls = new HashMap<>(), getClass().getClassLoader());
    }

    public String getUrl(String description) {
        return urls.get(description);
    }

    public File getOfflineFile() {
        // Builds the path as cacheDir/offline/images/id.jpg, for example
        // /cache/offline/images/42.jpg, returning null when there is no external cache directory.
        // The returned File is not checked for existence.
        File extStore = RestaurantGuide.getContext().getExternalCacheDir();
        if (extStore != null) {
            String path = extStore.getAbsolutePath() + File.separator + "offline" + File.separator + "images" + File.separator + id + ".jpg";
            return new File(path);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeMap(urls);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
