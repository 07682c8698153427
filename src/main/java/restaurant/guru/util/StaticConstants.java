package restaurant.guru.util;

/**
 * Fixed tables of the old layer.
 */
public class StaticConstants {

    /**
     * Schedule day keys, indexed by Calendar.DAY_OF_WEEK - 1 (Sunday first).
     */
    public static final String[] days = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};

    /**
     * Search radii in meters, ascending.
     */
    public static final int[] distances = {500, 1000, 2000, 5000, 10000, 25000, 50000, 100000};
}
