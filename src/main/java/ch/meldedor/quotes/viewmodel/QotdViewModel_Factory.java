/*
 * Creates a QotdViewModel, whose only dependency is the QuoteApiRepository. get() takes the
 * repository from its provider, and newInstance passes it to the constructor, giving a new view
 * model on each call.
 */
package ch.meldedor.quotes.viewmodel;

import ch.meldedor.quotes.repository.QuoteApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QotdViewModel_Factory implements Factory<QotdViewModel> {
  // Kept as a provider so the repository is resolved only when a view model is built.
  private final Provider<QuoteApiRepository> quoteApiRepositoryProvider;

  public QotdViewModel_Factory(Provider<QuoteApiRepository> quoteApiRepositoryProvider) {
    this.quoteApiRepositoryProvider = quoteApiRepositoryProvider;
  }

  @Override
  public QotdViewModel get() {
    return newInstance(quoteApiRepositoryProvider.get());
  }

  public static QotdViewModel_Factory create(
      Provider<QuoteApiRepository> quoteApiRepositoryProvider) {
    return new QotdViewModel_Factory(quoteApiRepositoryProvider);
  }

  public static QotdViewModel newInstance(QuoteApiRepository quoteApiRepository) {
    return new QotdViewModel(quoteApiRepository);
  }
}
