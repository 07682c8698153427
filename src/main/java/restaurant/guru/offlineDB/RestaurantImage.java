/*
 * Keeps a restaurant's photo list as one Realm record keyed by restaurant id and converts it to
 * and from the protocol Photo type. Each rebuilt Photo gets its image uri under "w400" and, when
 * present, its originalUri under "original".
 */
package restaurant.guru.offlineDB;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import restaurant.guru.protocol.OfflineRestaurant;
import restaurant.guru.protocol.Photo;

public class RestaurantImage extends RealmObject {
	@PrimaryKey
	public long restaurantId;
	public RealmList<Image> photos;

	public RealmList<Image> realmGet$photos() {
		return photos;
	}

	public String getPhotoUri() {
		// The first photo's uri is the representative one; null when the list is null or empty.
		return photos != null && photos.size() > 0 ? photos.get(0).uri : null;
	}

	public Photo[] convertToProtocol() {
		if (photos != null && !photos.isEmpty()) {
			Photo[] result = new Photo[photos.size()];
			int i = 0;
			for (Image image : photos) {
				result[i] = new Photo(image.id, image.description);
				result[i].urls.put("w400", image.uri);
				if (!TextUtils.isEmpty(image.originalUri)) {
					result[i].urls.put("original", image.originalUri);
				}
				i++;
			}
			return result;
		}
		return null;
	}

	public static RestaurantImage createFromProtocol(OfflineRestaurant restaurant) {
		// Null when there is no restaurant or it has no photos, so this method never builds a
		// record without images.
		RestaurantImage result = restaurant != null && restaurant.photos != null && restaurant.photos.length > 0
				? new RestaurantImage()
				: null;
		if (result != null) {
			result.restaurantId = restaurant.id;
			result.photos = new RealmList<Image>();
			for (Photo photo : restaurant.photos) {
				result.photos.add(Image.createFromProtocol(photo));
			}
		}
		return result;
	}
}
