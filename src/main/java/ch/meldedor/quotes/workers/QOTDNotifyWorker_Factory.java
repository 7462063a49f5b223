/*
 * Creates QOTDNotifyWorker objects from two kinds of input: the context and worker parameters
 * handed in with each call, and a quote API repository and notification service taken from
 * injected providers. get combines them, and newInstance is the single place that calls the worker
 * constructor.
 */
package ch.meldedor.quotes.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import ch.meldedor.quotes.repository.QuoteApiRepository;
import ch.meldedor.quotes.services.NotificationService;

import javax.inject.Provider;

public final class QOTDNotifyWorker_Factory {
  private final Provider<QuoteApiRepository> quoteApiRepositoryProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public QOTDNotifyWorker_Factory(Provider<QuoteApiRepository> quoteApiRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.quoteApiRepositoryProvider = quoteApiRepositoryProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public QOTDNotifyWorker get(Context context, WorkerParameters WorkerParams) {
    // The two providers are queried on each call, in this order, so each new worker gets whatever
    // those bindings return at that moment.
    return newInstance(context, WorkerParams, quoteApiRepositoryProvider.get(), notificationServiceProvider.get());
  }

  public static QOTDNotifyWorker_Factory create(
      Provider<QuoteApiRepository> quoteApiRepositoryProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new QOTDNotifyWorker_Factory(quoteApiRepositoryProvider, notificationServiceProvider);
  }

  public static QOTDNotifyWorker newInstance(Context context, WorkerParameters WorkerParams,
      QuoteApiRepository quoteApiRepository, NotificationService notificationService) {
    return new QOTDNotifyWorker(context, WorkerParams, quoteApiRepository, notificationService);
  }
}
