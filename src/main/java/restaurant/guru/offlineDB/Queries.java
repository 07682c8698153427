/*
 * Answers the offline protocol's questions by scanning the stored Realm rows and filtering them in
 * Java. It covers cities for recommendations, meals rated in an area, text searches, and
 * restaurant lists by ids, viewport, city or radius. Distances come from SphericalUtil between the
 * request point and each row; with no request point, every distance is 0. The restaurant list
 * methods share filter, which applies area, dish, cuisine, set, type, distance, rating and text
 * checks and then sorts. The results are Realm rows or lists of them, which
 * OfflineProtocolConvertHelper turns into answers.
 */
package restaurant.guru.offlineDB;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import restaurant.guru.Enums;
import restaurant.guru.command.CommandGetSuggests;
import restaurant.guru.protocol.BaseResponse;
import restaurant.guru.protocol.LocData;
import restaurant.guru.protocol.Recommendation;
import restaurant.guru.protocol.RecommendationsResponse;

/**
 * The questions the offline protocol asks the offline database.
 */
public class Queries extends BaseQueries {
    /**
     * Caps on how many nearby cities and how many search restaurants are returned.
     */
    private static final int MAX_NEARBY_CITIES = 10;
    private static final int MAX_SEARCH_RESULTS = 20;

    /**
     * A page of restaurants and the distance (m) the search reached, null when it was by city.
     */
    public static class RealmPagedData {
        public final List<Restaurant> restaurants;
        public final BaseResponse.GeoPoint geo;
        /**
         * The radius in metres that a radius search used; null when the search was by city,
         * viewport or ids.
         */
        public final Integer currentDistance;

        RealmPagedData(List<Restaurant> restaurants, BaseResponse.GeoPoint geo, Integer currentDistance) {
            this.restaurants = restaurants;
            this.geo = geo;
            this.currentDistance = currentDistance;
        }
    }

    /**
     * What a search text found: restaurants, cities (places) and collections (lists).
     */
    public static class RealmSearchResult {
        public final List<Restaurant> restaurants = new ArrayList<>();
        public final List<City> places = new ArrayList<>();
        public final List<Collection> lists = new ArrayList<>();
    }

    private static double distance(BaseResponse.GeoPoint geo, LatLng point) {
        // With no request point the distance is 0, so radius checks pass and distance sorts keep
        // the stored order, since List.sort is stable.
        return geo == null ? 0 : SphericalUtil.computeDistanceBetween(geo.toLatLng(), point);
    }

