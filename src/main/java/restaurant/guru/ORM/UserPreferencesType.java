package restaurant.guru.ORM;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import restaurant.guru.protocol.FiltersResponse;

/**
 * A preference the user can set on their profile; kept in main.db and cached by key.
 */
public class UserPreferencesType extends RealmObject {
    @PrimaryKey
    private String id;
    private String name;

    public UserPreferencesType() {
    }

    public UserPreferencesType(FiltersResponse.Preference preference) {
        id = preference.id;
        name = preference.name;
    }

    public String getCachedId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
