/*
 * Supplies ReviewAnswersApiToAnswerMapper objects, which take no constructor arguments. A single
 * factory lives in the lazily initialized InstanceHolder and is what create returns, while get
 * makes a new mapper on every call.
 */
package restaurant.guru.domain.mapper.review;

import dagger.internal.Factory;

public final class ReviewAnswersApiToAnswerMapper_Factory implements Factory<ReviewAnswersApiToAnswerMapper> {
  @Override
  public ReviewAnswersApiToAnswerMapper get() {
    return newInstance();
  }

  public static ReviewAnswersApiToAnswerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewAnswersApiToAnswerMapper newInstance() {
    return new ReviewAnswersApiToAnswerMapper();
  }

  private static final class InstanceHolder {
    static final ReviewAnswersApiToAnswerMapper_Factory INSTANCE = new ReviewAnswersApiToAnswerMapper_Factory();
  }
}