    private static boolean matches(String name, String query) {
        // Case-insensitive substring match using Locale.ROOT, so results do not depend on the
        // device language. A null name never matches.
        return name != null && name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    /**
     * The meals rated at the restaurants of the city (or, without a city, near geo); withEmpty "1"
     * gives every stored meal. key and version choose server-side list variants; the offline
     * store keeps one, so they are not used.
     */
    public static List<Meal> getMeals(Realm realm, Integer cityId, BaseResponse.GeoPoint geo, String withEmpty, Integer key, Integer version) {
        List<Meal> meals = realm.where(Meal.class).findAll();
        if ("1".equals(withEmpty)) return meals;
        Set<Long> rated = new HashSet<>();
        for (Restaurant restaurant : realm.where(Restaurant.class).findAll()) {
            // A positive city id limits the area to that city; otherwise the restaurant must lie
            // within the default city radius of geo.
            boolean near = cityId != null && cityId > 0 ? restaurant.getCityId() == cityId
                    : distance(geo, restaurant.getLatLng()) <= LocData.DEFAULT_CITY_RADIUS;
            if (near) {
                // Collects the id of every meal rated at any restaurant in the area.
                for (MealsRating tag : restaurant.realmGet$tags()) rated.add((long) tag.realmGet$mealId());
            }
        }
        List<Meal> result = new ArrayList<>();
        // The result keeps the stored order of meals and drops those that no restaurant in the
        // area rates.
        for (Meal meal : meals) if (rated.contains(meal.realmGet$mealId())) result.add(meal);
        return result;
    }

    /**
     * The city with that id, else the one named so, else the nearest to geo; only cities whose
     * lists are loaded unless includeNotLoaded.
     */
    public static City getRecommendations(Realm realm, Integer cityId, BaseResponse.GeoPoint geo, String name, boolean includeNotLoaded) {
        City nearest = null;
        double best = Double.MAX_VALUE;
        for (City city : realm.where(City.class).findAll()) {
            if (!includeNotLoaded && !city.realmGet$listsLoaded()) continue;
            // An id or name match returns at once, even when a nearer city came earlier.
            if (cityId != null && cityId == city.realmGet$cityId()) return city;
            if (name != null && name.equalsIgnoreCase(city.realmGet$name())) return city;
            double d = distance(geo, city.getGeo().toLatLng());
            // The nearest city is tracked only when no id was given and there is a point. For
            // example, cityId 5 with no stored city 5 returns null, not the nearest city.
            if (cityId == null && geo != null && d < best) {
                best = d;
                nearest = city;
            }
        }
        return nearest;
    }

    /**
     * Other cities with loaded lists, nearest to geo first.
     */
    public static List<City> getNearbyCities(Realm realm, Integer cityId, BaseResponse.GeoPoint geo) {
        List<City> cities = new ArrayList<>();
        for (City city : realm.where(City.class).equalTo("listsLoaded", true).findAll()) {
            // The given city itself is left out.
            if (cityId == null || cityId != city.realmGet$cityId()) cities.add(city);
        }
        cities.sort(Comparator.comparingDouble(c -> distance(geo, c.getGeo().toLatLng())));
        // Only the ten nearest are kept, copied into a new list.
        return cities.size() > MAX_NEARBY_CITIES ? new ArrayList<>(cities.subList(0, MAX_NEARBY_CITIES)) : cities;
    }

    /**
     * The nearest city within the city radius of geo, or null.
     */
    public static City getCityByGeo(Realm realm, BaseResponse.GeoPoint geo) {
        if (geo == null) return null;
        // With includeNotLoaded true and no id or name, this returns the nearest stored city,
        // whether or not its lists are loaded.
        City city = getRecommendations(realm, null, geo, null, true);
        // A nearest city beyond the default city radius counts as none.
        return city != null && distance(geo, city.getGeo().toLatLng()) <= LocData.DEFAULT_CITY_RADIUS ? city : null;
    }

    /**
     * Local file uri by web address, for the downloaded images among the city's lists.
     */
    public static Map<String, String> getImageUrisForRecommendations(Realm realm, City city) {
        List<String> urls = new ArrayList<>();
        RecommendationsResponse lists = city.getLists();
        if (lists != null && lists.lists != null) {
            for (Recommendation item : lists.lists) {
                // Both image and icon addresses are collected; null ones are skipped in
                // getImageUris.
                urls.add(item.image);
                urls.add(item.icon);
            }
        }
        return getImageUris(realm, urls);
    }

    /**
     * Local file uri by web address, for the downloaded images of these collections.
     */
    public static Map<String, String> getImageUrisForRecommendations(Realm realm, List<Collection> lists) {
        List<String> urls = new ArrayList<>();
        for (Collection collection : lists) urls.add(collection.getImage());
        return getImageUris(realm, urls);
    }

    private static Map<String, String> getImageUris(Realm realm, List<String> urls) {
        Map<String, String> uris = new HashMap<>();
        for (String url : urls) {
            if (url == null) continue;
            // One lookup is made per address. Only images with a local uri enter the map, so a
            // repeated address just rewrites the same entry.
            Image image = realm.where(Image.class).equalTo("url", url).findFirst();
            if (image != null && image.realmGet$uri() != null) uris.put(url, image.realmGet$uri());
        }
        return uris;
    }

    /**
     * Restaurants (with collections) or, in places mode, cities whose name holds the query.
     */
    public static RealmSearchResult search(Realm realm, String query, BaseResponse.GeoPoint geo, Integer cityId, CommandGetSuggests.SEARCH_MODE mode) {
        RealmSearchResult result = new RealmSearchResult();
        // A null or empty query finds nothing.
        if (query == null || query.isEmpty()) return result;
        // Places mode looks only at city names, across all cities.
        if (mode == CommandGetSuggests.SEARCH_MODE.PLACES) {
            for (City city : realm.where(City.class).findAll()) {
                if (matches(city.realmGet$name(), query)) result.places.add(city);
            }
            return result;
        }
        for (Restaurant restaurant : realm.where(Restaurant.class).findAll()) {
            // A missing or non-positive city id searches all cities.
            if (matches(restaurant.getName(), query) && (cityId == null || cityId <= 0 || restaurant.getCityId() == cityId)) {
                result.restaurants.add(restaurant);
            }
        }
        result.restaurants.sort(Comparator.comparingDouble(r -> distance(geo, r.getLatLng())));
        // Keeps the 20 nearest by clearing the tail of the sorted list in place.
        if (result.restaurants.size() > MAX_SEARCH_RESULTS) result.restaurants.subList(MAX_SEARCH_RESULTS, result.restaurants.size()).clear();
        // Collections are matched by name alone, with no city limit.
        for (Collection collection : realm.where(Collection.class).findAll()) {
            if (matches(collection.getName(), query)) result.lists.add(collection);
        }
        return result;
    }

    /**
     * The restaurants of these ids, in that order. formatVersion and version choose server-side
     * answer variants and are not used offline.
     */
    public static RealmPagedData getRestaurants(Realm realm, BaseResponse.GeoPoint geo, Long[] ids, Integer formatVersion, Integer version) {
        List<Restaurant> restaurants = new ArrayList<>();
        if (ids != null) {
            // Unknown ids are skipped, and a repeated id adds the restaurant again.
            for (Long id : ids) {
                Restaurant restaurant = realm.where(Restaurant.class).equalTo("restaurantId", id).findFirst();
                if (restaurant != null) restaurants.add(restaurant);
            }
        }
        return new RealmPagedData(restaurants, geo, null);
    }

    /**
     * Up to maxCount filtered restaurants inside the viewport.
     */
    public static RealmPagedData getRestaurants(Realm realm, BaseResponse.Viewport viewport, BaseResponse.GeoPoint geo,
                                                Long[] dietIds, Long[] cuisineIds, Long[] courseTypeIds, Integer type, Long[] setIds,
                                                String sort, Integer uRate, Integer eRate, Integer maxDistance, Integer minRating,
                                                String query, int maxCount) {
        // With no viewport, or one without values, no restaurant passes.
        List<Restaurant> restaurants = filter(realm, r -> viewport != null && viewport.hasValues()
                        && viewport.contains(r.getLatLng().latitude, r.getLatLng().longitude),
                geo, dietIds, cuisineIds, courseTypeIds, type, setIds, sort, maxDistance, minRating, query);
        // Truncation happens after sorting, so the first maxCount in sort order remain: 50 matches
        // with maxCount 20 keep the top 20.
        if (restaurants.size() > maxCount) restaurants = new ArrayList<>(restaurants.subList(0, maxCount));
        return new RealmPagedData(restaurants, geo, null);
    }

    /**
     * Filtered restaurants of the city or, without a city, within distance metres of geo (the
     * city radius when no distance is given). uRate and eRate (user and expert rating bounds) are
     * not kept offline; minRating applies to the restaurant's rating. formatVersion and version are
     * not used offline.
     */
    public static RealmPagedData getRestaurants(Realm realm, BaseResponse.GeoPoint geo, Integer distance, Integer cityId,
                                                Long[] dietIds, Long[] cuisineIds, Long[] courseTypeIds, Integer type, Long[] setIds,
                                                String sort, Integer uRate, Integer eRate, Integer maxDistance, Integer minRating,
                                                String query, Integer formatVersion, Integer version) {
        boolean byCity = cityId != null && cityId > 0;
        // A null or 0 distance searches within LocData.DEFAULT_CITY_RADIUS; a distance of 3000
        // searches within 3000 m.
        int radius = distance != null && distance > 0 ? distance : LocData.DEFAULT_CITY_RADIUS;
        List<Restaurant> restaurants = filter(realm,
                r -> byCity ? r.getCityId() == cityId : distance(geo, r.getLatLng()) <= radius,
                geo, dietIds, cuisineIds, courseTypeIds, type, setIds, sort, maxDistance, minRating, query);
        // currentDistance tells the caller which radius was searched; a city search has none.
        return new RealmPagedData(restaurants, geo, byCity ? null : radius);
    }

    private static List<Restaurant> filter(Realm realm, Predicate<Restaurant> area, BaseResponse.GeoPoint geo,
                                           Long[] dietIds, Long[] cuisineIds, Long[] courseTypeIds, Integer type, Long[] setIds,
                                           String sort, Integer maxDistance, Integer minRating, String query) {
        List<Restaurant> result = new ArrayList<>();
        for (Restaurant r : realm.where(Restaurant.class).findAll()) {
            if (!area.test(r)) continue;
            // Every diet and course type id must be rated at the restaurant, while one matching
            // cuisine or set is enough. Diets {1,2} need both meals 1 and 2, whereas cuisines
            // {3,4} need either one.
            if (!hasAll(dietIds, r::hasMeal) || !hasAll(courseTypeIds, r::hasMeal) || !hasAny(cuisineIds, r::hasCuisine)
                    || !hasAny(setIds, r::hasSet)) continue;
            if (type != null && type > 0 && !r.hasType(type)) continue;
            // maxDistance is a further bound on top of the area and applies only when there is a
            // point.
            if (maxDistance != null && maxDistance > 0 && geo != null && distance(geo, r.getLatLng()) > maxDistance) continue;
            if (minRating != null && r.getRating() < minRating) continue;
            if (query != null && !query.isEmpty() && !matches(r.getName(), query)) continue;
            result.add(r);
        }
        // A sort equal to the name of Enums.Sort.Distance puts the nearest first. Any other or
        // missing value sorts by rating, highest first.
        if (Enums.Sort.Distance.getName().equals(sort)) {
            result.sort(Comparator.comparingDouble(r -> distance(geo, r.getLatLng())));
        } else {
            result.sort((a, b) -> Float.compare(b.getRating(), a.getRating()));
        }
        return result;
    }

    private static boolean hasAll(Long[] ids, Predicate<Long> has) {
        // Null or empty ids require nothing; otherwise every id must pass.
        if (ids != null) for (Long id : ids) if (!has.test(id)) return false;
        return true;
    }

    private static boolean hasAny(Long[] ids, Predicate<Long> has) {
        // No ids means no restriction; otherwise at least one id must pass.
        if (ids == null || ids.length == 0) return true;
        for (Long id : ids) if (has.test(id)) return true;
        return false;
    }

    /**
     * Restaurants inside the viewport (when given) and of the city (when given).
     */
    public static long countRestaurants(Realm realm, BaseResponse.Viewport viewport, Integer cityId) {
        long count = 0;
        for (Restaurant r : realm.where(Restaurant.class).findAll()) {
            // A null viewport or null city id leaves that bound off.
            if (viewport != null && !viewport.contains(r.getLatLng().latitude, r.getLatLng().longitude)) continue;
            if (cityId != null && r.getCityId() != cityId) continue;
            count++;
        }
        return count;
    }

    /**
     * The stored restaurants inside the viewport or already belonging to the profile.
     */
    public static RealmResults<Restaurant> getRestaurantsInViewport(Realm realm, BaseResponse.Viewport viewport, Integer profileId) {
        List<Integer> ids = new ArrayList<>();
        for (Restaurant r : realm.where(Restaurant.class).findAll()) {
            boolean inside = viewport != null && viewport.hasValues() && viewport.contains(r.getLatLng().latitude, r.getLatLng().longitude);
            boolean ofProfile = false;
            if (profileId != null) {
                // Checks every profile id of the restaurant against the given one.
                for (RealmInt id : r.realmGet$profiles()) ofProfile |= id.getVal() == profileId;
            }
            if (inside || ofProfile) ids.add(r.getId());
        }
        // An empty id list is answered with an always-false query, so the caller still gets an
        // empty RealmResults.
        if (ids.isEmpty()) return realm.where(Restaurant.class).alwaysFalse().findAll();
        // The second query turns the collected ids back into live Realm results.
        return realm.where(Restaurant.class).in("restaurantId", ids.toArray(new Integer[0])).findAll();
    }
}
