package restaurant.guru.adapter;

/**
 * Kinds of restaurant filters. The collection kinds come first, in the order their lists are
 * shown; getId gives that order.
 */
public enum FilterType {
    Undefined(""),
    Types("type"),
    Cuisines("cuisine"),
    Meals("meal"),
    Feature("feature"),
    Set("set"),
    Distance("distance"),
    InCity("city"),
    OpenNow("open_now"),
    Price("price"),
    Sort("sort");

    private final String name;

    FilterType(String name) {
        this.name = name;
    }

    public int getId() {
        return ordinal();
    }

    /**
     * The kind a server type name stands for, singular or plural ("cuisine", "cuisines");
     * Undefined if none.
     */
    public static FilterType fromName(String name) {
        if (name != null) {
            String key = name.toLowerCase();
            for (FilterType type : values()) {
                if (!type.name.isEmpty() && (key.equals(type.name) || key.equals(type.name + "s"))) {
                    return type;
                }
            }
        }
        return Undefined;
    }

    /**
     * Collections are the lists (sets, types, cuisines, meals, features) of which one is applied
     * at a time.
     */
    public static boolean isCollection(FilterType type) {
        return type == Set || type == Types || type == Cuisines || type == Meals || type == Feature;
    }
}
