/*
 * Converts server collection items into stored rows and back into recommendation list entries for
 * offline search results. createFromProtocol builds the rows, and toRecommendation is what the
 * search answer uses. getImage feeds the image lookup that swaps downloaded files in for web
 * addresses.
 */
package restaurant.guru.offlineDB;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.protocol.CollectionItem;
import restaurant.guru.protocol.Recommendation;

/**
 * A collection (set, meal, cuisine or type list) of the filters, kept to be searched offline.
 */
public class Collection extends RealmObject {
    /**
     * Made of type and id: type "set" with id 12 gives "set_12". Items of different types that
     * share an id therefore stay separate rows.
     */
    @PrimaryKey
    private String key;
    private int id;
    private String type;
    private String name;
    private String description;
    private String image;
    private long count;

    /**
     * A null array gives an empty list; each item becomes one new, unsaved row.
     */
    public static List<Collection> createFromProtocol(CollectionItem[] items) {
        List<Collection> result = new ArrayList<>();
        if (items != null) {
            for (CollectionItem item : items) {
                Collection collection = new Collection();
                collection.key = item.type + "_" + item.id;
                collection.id = item.id;
                collection.type = item.type;
                collection.name = item.name;
                collection.description = item.description;
                collection.image = item.image;
                collection.count = item.count;
                result.add(collection);
            }
        }
        return result;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * The collection as a recommendation list; a set keeps its id as set id.
     */
    public Recommendation toRecommendation() {
        // The description becomes the entry's search name, and the count is carried over as it is.
        Recommendation item = new Recommendation(type, null);
        item.id = id;
        item.name = name;
        item.searchName = description;
        item.image = image;
        item.count = count;
        if ("set".equals(type)) item.setId = id;
        return item;
    }
}
