package ch.meldedor.quotes;

/**
 * Hilt-generated dependency injection interface for {@link QuoteApp}.
 *
 * Implemented by the singleton component so that Hilt can inject the
 * dependencies of the application instance.
 */
public interface QuoteApp_GeneratedInjector {
  /**
   * Injects dependencies into the QuoteApp instance.
   */
  void injectQuoteApp(QuoteApp quoteApp);
}
