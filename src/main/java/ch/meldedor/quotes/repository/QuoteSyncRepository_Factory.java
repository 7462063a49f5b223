/*
 * Creates a QuoteSyncRepository by calling its constructor with a QuoteSyncDao and a
 * QuoteApiRepository, each taken from its own provider. Unlike the AppModule factory for the same
 * type, this path needs the DAO itself rather than the whole QuoteDatabase.
 */
package ch.meldedor.quotes.repository;

import ch.meldedor.quotes.database.dao.QuoteSyncDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuoteSyncRepository_Factory implements Factory<QuoteSyncRepository> {
  private final Provider<QuoteSyncDao> quoteSyncDaoProvider;

  private final Provider<QuoteApiRepository> quoteApiRepositoryProvider;

  public QuoteSyncRepository_Factory(Provider<QuoteSyncDao> quoteSyncDaoProvider,
      Provider<QuoteApiRepository> quoteApiRepositoryProvider) {
    this.quoteSyncDaoProvider = quoteSyncDaoProvider;
    this.quoteApiRepositoryProvider = quoteApiRepositoryProvider;
  }

  @Override
  public QuoteSyncRepository get() {
    // Arguments follow the constructor order, DAO first and then the API repository, and every
    // call yields a new object.
    return newInstance(quoteSyncDaoProvider.get(), quoteApiRepositoryProvider.get());
  }

  public static QuoteSyncRepository_Factory create(Provider<QuoteSyncDao> quoteSyncDaoProvider,
      Provider<QuoteApiRepository> quoteApiRepositoryProvider) {
    return new QuoteSyncRepository_Factory(quoteSyncDaoProvider, quoteApiRepositoryProvider);
  }

  public static QuoteSyncRepository newInstance(QuoteSyncDao quoteSyncDao,
      QuoteApiRepository quoteApiRepository) {
    // A constructor call cannot return null, so no null check is needed here, unlike in the module
    // path.
    return new QuoteSyncRepository(quoteSyncDao, quoteApiRepository);
  }
}
