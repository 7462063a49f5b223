package ch.meldedor.quotes.repository

import ch.meldedor.quotes.api.QuoteApiService
import ch.meldedor.quotes.models.CreateQuoteDTO
import ch.meldedor.quotes.models.CreateQuoteResponse
import ch.meldedor.quotes.models.QOTD
import ch.meldedor.quotes.models.Quote
import java.io.IOException
import java.time.Instant
import javax.inject.Inject
import retrofit2.Response

class QuoteApiRepository @Inject constructor(private val quoteApiService: QuoteApiService) {

    suspend fun getQuotes(): Result<List<Quote>> = fetch { quoteApiService.getQuotes() }

    /**
     * Quotes created after since, sent as ISO-8601 text.
     */
    suspend fun getNewQuotes(since: Instant): Result<List<Quote>> = fetch { quoteApiService.getQuotes(since.toString()) }

    suspend fun getQotds(): Result<List<QOTD>> = fetch { quoteApiService.getQotds() }

    /**
     * Unlike the other calls, a server that can't be reached throws here, so QuoteSyncRepository
     * keeps the quote queued.
     */
    suspend fun createQuote(quote: CreateQuoteDTO): Result<CreateQuoteResponse> = body(quoteApiService.createQuote(quote))

    suspend fun upVoteQuote(id: Long): Result<Quote> = fetch { quoteApiService.upVoteQuote(id) }

    suspend fun downVoteQuote(id: Long): Result<Quote> = fetch { quoteApiService.downVoteQuote(id) }

    /**
     * A server that can't be reached gives a failed Result instead of throwing.
     */
    private inline fun <T> fetch(call: () -> Response<T>): Result<T> = try {
        body(call())
    } catch (e: IOException) {
        Result.failure(e)
    }

    /**
     * A non-2xx answer or a missing body is a failure.
     */
    private fun <T> body(response: Response<T>): Result<T> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(IOException("HTTP ${response.code()} ${response.message()}"))
        }
    }
}
