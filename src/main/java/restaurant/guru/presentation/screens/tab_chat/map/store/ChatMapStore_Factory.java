/*
 * Builds ChatMapStore from a Location the caller passes in. It holds no providers, so get forwards
 * straight to newInstance, and the single instance from create can serve every caller.
 */
package restaurant.guru.presentation.screens.tab_chat.map.store;

import restaurant.guru.location.domain.model.Location;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatMapStore_Factory {
  public ChatMapStore_Factory() {
  }

  public ChatMapStore get(Location coords) {
    return newInstance(coords);
  }

  public static ChatMapStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatMapStore newInstance(Location coords) {
    return new ChatMapStore(coords);
  }

  private static final class InstanceHolder {
    static final ChatMapStore_Factory INSTANCE = new ChatMapStore_Factory();
  }
}
