/*
 * Supplies a CoroutineDispatcher from UtilsModule.Companion_2.provideDispatcherIo and rejects
 * null. The factory has no fields, so create() always returns one shared instance.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UtilsModule_Companion_ProvideDispatcherIoFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDispatcherIo();
  }

  public static UtilsModule_Companion_ProvideDispatcherIoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDispatcherIo() {
    return Preconditions.checkNotNullFromProvides(UtilsModule.Companion_2.provideDispatcherIo());
  }

  // The JVM initializes this holder on the first call to create(), so the single factory is built
  // lazily and only once, even across threads.
  private static final class InstanceHolder {
    static final UtilsModule_Companion_ProvideDispatcherIoFactory INSTANCE = new UtilsModule_Companion_ProvideDispatcherIoFactory();
  }
}
