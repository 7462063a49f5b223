/*
 * Supplies a NetworkConnectivityChecker by taking a Context from the injected provider and passing
 * it to AppModule's provideNetworkConnectivityChecker. get() reads the Context on each call. The
 * static helper serves callers that already hold a Context.
 */
package ch.meldedor.quotes.di;

import android.content.Context;

import ch.meldedor.quotes.util.NetworkConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideNetworkConnectivityCheckerFactory implements Factory<NetworkConnectivityChecker> {
  // Kept unresolved, so the Context is read only when get() runs.
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkConnectivityCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityChecker get() {
    return provideNetworkConnectivityChecker(contextProvider.get());
  }

  public static AppModule_ProvideNetworkConnectivityCheckerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkConnectivityCheckerFactory(contextProvider);
  }

  public static NetworkConnectivityChecker provideNetworkConnectivityChecker(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkConnectivityChecker(context));
  }
}
