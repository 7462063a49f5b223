/*
 * Queues quotes locally for later upload: saveQuoteForSync stores a CreateQuoteDTO as a row, and
 * syncQuotes sends each stored row through QuoteApiRepository and then deletes it.
 */
package ch.meldedor.quotes.repository

import ch.meldedor.quotes.database.dao.QuoteSyncDao
import ch.meldedor.quotes.database.entities.QuoteSyncEntity
import ch.meldedor.quotes.models.CreateQuoteDTO
import javax.inject.Inject

class QuoteSyncRepository @Inject constructor(
    private val quoteSyncDao: QuoteSyncDao,
    private val quoteApiRepository: QuoteApiRepository
) {
    suspend fun getAllQuotes(): List<QuoteSyncEntity> {
        return quoteSyncDao.getAllQuotes()
    }

    suspend fun saveQuoteForSync(quote: CreateQuoteDTO): Result<Long> {
        val entity = QuoteSyncEntity.fromCreateDTO(quote)
        val result = quoteSyncDao.insertQuote(entity)

        // Ids above zero count as stored; zero or a negative value returns a failure Result rather
        // than throwing.
        return if (result > 0) {
            Result.success(result)
        } else {
            Result.failure(Exception("Failed to save quote locally"))
        }
    }

    suspend fun deleteQuote(id: Int) {
        quoteSyncDao.deleteQuote(id)
    }

    suspend fun syncQuotes() {
        val quotes = getAllQuotes()
        for(quote in quotes) {
            val dto = quote.toCreateDTO()
            quoteApiRepository.createQuote(dto)
            // Runs only after createQuote returns, so a throw there stops the loop and keeps this
            // row and all later rows.
            deleteQuote(quote.id)
        }
    }
}
