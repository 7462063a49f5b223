/*
 * Builds a QuoteSyncRepository from two dependencies, the QuoteDatabase and the
 * QuoteApiRepository, by passing both to AppModule's provideQuoteSyncRepository. get() resolves
 * the database first and then the API repository, each from its own provider, on every call.
 * Unlike QuoteSyncRepository_Factory, this path receives the whole database rather than a
 * QuoteSyncDao and leaves the module to take what it needs.
 */
package ch.meldedor.quotes.di;

import ch.meldedor.quotes.database.QuoteDatabase;
import ch.meldedor.quotes.repository.QuoteApiRepository;
import ch.meldedor.quotes.repository.QuoteSyncRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideQuoteSyncRepositoryFactory implements Factory<QuoteSyncRepository> {
  private final Provider<QuoteDatabase> databaseProvider;

  private final Provider<QuoteApiRepository> quoteApiRepositoryProvider;

  public AppModule_ProvideQuoteSyncRepositoryFactory(Provider<QuoteDatabase> databaseProvider,
      Provider<QuoteApiRepository> quoteApiRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.quoteApiRepositoryProvider = quoteApiRepositoryProvider;
  }

  @Override
  public QuoteSyncRepository get() {
    // Both providers are resolved before the module runs, so a failure in either surfaces before
    // any repository is made.
    return provideQuoteSyncRepository(databaseProvider.get(), quoteApiRepositoryProvider.get());
  }

  public static AppModule_ProvideQuoteSyncRepositoryFactory create(
      Provider<QuoteDatabase> databaseProvider,
      Provider<QuoteApiRepository> quoteApiRepositoryProvider) {
    return new AppModule_ProvideQuoteSyncRepositoryFactory(databaseProvider, quoteApiRepositoryProvider);
  }

  public static QuoteSyncRepository provideQuoteSyncRepository(QuoteDatabase database,
      QuoteApiRepository quoteApiRepository) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideQuoteSyncRepository(database, quoteApiRepository));
  }
}
