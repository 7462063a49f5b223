/*
 * Declares the Retrofit calls to the quotes backend: listing quotes and qotd entries, creating a
 * quote, and voting a quote up or down by id. Every call suspends and returns the raw Response, so
 * callers must check the status themselves.
 */
package ch.meldedor.quotes.api

import ch.meldedor.quotes.models.CreateQuoteDTO
import ch.meldedor.quotes.models.CreateQuoteResponse
import ch.meldedor.quotes.models.QOTD
import ch.meldedor.quotes.models.Quote
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface QuoteApiService {

    /**
     * Retrofit leaves the after parameter out of the URL when it is null.
     */
    @GET("quotes")
    suspend fun getQuotes(@Query("after") after: String?): Response<List<Quote>>

    @GET("quotes")
    suspend fun getQuotes() : Response<List<Quote>>

    @GET("qotd")
    suspend fun getQotds() : Response<List<QOTD>>

    @POST("quotes")
    suspend fun createQuote(@Body quote: CreateQuoteDTO) : Response<CreateQuoteResponse>

    @POST("quotes/{id}/up")
    suspend fun upVoteQuote(@Path("id") id: Long): Response<Quote>

    @POST("quotes/{id}/down")
    suspend fun downVoteQuote(@Path("id") id: Long): Response<Quote>

}
