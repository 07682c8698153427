/*
 * Stores the dish list from the filter items. The rows are read by id when describing lists and
 * when naming a restaurant's dish tags.
 */
package restaurant.guru.offlineDB;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.protocol.MealFilterItem;

/**
 * A dish (or feature) restaurants are rated for.
 */
public class Meal extends RealmObject {
    @PrimaryKey
    private long mealId;
    private String name;

    /**
     * A null array gives an empty list; only the id and name of each item are kept.
     */
    public static List<Meal> createFromProtocol(MealFilterItem[] items) {
        List<Meal> meals = new ArrayList<>();
        if (items != null) {
            for (MealFilterItem item : items) {
                Meal meal = new Meal();
                meal.mealId = item.id;
                meal.name = item.name;
                meals.add(meal);
            }
        }
        return meals;
    }

    public long realmGet$mealId() {
        return mealId;
    }

    public String getName() {
        return name;
    }
}
