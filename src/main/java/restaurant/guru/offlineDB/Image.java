package restaurant.guru.offlineDB;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.File;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.protocol.Photo;

/**
 * An image to keep offline: its web address and, once downloaded, the local file's uri.
 */
public class Image extends RealmObject {
    @PrimaryKey
    public String url;
    public String id;
    public String description;
    public String uri;
    public String originalUri;

    public Image() {
    }

    public Image(String url) {
        this.url = url;
    }

    /**
     * The "w400" size of a restaurant photo.
     */
    public static Image createFromProtocol(Photo photo) {
        Image image = new Image(photo.getUrl("w400"));
        image.id = photo.id;
        image.description = photo.description;
        return image;
    }

    public String realmGet$url() {
        return url;
    }

    public String realmGet$uri() {
        return uri;
    }

    public void realmSet$uri(String uri) {
        this.uri = uri;
    }

    /**
     * Where the downloaded image is kept: <cache>/offline/images/<photo id or address hash>.jpg.
     */
    public File getOfflineFile() {
        String name = id != null ? id : String.valueOf(url != null ? url.hashCode() : 0);
        return new File(RestaurantGuide.getContext().getExternalCacheDir(),
                "offline" + File.separator + "images" + File.separator + name + ".jpg");
    }
}
