package ch.meldedor.quotes;

/**
 * Hilt-generated dependency injection interface for {@link MainActivity}.
 *
 * Implemented by the activity component so that Hilt can inject the
 * dependencies of the activity instance.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Injects dependencies into the MainActivity instance.
   */
  void injectMainActivity(MainActivity mainActivity);
}
