/*
 * Supplies LoggerInConsole from UtilsModule.Companion_2.provideLoggerInConsole. The factory keeps
 * no state, so every create() returns the same instance.
 */
package restaurant.guru.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import restaurant.guru.data.LoggerInConsole;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UtilsModule_Companion_ProvideLoggerInConsoleFactory implements Factory<LoggerInConsole> {
  @Override
  public LoggerInConsole get() {
    return provideLoggerInConsole();
  }

  public static UtilsModule_Companion_ProvideLoggerInConsoleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggerInConsole provideLoggerInConsole() {
    // Each call asks the module again, and checkNotNullFromProvides throws if that returns null.
    return Preconditions.checkNotNullFromProvides(UtilsModule.Companion_2.provideLoggerInConsole());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when the JVM initializes the holder class on the first create() call.
     */
    static final UtilsModule_Companion_ProvideLoggerInConsoleFactory INSTANCE = new UtilsModule_Companion_ProvideLoggerInConsoleFactory();
  }
}
