/*
 * Hands out a PortInterceptor from ApiServiceModule.providePortInterceptor, which needs no inputs.
 * ApiServiceModule_ProvideHttpClientBuilderFactory takes this type as one of its dependencies.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import restaurant.guru.data.remoteDataSource.interceptors.PortInterceptor;

public final class ApiServiceModule_ProvidePortInterceptorFactory implements Factory<PortInterceptor> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvidePortInterceptorFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public PortInterceptor get() {
    return providePortInterceptor(module);
  }

  public static ApiServiceModule_ProvidePortInterceptorFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvidePortInterceptorFactory(module);
  }

  /**
   * Rejects a null interceptor from the module with an exception raised through
   * checkNotNullFromProvides.
   */
  public static PortInterceptor providePortInterceptor(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePortInterceptor());
  }
}
