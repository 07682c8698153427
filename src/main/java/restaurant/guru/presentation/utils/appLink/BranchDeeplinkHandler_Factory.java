/*
 * Creates BranchDeeplinkHandler objects, which take no constructor arguments. create always
 * returns the same factory, held in a lazily initialised nested class, while get and newInstance
 * build a new handler on every call.
 */
package restaurant.guru.presentation.utils.appLink;

import dagger.internal.Factory;

public final class BranchDeeplinkHandler_Factory implements Factory<BranchDeeplinkHandler> {
  @Override
  public BranchDeeplinkHandler get() {
    return newInstance();
  }

  public static BranchDeeplinkHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BranchDeeplinkHandler newInstance() {
    return new BranchDeeplinkHandler();
  }

  private static final class InstanceHolder {
    static final BranchDeeplinkHandler_Factory INSTANCE = new BranchDeeplinkHandler_Factory();
  }
}
