/*
 * Registers the QOTDNotifyWorker assisted factory in the worker factory map.
 */
package ch.meldedor.quotes.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface QOTDNotifyWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("ch.meldedor.quotes.workers.QOTDNotifyWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(QOTDNotifyWorker_AssistedFactory factory);
}
