/*
 * Assembles a CreateQuoteViewModel from three dependencies: the QuoteApiRepository, the
 * NetworkConnectivityChecker and the QuoteSyncRepository. get() resolves them from their providers
 * in that order and hands them to newInstance, which calls the constructor. The class key and
 * ViewModel binding for this type are declared separately, in CreateQuoteViewModel_HiltModules.
 */
package ch.meldedor.quotes.viewmodel;

import ch.meldedor.quotes.repository.QuoteApiRepository;
import ch.meldedor.quotes.repository.QuoteSyncRepository;
import ch.meldedor.quotes.util.NetworkConnectivityChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateQuoteViewModel_Factory implements Factory<CreateQuoteViewModel> {
  // The three providers are stored unresolved, so nothing is built from them until get() runs.
  private final Provider<QuoteApiRepository> quoteApiRepositoryProvider;

  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  private final Provider<QuoteSyncRepository> quoteSyncRepositoryProvider;

  public CreateQuoteViewModel_Factory(Provider<QuoteApiRepository> quoteApiRepositoryProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<QuoteSyncRepository> quoteSyncRepositoryProvider) {
    this.quoteApiRepositoryProvider = quoteApiRepositoryProvider;
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
    this.quoteSyncRepositoryProvider = quoteSyncRepositoryProvider;
  }

  @Override
  public CreateQuoteViewModel get() {
    // Providers are called left to right in constructor order. If the constructor's parameter list
    // changes, both this call and newInstance must follow it.
    return newInstance(quoteApiRepositoryProvider.get(), networkConnectivityCheckerProvider.get(), quoteSyncRepositoryProvider.get());
  }

  public static CreateQuoteViewModel_Factory create(
      Provider<QuoteApiRepository> quoteApiRepositoryProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<QuoteSyncRepository> quoteSyncRepositoryProvider) {
    return new CreateQuoteViewModel_Factory(quoteApiRepositoryProvider, networkConnectivityCheckerProvider, quoteSyncRepositoryProvider);
  }

  public static CreateQuoteViewModel newInstance(QuoteApiRepository quoteApiRepository,
      NetworkConnectivityChecker networkConnectivityChecker,
      QuoteSyncRepository quoteSyncRepository) {
    // A new view model is built on every call. Reuse across calls is left to whoever holds the
    // result.
    return new CreateQuoteViewModel(quoteApiRepository, networkConnectivityChecker, quoteSyncRepository);
  }
}
