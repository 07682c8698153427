package restaurant.guru.loader;

/**
 * Ids of the loaders of the old screens.
 */
public enum LoaderID {
    RESTAURANTS_LIST;

    public int value() {
        return ordinal() + 1;
    }
}
