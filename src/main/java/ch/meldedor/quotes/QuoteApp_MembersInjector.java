/*
 * Fills the five dependency fields of QuoteApp. The constructor and create store one Provider per
 * dependency. injectMembers then calls each provider's get and passes the result to a static
 * setter that assigns the field directly. Because the setters write the fields themselves, those
 * QuoteApp fields must not be private.
 */
package ch.meldedor.quotes;

import androidx.hilt.work.HiltWorkerFactory;

import ch.meldedor.quotes.repository.QuoteSyncRepository;
import ch.meldedor.quotes.repository.UserPreferenceRepository;
import ch.meldedor.quotes.services.NotificationService;
import ch.meldedor.quotes.util.NetworkConnectivityChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuoteApp_MembersInjector implements MembersInjector<QuoteApp> {
  /**
   * Providers are stored rather than instances, so get runs only when injectMembers is called.
   * Each call receives whatever the provider yields then, a new or a shared object depending on
   * its binding.
   */
  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  private final Provider<QuoteSyncRepository> quoteSyncRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public QuoteApp_MembersInjector(
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<QuoteSyncRepository> quoteSyncRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
    this.quoteSyncRepositoryProvider = quoteSyncRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Static factory that passes its five providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<QuoteApp> create(
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<QuoteSyncRepository> quoteSyncRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new QuoteApp_MembersInjector(networkConnectivityCheckerProvider, quoteSyncRepositoryProvider, notificationServiceProvider, userPreferenceRepositoryProvider, workerFactoryProvider);
  }

  /**
   * Calls each provider once per invocation, in field declaration order; if a get throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(QuoteApp instance) {
    injectNetworkConnectivityChecker(instance, networkConnectivityCheckerProvider.get());
    injectQuoteSyncRepository(instance, quoteSyncRepositoryProvider.get());
    injectNotificationService(instance, notificationServiceProvider.get());
    injectUserPreferenceRepository(instance, userPreferenceRepositoryProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * The static setters let a caller inject one field without an injector instance. Each assigns
   * its argument as given, with no null check.
   */
  public static void injectNetworkConnectivityChecker(QuoteApp instance,
      NetworkConnectivityChecker networkConnectivityChecker) {
    instance.networkConnectivityChecker = networkConnectivityChecker;
  }

  public static void injectQuoteSyncRepository(QuoteApp instance,
      QuoteSyncRepository quoteSyncRepository) {
    instance.quoteSyncRepository = quoteSyncRepository;
  }

  public static void injectNotificationService(QuoteApp instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectUserPreferenceRepository(QuoteApp instance,
      UserPreferenceRepository userPreferenceRepository) {
    instance.userPreferenceRepository = userPreferenceRepository;
  }

  public static void injectWorkerFactory(QuoteApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
