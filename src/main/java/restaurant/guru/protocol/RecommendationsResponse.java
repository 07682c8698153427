package restaurant.guru.protocol;

/**
 * The recommendation lists of a city.
 */
public class RecommendationsResponse extends DefaultResponse {
    public Recommendation[] lists;
}
