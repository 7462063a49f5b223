/*
 * Holds a quote's text, quotee and optional context as a quote_sync row, and converts it to and
 * from CreateQuoteDTO.
 */
package ch.meldedor.quotes.database.entities

import ch.meldedor.quotes.models.CreateQuoteDTO

@androidx.room.Entity(tableName = "quote_sync")
public data class QuoteSyncEntity(
    @androidx.room.PrimaryKey(autoGenerate = true)
    public val id: Int = 0,
    public val text: String,
    public val quotee: String,
    public val context: String?,
) {
    public fun toCreateDTO(): CreateQuoteDTO = CreateQuoteDTO(text, quotee, context)

    public companion object {
        // The id stays at its default 0, so Room assigns a new key on insert.
        public fun fromCreateDTO(createQuoteDTO: CreateQuoteDTO): QuoteSyncEntity {
            return QuoteSyncEntity(
                text = createQuoteDTO.text,
                quotee = createQuoteDTO.quotee,
                context = createQuoteDTO.context,
            )
        }
    }
}
