/*
 * Creates a NetworkConnectivityChecker from its constructor, using a Context from the provider;
 * AppModule's provideNetworkConnectivityChecker offers a second path. Each get() reads the Context
 * and returns a new checker.
 */
package ch.meldedor.quotes.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkConnectivityChecker_Factory implements Factory<NetworkConnectivityChecker> {
  private final Provider<Context> contextProvider;

  public NetworkConnectivityChecker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityChecker get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkConnectivityChecker_Factory create(Provider<Context> contextProvider) {
    return new NetworkConnectivityChecker_Factory(contextProvider);
  }

  public static NetworkConnectivityChecker newInstance(Context context) {
    // A constructor never returns null, so this path skips the null check that the module path
    // applies.
    return new NetworkConnectivityChecker(context);
  }
}
