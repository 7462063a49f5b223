/*
 * Assisted factory type that builds QuotePollWorker from a context and worker parameters.
 */
package ch.meldedor.quotes.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface QuotePollWorker_AssistedFactory extends WorkerAssistedFactory<QuotePollWorker> {
}
