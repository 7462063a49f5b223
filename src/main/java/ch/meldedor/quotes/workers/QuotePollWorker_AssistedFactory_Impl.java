/*
 * Implements the QuotePollWorker assisted factory by forwarding each create call, with its context
 * and worker parameters, to a QuotePollWorker_Factory that supplies the injected dependencies.
 */
package ch.meldedor.quotes.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class QuotePollWorker_AssistedFactory_Impl implements QuotePollWorker_AssistedFactory {
  private final QuotePollWorker_Factory delegateFactory;

  QuotePollWorker_AssistedFactory_Impl(QuotePollWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QuotePollWorker create(Context context, WorkerParameters WorkerParams) {
    return delegateFactory.get(context, WorkerParams);
  }

  public static Provider<QuotePollWorker_AssistedFactory> create(
      QuotePollWorker_Factory delegateFactory) {
    // Each call wraps a new instance in a provider that returns that same instance on every get.
    return InstanceFactory.create(new QuotePollWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<QuotePollWorker_AssistedFactory> createFactoryProvider(
      QuotePollWorker_Factory delegateFactory) {
    // Same as create, but typed as dagger.internal.Provider.
    return InstanceFactory.create(new QuotePollWorker_AssistedFactory_Impl(delegateFactory));
  }
}
