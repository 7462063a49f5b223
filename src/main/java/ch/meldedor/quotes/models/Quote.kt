/*
 * Holds one quote for JSON: createdAt uses the created_at key and OffsetDateTimeSerializer,
 * context may be absent, and only votes is mutable.
 */
package ch.meldedor.quotes.models

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Quote(
    val id: Long,
    val text: String,
    val quotee: String,
    @SerialName("created_at")
    @Serializable(OffsetDateTimeSerializer::class)
    val createdAt: OffsetDateTime,
    val context: String? = null,
    var votes: Int
)
