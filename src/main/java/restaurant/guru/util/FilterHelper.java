/*
 * Translates filter list items into changes on a RestaurantFilterData and back. getPriceItems
 * builds the price rows from the cached price scores. addFilterData applies a chosen item by its
 * type, removeFilterData undoes one item, and clearFilterType resets whole types to their unset
 * values. Multi-choice types keep lists or a map of ids, and single-choice types keep one field,
 * where 0, an empty name or -1 mean nothing is chosen.
 */
package restaurant.guru.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import restaurant.guru.Enums;
import restaurant.guru.ORM.DatabaseHelper;
import restaurant.guru.ORM.PriceScore;
import restaurant.guru.adapter.FilterAdapter;
import restaurant.guru.adapter.FilterType;
import restaurant.guru.fragment.RestaurantFilterData;

/**
 * Moves filter choices (FilterAdapter items) into and out of a RestaurantFilterData.
 */
public class FilterHelper {

    /**
     * One item per cached price score, by ascending id.
     */
    public static List<FilterAdapter.FilterItem> getPriceItems(boolean available) {
        List<Integer> ids = new ArrayList<>();
        // Cached ids arrive as plain objects, so each is read through Number whatever its boxed
        // type, then sorted numerically.
        for (Object id : DatabaseHelper.getIdsFromCache(PriceScore.class)) {
            ids.add(((Number) id).intValue());
        }
        Collections.sort(ids);
        List<FilterAdapter.FilterItem> items = new ArrayList<>();
        for (Integer id : ids) {
            FilterAdapter.FilterItem item = new FilterAdapter.FilterItem(id, FiltersData.getPriceScoreName(id), FilterType.Price, 0);
            item.available = available;
            items.add(item);
        }
        return items;
    }

    public static void addFilterData(RestaurantFilterData data, FilterAdapter.FilterItem item) {
        // List types skip ids already present, so adding the same item twice keeps one entry;
        // single-value types overwrite the previous choice.
        switch (item.type) {
            case Types:
                if (!data.typeIds.contains(item.id)) data.typeIds.add(item.id);
                break;
            case Cuisines:
                if (!data.cuisineIds.contains(item.id)) data.cuisineIds.add(item.id);
                break;
            case Meals:
            case Feature:
                // Meals and features share one map keyed by id, so adding an id again only
                // replaces its name.
                data.mealIds.put(item.id, item.name);
                break;
            case Price:
                if (!data.priceIds.contains(item.id)) data.priceIds.add(item.id);
                break;
            case Set:
                data.setId = item.id;
                break;
            case InCity:
                data.cityId = item.id;
                data.cityName = item.name;
                break;
            case OpenNow:
                // Item 0 is "open now"; item 1 (a day and time) is set by the day/time picker.
                data.openNow = item.id == 0;
                break;
            case Sort:
                // A name that matches no sort order leaves the current sort unchanged.
                Enums.Sort sort = Enums.Sort.from(item.name);
                if (sort != null) data.sortId = sort.getId();
                break;
            default:
                break;
        }
    }

    public static void removeFilterData(RestaurantFilterData data, FilterType type, int id) {
        switch (type) {
            case Types:
                // Boxing the id makes remove work by value; remove(3) with a plain int would drop
                // the fourth element instead of the id 3.
                data.typeIds.remove(Integer.valueOf(id));
                break;
            case Cuisines:
                data.cuisineIds.remove(Integer.valueOf(id));
                break;
            case Meals:
            case Feature:
                data.mealIds.remove(id);
                break;
            case Price:
                data.priceIds.remove(Integer.valueOf(id));
                break;
            case Set:
                // Cleared only when the id is the current choice, so removing a stale item keeps a
                // newer one.
                if (data.setId == id) data.setId = 0;
                break;
            case InCity:
                if (data.cityId == id) {
                    data.cityId = 0;
                    data.cityName = "";
                }
                break;
            case OpenNow:
                // Id 0 only turns off "open now"; any other id clears the chosen day and time and
                // leaves "open now" as it is.
                if (id == 0) {
                    data.openNow = false;
                } else {
                    data.open_day = -1;
                    data.open_hour = -1;
                    data.open_gap = -1;
                    data.opensAt = "";
                }
                break;
            default:
                // Types without a per-id case, such as Distance and Sort, are reset whole.
                clearFilterType(data, type);
                break;
        }
    }

    public static void clearFilterType(RestaurantFilterData data, FilterType... types) {
        for (FilterType type : types) {
            switch (type) {
                case Types:
                    data.typeIds.clear();
                    break;
                case Cuisines:
                    data.cuisineIds.clear();
                    break;
                case Meals:
                case Feature:
                    data.mealIds.clear();
                    break;
                case Price:
                    data.priceIds.clear();
                    break;
                case Set:
                    data.setId = 0;
                    break;
                case InCity:
                    data.cityId = 0;
                    data.cityName = "";
                    break;
                case Distance:
                    data.userSelectedRadius = 0;
                    break;
                case Sort:
                    // Sort goes back to rating order rather than to 0.
                    data.sortId = Enums.Sort.Rating.getId();
                    break;
                case OpenNow:
                    data.openNow = false;
                    // -1 and an empty opensAt are the unset values for the chosen day and time.
                    data.open_day = -1;
                    data.open_hour = -1;
                    data.open_gap = -1;
                    data.opensAt = "";
                    break;
                default:
                    break;
            }
        }
    }
}
