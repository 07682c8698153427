package restaurant.guru;

/**
 * Value sets of the old layer and the keys the server knows them by.
 */
public class Enums {

    /**
     * Sort orders of a restaurant list; the id is the key sent as sortid and read back as the
     * list's order.
     */
    public enum Sort {
        Rating("overall"),
        Distance("distance"),
        SmartRating("smart_rating");

        private final String id;

        Sort(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return id;
        }

        /**
         * The order with this key (case ignored), or null.
         */
        public static Sort from(String name) {
            for (Sort sort : values()) {
                if (sort.id.equalsIgnoreCase(name)) return sort;
            }
            return null;
        }
    }

    /**
     * Kinds of a recommendation list, by the type key of the server's lists.
     */
    public enum RecommendType {
        Set("set"),
        Meal("meal"),
        Cuisine("cuisine"),
        Type("type");

        private final String type;

        RecommendType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public enum TutorialType {
    }
}
