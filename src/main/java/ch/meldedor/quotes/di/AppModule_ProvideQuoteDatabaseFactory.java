/*
 * Supplies the QuoteDatabase. get() takes the Context from its provider and passes it to
 * AppModule's provideQuoteDatabase, which builds the database. Whether later calls get the same
 * database object is up to AppModule, not this factory.
 */
package ch.meldedor.quotes.di;

import android.content.Context;

import ch.meldedor.quotes.database.QuoteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideQuoteDatabaseFactory implements Factory<QuoteDatabase> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideQuoteDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QuoteDatabase get() {
    return provideQuoteDatabase(contextProvider.get());
  }

  public static AppModule_ProvideQuoteDatabaseFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideQuoteDatabaseFactory(contextProvider);
  }

  public static QuoteDatabase provideQuoteDatabase(Context context) {
    // A null from the module fails fast with a NullPointerException rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideQuoteDatabase(context));
  }
}
