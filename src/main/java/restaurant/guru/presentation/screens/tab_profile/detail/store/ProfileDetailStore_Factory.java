/*
 * Builds ProfileDetailStore instances from five dependencies, each fetched from its own Dagger
 * provider. No argument comes from the caller, so the class implements Factory with a no-argument
 * get. Every get call asks each provider once and constructs a new store. The create overloads
 * build the factory from either javax.inject or Dagger providers, and newInstance makes the
 * constructor call itself.
 */
package restaurant.guru.presentation.screens.tab_profile.detail.store;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import restaurant.guru.domain.AuthInteractor;
import restaurant.guru.domain.ProfileInteractor;
import restaurant.guru.presentation.mapper.profile.ProfileAnswersReviewToProfileAnswerMapper;
import restaurant.guru.presentation.mapper.profile.ProfileToProfileDetailMapper;
import restaurant.guru.presentation.utils.reviews.CommentVoteHandler;

public final class ProfileDetailStore_Factory implements Factory<ProfileDetailStore> {
  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CommentVoteHandler> commentVoteHandlerProvider;

  private final Provider<ProfileToProfileDetailMapper> profileDetailMapperProvider;

  private final Provider<ProfileAnswersReviewToProfileAnswerMapper> profileAnswersMapperProvider;

  /**
   * Only stores the providers; no dependency is created until get is called.
   */
  public ProfileDetailStore_Factory(Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CommentVoteHandler> commentVoteHandlerProvider,
      Provider<ProfileToProfileDetailMapper> profileDetailMapperProvider,
      Provider<ProfileAnswersReviewToProfileAnswerMapper> profileAnswersMapperProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.commentVoteHandlerProvider = commentVoteHandlerProvider;
    this.profileDetailMapperProvider = profileDetailMapperProvider;
    this.profileAnswersMapperProvider = profileAnswersMapperProvider;
  }

  @Override
  public ProfileDetailStore get() {
    return newInstance(profileInteractorProvider.get(), authInteractorProvider.get(), commentVoteHandlerProvider.get(), profileDetailMapperProvider.get(), profileAnswersMapperProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, because the constructor only
   * takes Dagger's provider type.
   */
  public static ProfileDetailStore_Factory create(
      javax.inject.Provider<ProfileInteractor> profileInteractorProvider,
      javax.inject.Provider<AuthInteractor> authInteractorProvider,
      javax.inject.Provider<CommentVoteHandler> commentVoteHandlerProvider,
      javax.inject.Provider<ProfileToProfileDetailMapper> profileDetailMapperProvider,
      javax.inject.Provider<ProfileAnswersReviewToProfileAnswerMapper> profileAnswersMapperProvider) {
    return new ProfileDetailStore_Factory(Providers.asDaggerProvider(profileInteractorProvider), Providers.asDaggerProvider(authInteractorProvider), Providers.asDaggerProvider(commentVoteHandlerProvider), Providers.asDaggerProvider(profileDetailMapperProvider), Providers.asDaggerProvider(profileAnswersMapperProvider));
  }

  /**
   * Overload for Dagger providers, which are passed straight to the constructor without wrapping.
   */
  public static ProfileDetailStore_Factory create(
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<CommentVoteHandler> commentVoteHandlerProvider,
      Provider<ProfileToProfileDetailMapper> profileDetailMapperProvider,
      Provider<ProfileAnswersReviewToProfileAnswerMapper> profileAnswersMapperProvider) {
    return new ProfileDetailStore_Factory(profileInteractorProvider, authInteractorProvider, commentVoteHandlerProvider, profileDetailMapperProvider, profileAnswersMapperProvider);
  }

  /**
   * Passes the arguments positionally to the ProfileDetailStore constructor, so this order must
   * stay aligned with its parameter list. Because all five parameter types differ, a swapped pair
   * fails to compile rather than passing silently.
   */
  public static ProfileDetailStore newInstance(ProfileInteractor profileInteractor,
      AuthInteractor authInteractor, CommentVoteHandler commentVoteHandler,
      ProfileToProfileDetailMapper profileDetailMapper,
      ProfileAnswersReviewToProfileAnswerMapper profileAnswersMapper) {
    return new ProfileDetailStore(profileInteractor, authInteractor, commentVoteHandler, profileDetailMapper, profileAnswersMapper);
  }
}
