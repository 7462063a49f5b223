/*
 * Stores votes keyed by quote id through QuoteVoteDao, building QuoteVoteEntity rows on save and
 * unwrapping them on read.
 */
package ch.meldedor.quotes.repository

import ch.meldedor.quotes.database.dao.QuoteVoteDao
import ch.meldedor.quotes.database.entities.QuoteVoteEntity
import ch.meldedor.quotes.database.entities.VoteType
import javax.inject.Inject

class QuoteVoteRepository @Inject constructor(private val quoteVoteDao: QuoteVoteDao) {

    suspend fun getAllVotes() : List<QuoteVoteEntity> = quoteVoteDao.getAllVotes()
    // --- Vote Methods ---
    suspend fun getVoteFor(quoteId: Long): VoteType? {
        // Null when the dao finds no row for quoteId.
        return quoteVoteDao.getVoteFor(quoteId)?.vote
    }

    suspend fun saveVote(quoteId: Long, vote: VoteType): Long {
        return quoteVoteDao.save(
            QuoteVoteEntity(
                quoteId = quoteId,
                vote = vote
            )
        )
    }

    suspend fun removeVote(quoteId: Long) {
        quoteVoteDao.delete(quoteId)
    }
}
