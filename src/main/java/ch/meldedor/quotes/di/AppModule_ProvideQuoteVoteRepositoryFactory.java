/*
 * Provides a QuoteVoteRepository by resolving the QuoteDatabase from its provider and passing it
 * to AppModule's provideQuoteVoteRepository. The database is fetched on each get() call. The
 * static provideQuoteVoteRepository serves callers that already hold a database.
 */
package ch.meldedor.quotes.di;

import ch.meldedor.quotes.database.QuoteDatabase;
import ch.meldedor.quotes.repository.QuoteVoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideQuoteVoteRepositoryFactory implements Factory<QuoteVoteRepository> {
  private final Provider<QuoteDatabase> databaseProvider;

  public AppModule_ProvideQuoteVoteRepositoryFactory(Provider<QuoteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public QuoteVoteRepository get() {
    return provideQuoteVoteRepository(databaseProvider.get());
  }

  public static AppModule_ProvideQuoteVoteRepositoryFactory create(
      Provider<QuoteDatabase> databaseProvider) {
    return new AppModule_ProvideQuoteVoteRepositoryFactory(databaseProvider);
  }

  public static QuoteVoteRepository provideQuoteVoteRepository(QuoteDatabase database) {
    // Throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideQuoteVoteRepository(database));
  }
}
