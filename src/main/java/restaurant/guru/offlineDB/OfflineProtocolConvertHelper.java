/*
 * Builds server-shaped answers (recommendations, search suggestions, restaurant lists and list
 * titles) from the rows the offline queries return. Each public method starts a fresh response
 * with success set to 1 and fills its arrays from the rows. useLocalImages takes a map from the
 * image lookups in Queries, so that downloaded files replace web addresses.
 * placesResponseFromRestaurants is also reused by the suggestion answer for its restaurant part.
 */
package restaurant.guru.offlineDB;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import restaurant.guru.R;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.Pager;
import restaurant.guru.protocol.Place;
import restaurant.guru.protocol.Recommendation;
import restaurant.guru.protocol.RecommendationsResponse;
import restaurant.guru.protocol.RestaurantsListResponse;
import restaurant.guru.protocol.SearchResponse;
import restaurant.guru.util.FiltersData;
import restaurant.guru.util.Utils;

/**
 * Turns what the offline queries found into the answers the server would give.
 */
public class OfflineProtocolConvertHelper {

    /**
     * Builds a nearby city as a list entry of type "city". Its id, name and point are set both as
     * the entry and as its city.
     */
    private static Recommendation cityItem(City city) {
        Recommendation item = new Recommendation("city", null);
        item.id = city.realmGet$cityId();
        item.name = city.realmGet$name();
        item.cityId = city.realmGet$cityId();
        item.cityName = city.realmGet$name();
        item.geo = city.getGeo();
        return item;
    }

    /**
     * Web addresses of images replaced by the local files where downloaded.
     */
    private static void useLocalImages(Recommendation item, Map<String, String> imageUris) {
        // Only addresses present in the map change; all others keep the web address.
        if (item.image != null && imageUris.containsKey(item.image)) item.image = imageUris.get(item.image);
        if (item.icon != null && imageUris.containsKey(item.icon)) item.icon = imageUris.get(item.icon);
    }

    public static RecommendationsResponse recommendationsResponseFromMeals(List<Meal> meals) {
        RecommendationsResponse response = new RecommendationsResponse();
        response.success = 1;
        response.lists = new Recommendation[meals.size()];
        for (int i = 0; i < meals.size(); i++) {
            Recommendation item = new Recommendation("meal", null);
            // Meal ids are stored as long, but the entry id is an int, so the value is cast down.
            item.id = (int) meals.get(i).realmGet$mealId();
            item.mealId = item.id;
            item.name = meals.get(i).getName();
            item.mealName = item.name;
            response.lists[i] = item;
        }
        return response;
    }

    /**
     * The city's downloaded lists followed by the nearby cities.
     */
    public static RecommendationsResponse recommendationsResponseFromCity(City city, List<City> cities, BaseResponse.GeoPoint geo,
                                                                          Map<String, String> imageUris) {
        // getLists parses the stored JSON anew on each call, so swapping image addresses below
        // leaves the stored lists unchanged. A city without lists starts from an empty response.
        RecommendationsResponse response = city.getLists();
        if (response == null) response = new RecommendationsResponse();
        response.success = 1;
        List<Recommendation> lists = new ArrayList<>();
        if (response.lists != null) {
            for (Recommendation item : response.lists) {
                useLocalImages(item, imageUris);
                lists.add(item);
            }
        }
        // Nearby cities come after all of the city's own lists.
        for (City nearby : cities) lists.add(cityItem(nearby));
        response.lists = lists.toArray(new Recommendation[0]);
        return response;
    }

    public static SearchResponse suggestsResponseSearchResult(Queries.RealmSearchResult result, BaseResponse.GeoPoint geo,
                                                              Map<String, String> imageUris) {
        SearchResponse response = new SearchResponse();
        response.success = 1;
        // The restaurant part reuses the list conversion with an empty description and city and
        // type 0; distances are counted from geo.
        response.restaurants = placesResponseFromRestaurants(new Queries.RealmPagedData(result.restaurants, geo, null), "", 0, 0).restaurants;
        response.places = new Place[result.places.size()];
        for (int i = 0; i < result.places.size(); i++) {
            City city = result.places.get(i);
            // Each city becomes a place with empty address parts and type "city".
            response.places[i] = new Place(city.realmGet$cityId(), city.realmGet$name(), "", "", "city", city.getGeo(), null);
        }
        response.lists = new Recommendation[result.lists.size()];
        for (int i = 0; i < result.lists.size(); i++) {
            response.lists[i] = result.lists.get(i).toRecommendation();
            useLocalImages(response.lists[i], imageUris);
        }
        return response;
    }

    public static RestaurantsListResponse placesResponseFromRestaurants(Queries.RealmPagedData data, String description, Integer cityId, Integer type) {
        RestaurantsListResponse response = new RestaurantsListResponse();
        response.success = 1;
        response.description = description;
        // A missing city, type or reached distance becomes 0.
        response.cityId = cityId != null ? cityId : 0;
        response.type = type != null ? type : 0;
        response.currentDistance = data.currentDistance != null ? data.currentDistance : 0;
        response.restaurants = new restaurant.guru.protocol.Restaurant[data.restaurants.size()];
        for (int i = 0; i < data.restaurants.size(); i++) {
            response.restaurants[i] = data.restaurants.get(i).convertToProtocol(
                    data.geo != null ? data.geo.toLatLng() : null, null, null, null, false);
        }
        // The whole result is one page: found is the row count and max is 1.
        response.pager = new Pager();
        response.pager.found = data.restaurants.size();
        response.pager.max = 1;
        return response;
    }

    /**
     * Names of the chosen dishes, cuisines and type, then "in a radius of" the distance when one
     * is given.
     */
    public static String formListDescription(Realm realm, Long[] dietIds, Long[] cuisineIds, Long[] courseTypeIds, Integer type, Integer distance) {
        // Dish names come first (diets before course types), then cuisines, then the type.
        List<String> names = new ArrayList<>();
        for (Long[] mealIds : new Long[][]{dietIds, courseTypeIds}) {
            if (mealIds == null) continue;
            // Diet ids and course type ids both name rows of the Meal table.
            for (Meal meal : queryField(realm, mealIds)) names.add(meal.getName());
        }
        if (cuisineIds != null) {
            for (Long id : cuisineIds) names.add(FiltersData.getCuisineName(id.intValue()));
        }
        if (type != null && type > 0) names.add(FiltersData.getRestaurantTypeName(type));
        // Ids with no known or non-empty name add nothing, so no empty parts appear between the
        // commas.
        names.removeIf(name -> name == null || name.isEmpty());
        String text = Utils.join(", ", names);
        // For example, names "Vegan" and "Pizza" with distance 2000 pass "Vegan, Pizza " and the
        // formatted distance to the in_radius_km string. With no names, the first argument is
        // empty.
        return distance != null
                ? Utils.getString(R.string.in_radius_km, text.isEmpty() ? "" : text + " ", Utils.formatDistance(distance, true, true))
                : text;
    }

    private static List<Meal> queryField(Realm realm, Long[] mealIds) {
        return BaseQueries.queryField(realm.where(Meal.class), "mealId", mealIds).findAll();
    }
}
