/*
 * Supplies ProfileApiToProfileMapper objects without dependencies. The JVM initializes
 * InstanceHolder only when create first reads INSTANCE, so every create call returns that one
 * factory, and each get builds a new mapper.
 */
package restaurant.guru.domain.mapper.profile;

import dagger.internal.Factory;

public final class ProfileApiToProfileMapper_Factory implements Factory<ProfileApiToProfileMapper> {
  @Override
  public ProfileApiToProfileMapper get() {
    return newInstance();
  }

  public static ProfileApiToProfileMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileApiToProfileMapper newInstance() {
    return new ProfileApiToProfileMapper();
  }

  private static final class InstanceHolder {
    static final ProfileApiToProfileMapper_Factory INSTANCE = new ProfileApiToProfileMapper_Factory();
  }
}
