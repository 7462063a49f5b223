/*
 * Creates a QuoteVoteViewModel from a QuoteVoteRepository and a QuoteApiRepository, taking the
 * vote repository first to match the constructor. get() resolves both providers on each call, and
 * newInstance builds a new view model from them.
 */
package ch.meldedor.quotes.viewmodel;

import ch.meldedor.quotes.repository.QuoteApiRepository;
import ch.meldedor.quotes.repository.QuoteVoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuoteVoteViewModel_Factory implements Factory<QuoteVoteViewModel> {
  // Both providers are held unresolved until a view model is requested.
  private final Provider<QuoteVoteRepository> quoteVoteRepositoryProvider;

  private final Provider<QuoteApiRepository> quoteApiRepositoryProvider;

  public QuoteVoteViewModel_Factory(Provider<QuoteVoteRepository> quoteVoteRepositoryProvider,
      Provider<QuoteApiRepository> quoteApiRepositoryProvider) {
    this.quoteVoteRepositoryProvider = quoteVoteRepositoryProvider;
    this.quoteApiRepositoryProvider = quoteApiRepositoryProvider;
  }

  @Override
  public QuoteVoteViewModel get() {
    // Resolution order follows the constructor; swapping the two arguments would not compile,
    // because their types differ.
    return newInstance(quoteVoteRepositoryProvider.get(), quoteApiRepositoryProvider.get());
  }

  public static QuoteVoteViewModel_Factory create(
      Provider<QuoteVoteRepository> quoteVoteRepositoryProvider,
      Provider<QuoteApiRepository> quoteApiRepositoryProvider) {
    return new QuoteVoteViewModel_Factory(quoteVoteRepositoryProvider, quoteApiRepositoryProvider);
  }

  public static QuoteVoteViewModel newInstance(QuoteVoteRepository quoteVoteRepository,
      QuoteApiRepository quoteApiRepository) {
    return new QuoteVoteViewModel(quoteVoteRepository, quoteApiRepository);
  }
}
