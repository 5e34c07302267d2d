package thing.com.log.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "thing.com.log.sdk";
  public static final String BUILD_TYPE = "release";
}
