/*
 * Builds a QuoteVoteRepository from a QuoteVoteDao taken from its provider, calling the
 * constructor directly. get() fetches the DAO on each call and wraps it in a new repository.
 * newInstance serves callers who already hold a DAO.
 */
package ch.meldedor.quotes.repository;

import ch.meldedor.quotes.database.dao.QuoteVoteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuoteVoteRepository_Factory implements Factory<QuoteVoteRepository> {
  private final Provider<QuoteVoteDao> quoteVoteDaoProvider;

  public QuoteVoteRepository_Factory(Provider<QuoteVoteDao> quoteVoteDaoProvider) {
    this.quoteVoteDaoProvider = quoteVoteDaoProvider;
  }

  @Override
  public QuoteVoteRepository get() {
    return newInstance(quoteVoteDaoProvider.get());
  }

  public static QuoteVoteRepository_Factory create(
      Provider<QuoteVoteDao> quoteVoteDaoProvider) {
    return new QuoteVoteRepository_Factory(quoteVoteDaoProvider);
  }

  public static QuoteVoteRepository newInstance(QuoteVoteDao quoteVoteDao) {
    return new QuoteVoteRepository(quoteVoteDao);
  }
}
