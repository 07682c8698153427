/*
 * SuggestsLoader itself has no members apart from SearchResult, a mutable container with one list
 * per suggestion section plus a total of dishes. Results from several responses are merged with
 * append and reset with clear. isEmpty tells whether any section has content.
 */
package restaurant.guru.loader;

import java.util.ArrayList;
import java.util.List;

import restaurant.guru.protocol.Place;
import restaurant.guru.protocol.Recommendation;
import restaurant.guru.protocol.Restaurant;
import restaurant.guru.protocol.SearchResponse;

/**
 * Search suggestions.
 */
public class SuggestsLoader {

    /**
     * The suggestions of a search, by section.
     */
    public static class SearchResult {
        /**
         * The lists are final and created here, so clear and append change them in place, and any
         * reference held elsewhere sees those changes.
         */
        public final List<Recommendation> lists = new ArrayList<>();
        public final List<SearchResponse.Dish> dishes = new ArrayList<>();
        public final List<SearchResponse.Dish> features = new ArrayList<>();
        public final List<Place> cities = new ArrayList<>();
        public final List<Place> places = new ArrayList<>();
        public final List<SearchResponse.WorldSuggest> worldSuggests = new ArrayList<>();
        public final List<Restaurant> restaurants = new ArrayList<>();
        /** How many dishes the server has, which may be more than it sent. */
        public int dishesCount;

        public void clear() {
            lists.clear();
            dishes.clear();
            features.clear();
            cities.clear();
            places.clear();
            worldSuggests.clear();
            restaurants.clear();
            dishesCount = 0;
        }

        /**
         * Concatenates each section in order, keeping duplicates, and adds the dish totals, so 12
         * and 5 give 17.
         */
        public void append(SearchResult other) {
            lists.addAll(other.lists);
            dishes.addAll(other.dishes);
            features.addAll(other.features);
            cities.addAll(other.cities);
            places.addAll(other.places);
            worldSuggests.addAll(other.worldSuggests);
            restaurants.addAll(other.restaurants);
            dishesCount += other.dishesCount;
        }

        /**
         * @param withWorldSuggests whether the worldwide suggestions count as data
         */
        public boolean isEmpty(boolean withWorldSuggests) {
            // dishesCount is not checked, so a result with a count but no dishes is empty.
            // worldSuggests counts only when withWorldSuggests is true.
            return lists.isEmpty() && dishes.isEmpty() && features.isEmpty() && cities.isEmpty()
                    && places.isEmpty() && restaurants.isEmpty()
                    && (!withWorldSuggests || worldSuggests.isEmpty());
        }
    }
}
