/*
 * Supplies Gson from UtilsModule.Companion_2.provideGson and throws if it returns null. create()
 * returns one shared, stateless factory.
 */
package restaurant.guru.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UtilsModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static UtilsModule_Companion_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(UtilsModule.Companion_2.provideGson());
  }

  // Loaded on the first create() call, which gives lazy, one-time creation that is thread-safe
  // under JVM class initialization.
  private static final class InstanceHolder {
    static final UtilsModule_Companion_ProvideGsonFactory INSTANCE = new UtilsModule_Companion_ProvideGsonFactory();
  }
}
