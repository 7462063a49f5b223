/*
 * Builds a QuoteViewModel from a QuoteApiRepository and a UserPreferenceRepository. get() resolves
 * both from their providers, the API repository first. newInstance passes them to the constructor
 * in that order, giving a new view model on each call.
 */
package ch.meldedor.quotes.viewmodel;

import ch.meldedor.quotes.repository.QuoteApiRepository;
import ch.meldedor.quotes.repository.UserPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuoteViewModel_Factory implements Factory<QuoteViewModel> {
  // Holds the QuoteApiRepository source, though the name says only quote repository.
  private final Provider<QuoteApiRepository> quoteRepositoryProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  public QuoteViewModel_Factory(Provider<QuoteApiRepository> quoteRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
  }

  @Override
  public QuoteViewModel get() {
    // Both dependencies are resolved before the constructor runs, so a failing provider stops
    // creation before any view model exists.
    return newInstance(quoteRepositoryProvider.get(), userPreferenceRepositoryProvider.get());
  }

  public static QuoteViewModel_Factory create(
      Provider<QuoteApiRepository> quoteRepositoryProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    return new QuoteViewModel_Factory(quoteRepositoryProvider, userPreferenceRepositoryProvider);
  }

  public static QuoteViewModel newInstance(QuoteApiRepository quoteRepository,
      UserPreferenceRepository userPreferenceRepository) {
    return new QuoteViewModel(quoteRepository, userPreferenceRepository);
  }
}
