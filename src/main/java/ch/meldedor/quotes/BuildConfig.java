package ch.meldedor.quotes;

/**
 * Build configuration constants for the Quote of the Day application.
 *
 * Holds the application id, build type, version information and the Git commit
 * hash of the build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ch.meldedor.quotes";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "\u03b1";

  public static final int VERSION_CODE = 1;

  public static final String GIT_COMMIT_HASH = "85854a7";
}
