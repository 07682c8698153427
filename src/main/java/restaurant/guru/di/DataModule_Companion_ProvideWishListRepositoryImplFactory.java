/*
 * Supplies the wish-list repository by reading a WishListApi from its provider and passing it to
 * DataModule.Companion.provideWishListRepositoryImpl. The create overloads differ only in the
 * provider type they accept. A null result is rejected, and nothing is cached between get() calls.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.remoteDataSource.api.WishListApi;
import restaurant.guru.data.repository.impl.WishListRepositoryImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataModule_Companion_ProvideWishListRepositoryImplFactory implements Factory<WishListRepositoryImpl> {
  private final Provider<WishListApi> wishListApiProvider;

  public DataModule_Companion_ProvideWishListRepositoryImplFactory(
      Provider<WishListApi> wishListApiProvider) {
    this.wishListApiProvider = wishListApiProvider;
  }

  @Override
  public WishListRepositoryImpl get() {
    // The provider is read again on every call, so this factory never holds an API object of its
    // own.
    return provideWishListRepositoryImpl(wishListApiProvider.get());
  }

  public static DataModule_Companion_ProvideWishListRepositoryImplFactory create(
      javax.inject.Provider<WishListApi> wishListApiProvider) {
    return new DataModule_Companion_ProvideWishListRepositoryImplFactory(Providers.asDaggerProvider(wishListApiProvider));
  }

  public static DataModule_Companion_ProvideWishListRepositoryImplFactory create(
      Provider<WishListApi> wishListApiProvider) {
    return new DataModule_Companion_ProvideWishListRepositoryImplFactory(wishListApiProvider);
  }

  public static WishListRepositoryImpl provideWishListRepositoryImpl(WishListApi api) {
    // checkNotNullFromProvides throws when the module returns null.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideWishListRepositoryImpl(api));
  }
}
