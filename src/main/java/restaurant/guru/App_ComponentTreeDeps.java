package restaurant.guru;

/**
 * Marker class for the application's Hilt component tree.
 */
public final class App_ComponentTreeDeps {
}
