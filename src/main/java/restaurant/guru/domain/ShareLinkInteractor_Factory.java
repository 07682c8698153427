/*
 * Supplies ShareLinkInteractor instances. Each one is built on demand from the ShareLinkRepository
 * that the stored provider yields at get() time.
 */
package restaurant.guru.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.data.repository.ShareLinkRepository;

public final class ShareLinkInteractor_Factory implements Factory<ShareLinkInteractor> {
  private final Provider<ShareLinkRepository> shareLinkRepositoryProvider;

  public ShareLinkInteractor_Factory(Provider<ShareLinkRepository> shareLinkRepositoryProvider) {
    // Only the provider is kept. A null provider is accepted here and fails with a
    // NullPointerException once get() calls it.
    this.shareLinkRepositoryProvider = shareLinkRepositoryProvider;
  }

  @Override
  public ShareLinkInteractor get() {
    return newInstance(shareLinkRepositoryProvider.get());
  }

  public static ShareLinkInteractor_Factory create(
      javax.inject.Provider<ShareLinkRepository> shareLinkRepositoryProvider) {
    // Adapts a javax.inject.Provider with Providers.asDaggerProvider, so the constructor receives
    // the type it stores.
    return new ShareLinkInteractor_Factory(Providers.asDaggerProvider(shareLinkRepositoryProvider));
  }

  public static ShareLinkInteractor_Factory create(
      Provider<ShareLinkRepository> shareLinkRepositoryProvider) {
    return new ShareLinkInteractor_Factory(shareLinkRepositoryProvider);
  }

  public static ShareLinkInteractor newInstance(ShareLinkRepository shareLinkRepository) {
    return new ShareLinkInteractor(shareLinkRepository);
  }
}
