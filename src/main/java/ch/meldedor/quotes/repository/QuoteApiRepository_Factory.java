/*
 * Builds a QuoteApiRepository through its constructor, passing in a QuoteApiService from the
 * injected provider. The AppModule path differs: it asks the module for the repository and passes
 * no service argument.
 */
package ch.meldedor.quotes.repository;

import ch.meldedor.quotes.api.QuoteApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuoteApiRepository_Factory implements Factory<QuoteApiRepository> {
  private final Provider<QuoteApiService> quoteApiServiceProvider;

  public QuoteApiRepository_Factory(Provider<QuoteApiService> quoteApiServiceProvider) {
    this.quoteApiServiceProvider = quoteApiServiceProvider;
  }

  @Override
  public QuoteApiRepository get() {
    // The service is fetched on each call, and each get() wraps whatever the provider returns in a
    // new repository.
    return newInstance(quoteApiServiceProvider.get());
  }

  public static QuoteApiRepository_Factory create(
      Provider<QuoteApiService> quoteApiServiceProvider) {
    return new QuoteApiRepository_Factory(quoteApiServiceProvider);
  }

  public static QuoteApiRepository newInstance(QuoteApiService quoteApiService) {
    return new QuoteApiRepository(quoteApiService);
  }
}
