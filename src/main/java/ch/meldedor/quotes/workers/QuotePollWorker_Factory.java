/*
 * Creates QuotePollWorker objects from a context and worker parameters given with each call, plus
 * three injected dependencies: a quote API repository, a notification service and the user
 * preference repository. get pulls one value from each provider and hands everything to
 * newInstance, which alone calls the worker constructor.
 */
package ch.meldedor.quotes.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import ch.meldedor.quotes.repository.QuoteApiRepository;
import ch.meldedor.quotes.repository.UserPreferenceRepository;
import ch.meldedor.quotes.services.NotificationService;

import javax.inject.Provider;

public final class QuotePollWorker_Factory {
  private final Provider<QuoteApiRepository> quoteApiRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public QuotePollWorker_Factory(Provider<QuoteApiRepository> quoteApiRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    this.quoteApiRepositoryProvider = quoteApiRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
  }

  public QuotePollWorker get(Context context, WorkerParameters WorkerParams) {
    // Providers are called in argument order on every get, so each worker receives whatever the
    // three bindings yield at that moment.
    return newInstance(context, WorkerParams, quoteApiRepositoryProvider.get(), notificationServiceProvider.get(), userPreferenceRepositoryProvider.get());
  }

  public static QuotePollWorker_Factory create(
      Provider<QuoteApiRepository> quoteApiRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    return new QuotePollWorker_Factory(quoteApiRepositoryProvider, notificationServiceProvider, userPreferenceRepositoryProvider);
  }

  public static QuotePollWorker newInstance(Context context, WorkerParameters WorkerParams,
      QuoteApiRepository quoteApiRepository, NotificationService notificationService,
      UserPreferenceRepository userPreferenceRepository) {
    // Argument order must follow the worker constructor: context, parameters, quote repository,
    // notification service, then preferences.
    return new QuotePollWorker(context, WorkerParams, quoteApiRepository, notificationService, userPreferenceRepository);
  }
}
