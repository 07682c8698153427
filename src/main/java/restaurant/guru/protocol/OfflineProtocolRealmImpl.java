/*
 * Answers the offline protocol's requests from a local Realm database. Each public endpoint method
 * only packs the arguments it keeps into an Object array and returns an OfflineCallImpl tagged
 * with a call type, so no query runs until execute is called. execute holds a class-wide lock,
 * opens a Realm on the offline configuration, begins a transaction, sends the call to the matching
 * private query method, then cancels the transaction and closes the Realm. Each query method reads
 * its arguments back by array index, so the order built in an endpoint must match the indices its
 * query method reads. A non-null result becomes a successful Response, and null becomes an HTTP
 * 500 error.
 */
package restaurant.guru.protocol;

import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Timeout;

import restaurant.guru.Enums;
import restaurant.guru.ORM.DatabaseConfiguration;
import restaurant.guru.RestaurantGuide;
import restaurant.guru.command.CommandGetSuggests;
import restaurant.guru.offlineDB.BaseQueries;
import restaurant.guru.offlineDB.City;
import restaurant.guru.offlineDB.Meal;
import restaurant.guru.offlineDB.MealsRating;
import restaurant.guru.offlineDB.OfflineProtocolConvertHelper;
import restaurant.guru.offlineDB.Queries;
import restaurant.guru.util.StoredData;
import restaurant.guru.util.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OfflineProtocolRealmImpl implements OfflineProtocol {

    /**
     * Row limit passed to the viewport query in queryPlaces. It is a non-final static, so a change
     * applies to every later call.
     */
    public static int MAX_MARKER_COUNT = 20;
    /**
     * Static, so it serializes execute across every OfflineCallImpl and every protocol instance,
     * not just the calls made through one object.
     */
    private static final Object querySyncLockObject = new Object();

    @Override
    public Call<RecommendationsResponse> recommendations(long requestId, String lang, String accept, Integer version, Integer key,
                                                         String geo, Integer cityId, Integer radius, Integer compact, String withEmpty, Integer isRestaurants, Integer formatVersion) {
        Utils.log("OFFLINE: recommendations called");
        // Keeps only seven arguments. requestId, lang, accept, isRestaurants and formatVersion are
        // dropped, and the order here fixes indices 0 to 6 for queryRecommendations.
        return new OfflineCallImpl<>(this, OfflineCallImpl.CALL_TYPE.recommendations, new Object[]{version, key, geo, cityId, radius, compact, withEmpty});
    }

    /**
     * Reads indices 0 to 3, 5 and 6 of the array built in recommendations.
     */
    private RecommendationsResponse queryRecommendations(Realm realm, Object[] qArgs) {
        Integer version = (Integer) qArgs[0];
        Integer key = (Integer) qArgs[1];
        String geo = (String) qArgs[2];
        Integer cityId = (Integer) qArgs[3];
        Integer compact = (Integer) qArgs[5];
        String withEmpty = (String) qArgs[6];

        BaseResponse.GeoPoint geoPoint = BaseResponse.GeoPoint.valueOf(geo);

        // A positive compact selects the flat meal-list path. For example, compact=1 returns
        // meals, while null or 0 falls through to the city-based response.
        if (compact != null && compact > 0) {
            return OfflineProtocolConvertHelper.recommendationsResponseFromMeals(
                    Queries.getMeals(realm, cityId, geoPoint, withEmpty, key, version));
        }

        City city = Queries.getRecommendations(realm, cityId, geoPoint, null, false);
        // Nearby cities are fetched before the null check on city, but they are only used when a
        // city was found.
        List<City> cities = Queries.getNearbyCities(realm, cityId, geoPoint);

        if (city != null) {
            RecommendationsResponse response = OfflineProtocolConvertHelper.recommendationsResponseFromCity(city, cities, geoPoint,
                    Queries.getImageUrisForRecommendations(realm, city));

            return response;
        }
        // A null here makes execute return the 500 error response.
        return null;
    }

    @Override
    public Call<SearchResponse> suggest(long requestId, String lang, String accept, String geo, String keyword, Integer cityId, Integer maxCount,
                                        String withEmpty, Integer compact, String searchType, String searchMode, String query) {
        // Nine entries. querySuggests reads only indices 0, 2, 7 and 8, where index 7 is
        // searchMode and index 8 is query.
        return new OfflineCallImpl<>(this, OfflineCallImpl.CALL_TYPE.suggests, new Object[]{geo, keyword, cityId, maxCount, withEmpty, compact, searchType, searchMode, query});
    }

    private SearchResponse querySuggests(Realm realm, Object[] qArgs) {
        String geo = (String) qArgs[0];
        Integer cityId = (Integer) qArgs[2];
        String search = (String) qArgs[7];
        String query = (String) qArgs[8];

        BaseResponse.GeoPoint geoPoint = BaseResponse.GeoPoint.valueOf(geo);
        // Only the exact string "places" selects PLACES. Any other searchMode, including null,
        // searches restaurants.
        CommandGetSuggests.SEARCH_MODE mode = "places".equals(search) ? CommandGetSuggests.SEARCH_MODE.PLACES : CommandGetSuggests.SEARCH_MODE.RESTAURANTS;
        Queries.RealmSearchResult result = Queries.search(realm, query, geoPoint, cityId, mode);

        return OfflineProtocolConvertHelper.suggestsResponseSearchResult(result, geoPoint,
                Queries.getImageUrisForRecommendations(realm, result.lists));
    }

    @Override
    public Call<RestaurantsListResponse> places(long requestId, String lang, String accept, String key, String geo, String viewport, Integer radius,
                                                Integer cityId, Integer compact, Integer version, Integer formatVersion, String coordinates, String withEmpty, String cuisine,
                                                String courseType, String diet, String setId, String priceCategory, Integer distance, Integer uRate, Integer eRate,
                                                Integer maxDistance, Integer minRating, Integer type, String query, String rubrikatorIds) {
        Utils.log("OFFLINE: places called");
        // Twenty-three entries in a fixed order. queryPlaces reads them by position, and it does
        // not read indices 5, 8, 9 and 22 (compact, coordinates, withEmpty, rubrikatorIds).
        return new OfflineCallImpl<>(this, OfflineCallImpl.CALL_TYPE.places,
                new Object[]{key, geo, viewport, radius, cityId, compact, version, formatVersion, coordinates, withEmpty, cuisine, courseType, diet, setId, priceCategory, distance, uRate, eRate, maxDistance, minRating, type, query, rubrikatorIds});
    }

    private RestaurantsListResponse queryPlaces(Realm realm, Object[] qArgs) {
        String key = (String) qArgs[0];
        String geo = (String) qArgs[1];
        String viewport = (String) qArgs[2];
        Integer radius = (Integer) qArgs[3];
        Integer cityId = (Integer) qArgs[4];
        Integer version = (Integer) qArgs[6];
        Integer formatVersion = (Integer) qArgs[7];
        String cuisine = (String) qArgs[10];
        String courseType = (String) qArgs[11];
        String diet = (String) qArgs[12];
        String setId = (String) qArgs[13];
        String priceCategory = (String) qArgs[14];
        Integer distance = (Integer) qArgs[15];
        Integer uRate = (Integer) qArgs[16];
        Integer eRate = (Integer) qArgs[17];
        Integer maxDistance = (Integer) qArgs[18];
        Integer minRating = (Integer) qArgs[19];
        Integer type = (Integer) qArgs[20];
        String query = (String) qArgs[21];

        // Turns comma-separated id filters into Long arrays. For example, cuisine "3,7" becomes
        // {3, 7}.
        Long[] cuisineIds = Utils.split(cuisine, ",");
        Long[] courseTypeIds = Utils.split(courseType, ",");
        Long[] dietIds = Utils.split(diet, ",");
        Long[] setIds = Utils.split(setId, ",");

        BaseResponse.GeoPoint geoPoint = BaseResponse.GeoPoint.valueOf(geo);

        // Explicit restaurant ids bypass every filter and the viewport or distance logic. The
        // response gets an empty description and 0 for both cityId and type.
        if (key != null) {
            return OfflineProtocolConvertHelper.placesResponseFromRestaurants(
                    Queries.getRestaurants(realm, geoPoint, Utils.split(key, ","), formatVersion, version), "", 0, 0);
        }

        // Viewport mode needs both a viewport and a radius. The radius only switches the mode and
        // is not passed to the viewport query itself.
        boolean placesInViewport = viewport != null && radius != null;

        BaseResponse.Viewport view = BaseResponse.Viewport.valueOf(viewport);

        Queries.RealmPagedData data = null;
        if (placesInViewport) {
            // Map-marker query bounded by the viewport and capped at MAX_MARKER_COUNT results.
            data = Queries.getRestaurants(realm, view, geoPoint,
                    dietIds, cuisineIds, courseTypeIds,
                    type, setIds, priceCategory, uRate, eRate, maxDistance, minRating, query, MAX_MARKER_COUNT);
        } else {
            // List query driven by distance and cityId, which also takes formatVersion and
            // version.
            data = Queries.getRestaurants(realm, geoPoint, distance, cityId,
                    dietIds, cuisineIds, courseTypeIds,
                    type, setIds, priceCategory, uRate, eRate, maxDistance, minRating, query, formatVersion, version);
        }

        // the current distance is only reported for distance-based sorting or when no city is given
        boolean noNearcities = cityId != null && (!Enums.Sort.SmartRating.getName().equals(priceCategory) && !Enums.Sort.Distance.getName().equals(priceCategory));

        // The city is resolved from geo only after the query has run, so it changes just the
        // cityId reported in the response. noNearcities was already computed from the original
        // value. For example, cityId=0 with a non-sort priceCategory gives noNearcities true, and
        // then cityId is replaced by the city found at geo.
        if (cityId == null || cityId <= 0) {
            City city = Queries.getCityByGeo(realm, geoPoint);
            if (city != null)
                cityId = city.realmGet$cityId();
        }

        // No data yields null, which execute turns into the 500 error.
        if (data == null)
            return null;

        return OfflineProtocolConvertHelper.placesResponseFromRestaurants(data,
                OfflineProtocolConvertHelper.formListDescription(realm, dietIds, cuisineIds, courseTypeIds, type,
                        noNearcities ? null : data.currentDistance), cityId, type);
    }

    @Override
    public Call<RestaurantFull> place(long key, long requestId, String lang, String accept, String geo, String viewport) {
        Utils.log("OFFLINE: place called");
        // key is boxed to Long here and unboxed by the (long) cast in queryPlace. geo and viewport
        // are stored, but queryPlace reads only index 0.
        return new OfflineCallImpl<>(this, OfflineCallImpl.CALL_TYPE.place, new Object[]{key, geo, viewport});
    }

    private RestaurantFull queryPlace(Realm realm, Object[] qArgs) {
        long id = (long) qArgs[0];
        RestaurantFull full = null;
        Map<Long, Meal> mealsMap = new HashMap<>();

        restaurant.guru.offlineDB.Restaurant origin = realm.where(restaurant.guru.offlineDB.Restaurant.class).equalTo("restaurantId", id).findFirst();

        if (origin != null)
            origin = realm.copyFromRealm(origin);

        // Collects the mealId of each MealsRating tag, then loads all matching Meals in one query
        // and indexes detached copies by mealId for the conversion.
        if (origin != null && origin.realmGet$tags() != null) {
            int count = origin.realmGet$tags().size();
            Long[] mealIds = new Long[count];
            for (int i = 0; i < count; i++)
                mealIds[i] = (long) ((MealsRating) origin.realmGet$tags().get(i)).realmGet$mealId();
            for (Meal meal : realm.copyFromRealm(BaseQueries.queryField(realm.where(Meal.class), "mealId", mealIds).findAll()))
                mealsMap.put(meal.realmGet$mealId(), meal);
        }

        // Distances in the result come from the stored current location, not from the geo argument
        // of the call.
        LatLng location = StoredData.get(RestaurantGuide.getContext()).getCurrentLocation();
        if (origin != null)
            full = origin.convertToProtocol(location, mealsMap, null, null, true);

        // Stays null when no restaurant has that id, which makes execute answer with the 500
        // error.
        return full;
    }

    /**
     * Only execute does work. enqueue never invokes its callback, isExecuted and isCanceled always
     * return false, and clone, request and timeout return null.
     */
    static class OfflineCallImpl<T> implements OfflineCall<T> {

        enum CALL_TYPE {
            recommendations,
            suggests,
            places,
            place
        }

        private final CALL_TYPE type;
        /**
         * Positional arguments whose layout depends on type. Each query method casts entries by
         * index, so a wrong order fails with ClassCastException or silently reads the wrong
         * filter.
         */
        private final Object[] args;

        private final OfflineProtocolRealmImpl protocol;

        OfflineCallImpl(OfflineProtocolRealmImpl protocol, CALL_TYPE type, Object[] args) {
            this.type = type;
            this.args = args;
            this.protocol = protocol;
        }


        @Override
        public Response<T> execute() {
            // All offline queries run one at a time on a shared lock

            DefaultResponse defaultResponse = null;

            synchronized (querySyncLockObject) {

                // A fresh Realm is opened for each call and closed before the lock is released, so
                // no Realm instance is shared between calls.
                Realm realm = Realm.getInstance(DatabaseConfiguration.offline());
                // The transaction is never committed. It is always cancelled in the finally block,
                // so nothing the query methods change is persisted.
                realm.beginTransaction();

                try {
                switch (type) {
                    case recommendations:
                        defaultResponse = protocol.queryRecommendations(realm, args);
                        break;
                    case places:
                        defaultResponse = protocol.queryPlaces(realm, args);
                        break;
                    case place:
                        defaultResponse = protocol.queryPlace(realm, args);
                        break;
                    case suggests:
                        defaultResponse = protocol.querySuggests(realm, args);
                        break;
                }

                } finally {
                    // Runs even when a query throws, so the Realm is released before the exception
                    // leaves the synchronized block.
                    realm.cancelTransaction();
                    realm.close();
                }
            }

            // Unchecked cast from DefaultResponse to the caller's type. The error body reports no
            // content type and zero length, and its source is null.
            return defaultResponse != null ? (Response<T>) Response.success(defaultResponse) : Response.error(500, new ResponseBody() {
                @Nullable
                @Override
                public MediaType contentType() {
                    return null;
                }

                @Override
                public long contentLength() {
                    return 0;
                }

                @Override
                public BufferedSource source() {
                    return null;
                }
            });
        }

        @Override
        public void enqueue(Callback<T> callback) {

        }

        @Override
        public boolean isExecuted() {
            return false;
        }

        @Override
        public void cancel() {

        }

        @Override
        public boolean isCanceled() {
            return false;
        }

        @Override
        public Call<T> clone() {
            return null;
        }

        @Override
        public Request request() {
            return null;
        }

        @Override
        public Timeout timeout() {
            return null;
        }
    }
}
