/*
 * Hands out a QuoteApiRepository built by AppModule's no-argument provideQuoteApiRepository, so
 * there are no dependencies to fetch. create() returns one shared factory rather than a new one.
 */
package ch.meldedor.quotes.di;

import ch.meldedor.quotes.repository.QuoteApiRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideQuoteApiRepositoryFactory implements Factory<QuoteApiRepository> {
  @Override
  public QuoteApiRepository get() {
    return provideQuoteApiRepository();
  }

  public static AppModule_ProvideQuoteApiRepositoryFactory create() {
    // The holder class is initialised on first use, so the JVM builds INSTANCE once and
    // thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static QuoteApiRepository provideQuoteApiRepository() {
    // A null from the module method raises a NullPointerException here instead of passing on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideQuoteApiRepository());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideQuoteApiRepositoryFactory INSTANCE = new AppModule_ProvideQuoteApiRepositoryFactory();
  }
}
