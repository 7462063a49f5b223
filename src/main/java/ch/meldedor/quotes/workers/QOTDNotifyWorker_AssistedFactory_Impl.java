/*
 * Implements the QOTDNotifyWorker assisted factory by forwarding each create call, with its
 * context and worker parameters, to a QOTDNotifyWorker_Factory that supplies the injected
 * dependencies.
 */
package ch.meldedor.quotes.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class QOTDNotifyWorker_AssistedFactory_Impl implements QOTDNotifyWorker_AssistedFactory {
  private final QOTDNotifyWorker_Factory delegateFactory;

  QOTDNotifyWorker_AssistedFactory_Impl(QOTDNotifyWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QOTDNotifyWorker create(Context context, WorkerParameters WorkerParams) {
    return delegateFactory.get(context, WorkerParams);
  }

  public static Provider<QOTDNotifyWorker_AssistedFactory> create(
      QOTDNotifyWorker_Factory delegateFactory) {
    // Each call wraps a new instance in a provider that returns that same instance on every get.
    return InstanceFactory.create(new QOTDNotifyWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<QOTDNotifyWorker_AssistedFactory> createFactoryProvider(
      QOTDNotifyWorker_Factory delegateFactory) {
    // Same as create, but typed as dagger.internal.Provider.
    return InstanceFactory.create(new QOTDNotifyWorker_AssistedFactory_Impl(delegateFactory));
  }
}
