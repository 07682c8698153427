/*
 * Fills the fcmInterceptor and messageHandler fields of an existing FirebaseMessageService instead
 * of constructing it. Each injectMembers call pulls one value from each provider, the interceptor
 * first and then the handler, and assigns both directly. The static inject methods let a caller
 * set either field alone.
 */
package restaurant.guru.fcm;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.common.notification.RemoteMessageHandler;
import restaurant.guru.domain.FcmInterceptor;

public final class FirebaseMessageService_MembersInjector implements MembersInjector<FirebaseMessageService> {
  private final Provider<FcmInterceptor> fcmInterceptorProvider;

  private final Provider<RemoteMessageHandler> messageHandlerProvider;

  public FirebaseMessageService_MembersInjector(Provider<FcmInterceptor> fcmInterceptorProvider,
      Provider<RemoteMessageHandler> messageHandlerProvider) {
    this.fcmInterceptorProvider = fcmInterceptorProvider;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  public static MembersInjector<FirebaseMessageService> create(
      Provider<FcmInterceptor> fcmInterceptorProvider,
      Provider<RemoteMessageHandler> messageHandlerProvider) {
    return new FirebaseMessageService_MembersInjector(fcmInterceptorProvider, messageHandlerProvider);
  }

  /**
   * This overload takes javax.inject providers and wraps each one as a Dagger provider, so the
   * same constructor serves both kinds.
   */
  public static MembersInjector<FirebaseMessageService> create(
      javax.inject.Provider<FcmInterceptor> fcmInterceptorProvider,
      javax.inject.Provider<RemoteMessageHandler> messageHandlerProvider) {
    return new FirebaseMessageService_MembersInjector(Providers.asDaggerProvider(fcmInterceptorProvider), Providers.asDaggerProvider(messageHandlerProvider));
  }

  @Override
  public void injectMembers(FirebaseMessageService instance) {
    // The providers are asked again on every call, so their scoping decides whether separate
    // services share instances.
    injectFcmInterceptor(instance, fcmInterceptorProvider.get());
    injectMessageHandler(instance, messageHandlerProvider.get());
  }

  public static void injectFcmInterceptor(FirebaseMessageService instance,
      FcmInterceptor fcmInterceptor) {
    // This is a direct field write, so the field cannot be private in FirebaseMessageService.
    instance.fcmInterceptor = fcmInterceptor;
  }

  public static void injectMessageHandler(FirebaseMessageService instance,
      RemoteMessageHandler messageHandler) {
    instance.messageHandler = messageHandler;
  }
}
