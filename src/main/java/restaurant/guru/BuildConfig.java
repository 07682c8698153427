package restaurant.guru;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "restaurant.guru";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "gms";

  public static final int VERSION_CODE = 25269222;

  public static final String VERSION_NAME = "3.0.9";

  public static final long protocolVersion = 3503196942L;

  public static final long versionCode = 25269222L;
}
