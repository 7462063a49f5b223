/*
 * Turns a flow of instants into display text by passing each collection of the source through a
 * RelativeTimeCollector.
 */
package ch.meldedor.quotes.viewmodel

import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastQuoteCheckFlow(val flow: Flow<Instant>): Flow<String>{
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(RelativeTimeCollector(collector))
    }

}
