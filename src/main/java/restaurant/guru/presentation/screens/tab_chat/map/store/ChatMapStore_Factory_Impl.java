/*
 * Implements ChatMapStore.Factory by forwarding create(coords) to ChatMapStore_Factory.get. The
 * caller supplies the Location at run time, and the delegate does the construction.
 */
package restaurant.guru.presentation.screens.tab_chat.map.store;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import restaurant.guru.location.domain.model.Location;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatMapStore_Factory_Impl implements ChatMapStore.Factory {
  private final ChatMapStore_Factory delegateFactory;

  ChatMapStore_Factory_Impl(ChatMapStore_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatMapStore create(Location coords) {
    return delegateFactory.get(coords);
  }

  // Both static builders wrap a new Impl in an InstanceFactory, so every get on the returned
  // provider yields that same Impl. They differ only in the provider type they return.
  public static Provider<ChatMapStore.Factory> create(ChatMapStore_Factory delegateFactory) {
    return InstanceFactory.create(new ChatMapStore_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ChatMapStore.Factory> createFactoryProvider(
      ChatMapStore_Factory delegateFactory) {
    return InstanceFactory.create(new ChatMapStore_Factory_Impl(delegateFactory));
  }
}
