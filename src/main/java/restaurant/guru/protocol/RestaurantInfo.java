package restaurant.guru.protocol;

/**
 * Short card of a restaurant shown in the lists of another restaurant's page.
 */
public class RestaurantInfo extends Restaurant {
}
