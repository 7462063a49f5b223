package ch.meldedor.quotes.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ch.meldedor.quotes.database.entities.QuoteVoteEntity

@Dao
interface QuoteVoteDao {
    /**
     * Saving is keyed on quoteId, so saving again overwrites the earlier vote for that quote.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(quoteVote: QuoteVoteEntity) : Long

    @Query("SELECT * FROM quote_vote")
    suspend fun getAllVotes(): List<QuoteVoteEntity>

    /**
     * Null when the quote has no vote; at most one row can match because quoteId is the primary
     * key.
     */
    @Query("SELECT * FROM quote_vote WHERE quoteId = :quoteId")
    suspend fun getVoteFor(quoteId: Long): QuoteVoteEntity?

    /**
     * This removes the quote's vote, and a missing row changes nothing.
     */
    @Query("DELETE FROM quote_vote WHERE quoteId = :quoteId")
    suspend fun delete(quoteId: Long)
}
