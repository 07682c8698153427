package restaurant.guru;

/**
 * Injects the members of the {@link App} application class.
 */
public interface App_GeneratedInjector {
  /**
   * Fills the injected fields of the given App, such as coilHttpClient.
   */
  void injectApp(App app);

}
