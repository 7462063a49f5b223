/*
 * Lets kotlinx.serialization carry OffsetDateTime as a plain string, with toString on the way out
 * and parse on the way in.
 */
package ch.meldedor.quotes.models

import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes OffsetDateTime as ISO-8601 text, e.g. "2024-05-01T12:30:00+02:00".
 */
object OffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OffsetDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        encoder.encodeString(value.toString())
    }

    /**
     * parse throws DateTimeParseException on text that lacks an offset or is malformed, which
     * fails decoding of the enclosing object.
     */
    override fun deserialize(decoder: Decoder): OffsetDateTime = OffsetDateTime.parse(decoder.decodeString())
}
