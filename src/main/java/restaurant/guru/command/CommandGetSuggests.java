package restaurant.guru.command;

/**
 * Search suggestions: what the search looks for.
 */
public class CommandGetSuggests {

    public enum SEARCH_MODE {
        RESTAURANTS,
        PLACES
    }
}
