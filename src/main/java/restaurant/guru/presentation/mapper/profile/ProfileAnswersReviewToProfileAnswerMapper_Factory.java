/*
 * Supplies ProfileAnswersReviewToProfileAnswerMapper objects that need no constructor arguments.
 * create() always hands back one factory held by a lazily initialized nested class, while get()
 * and newInstance() build a separate mapper on every call.
 */
package restaurant.guru.presentation.mapper.profile;

import dagger.internal.Factory;

public final class ProfileAnswersReviewToProfileAnswerMapper_Factory implements Factory<ProfileAnswersReviewToProfileAnswerMapper> {
  @Override
  public ProfileAnswersReviewToProfileAnswerMapper get() {
    return newInstance();
  }

  public static ProfileAnswersReviewToProfileAnswerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileAnswersReviewToProfileAnswerMapper newInstance() {
    return new ProfileAnswersReviewToProfileAnswerMapper();
  }

  private static final class InstanceHolder {
    /**
     * The JVM runs this initializer once, triggered by the first create() call.
     */
    static final ProfileAnswersReviewToProfileAnswerMapper_Factory INSTANCE = new ProfileAnswersReviewToProfileAnswerMapper_Factory();
  }
}
