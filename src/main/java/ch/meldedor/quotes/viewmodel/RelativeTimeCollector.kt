/*
 * Formats each received instant as relative time text and forwards it to the wrapped collector.
 */
package ch.meldedor.quotes.viewmodel

import android.text.format.DateUtils
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

class RelativeTimeCollector(val collector: FlowCollector<String>): FlowCollector<Instant>{
    /**
     * The span is measured against the wall clock at emit time with minute granularity, so a value
     * five minutes old becomes text like "5 minutes ago".
     */
    override suspend fun emit(value: Instant) {
        // The epoch start marks that no check has happened yet
        collector.emit(
            if(value == Instant.ofEpochMilli(0)) "Never"
            else DateUtils.getRelativeTimeSpanString(value.toEpochMilli(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        )
    }

}
