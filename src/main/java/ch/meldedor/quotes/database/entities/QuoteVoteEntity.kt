/*
 * Holds one vote per quote, with quoteId as the primary key.
 */
package ch.meldedor.quotes.database.entities

@androidx.room.Entity(tableName = "quote_vote")
public data class QuoteVoteEntity(
    @androidx.room.PrimaryKey
    public val quoteId: Long,
    public val vote: VoteType,
)
