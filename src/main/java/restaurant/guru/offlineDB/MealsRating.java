/*
 * Links one restaurant to one dish with its rating; restaurants hold these rows as their dish
 * tags.
 */
package restaurant.guru.offlineDB;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Rating of one dish at one restaurant.
 */
public class MealsRating extends RealmObject {
    @PrimaryKey
    private String id;
    private int restaurantId;
    private int mealId;
    private float rating;

    public MealsRating() {
    }

    public MealsRating(int restaurantId, int mealId, float rating) {
        // Restaurant 5 and meal 7 give "5_7", so the same pair always maps to one row.
        this.id = restaurantId + "_" + mealId;
        this.restaurantId = restaurantId;
        this.mealId = mealId;
        this.rating = rating;
    }

    public int realmGet$mealId() {
        return mealId;
    }

    public float getRating() {
        return rating;
    }
}
