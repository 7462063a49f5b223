package ch.meldedor.quotes.repository

import ch.meldedor.quotes.StubServerTest
import ch.meldedor.quotes.TestServer
import ch.meldedor.quotes.api.QuoteApiService
import ch.meldedor.quotes.di.AppModule
import ch.meldedor.quotes.models.CreateQuoteDTO
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/** A QuoteApiRepository whose service, built like RetrofitClient's, points at a closed loopback port. */
fun deadServerRepository(): QuoteApiRepository {
    val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
    val service = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:$port/api/v1/")
        .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(QuoteApiService::class.java)
    return QuoteApiRepository(service)
}

/**
 * QuoteApiRepository as AppModule provides it, against the stub server: listing, quotes new since
 * an instant, creating, voting and QOTDs, plus failures for a 404 and for a server that is gone.
 */
class QuoteApiRepositoryTest : StubServerTest() {
    private val server get() = TestServer.server
    private val repo = AppModule.provideQuoteApiRepository()

    @Test
    fun createdQuoteIsListedAndNewSince() = runBlocking {
        val since = Instant.now().truncatedTo(ChronoUnit.MILLIS).minusMillis(1)
        val text = "Created ${UUID.randomUUID()}"
        val id = repo.createQuote(CreateQuoteDTO(text, "Api Tester", "a test")).getOrThrow().id
        assertTrue(text in server.texts())

        val all = repo.getQuotes().getOrThrow()
        assertEquals(server.texts(), all.map { it.text })
        val created = all.single { it.id == id }
        assertEquals(listOf(text, "Api Tester", "a test"), listOf(created.text, created.quotee, created.context))

        val fresh = repo.getNewQuotes(since).getOrThrow()
        assertTrue(id in fresh.map { it.id })
        assertTrue(fresh.size < all.size)
        assertEquals(all.filter { it.createdAt.toInstant() > since }.map { it.id }, fresh.map { it.id })
    }

    @Test
    fun votesChangeServerCountAndComeBack() = runBlocking {
        val id = repo.getQuotes().getOrThrow().first().id
        val before = server.votes(id)!!
        assertEquals(before + 1, repo.upVoteQuote(id).getOrThrow().votes)
        assertEquals(before + 1, server.votes(id))
        assertEquals(before, repo.downVoteQuote(id).getOrThrow().votes)
        assertEquals(before, server.votes(id))
        assertTrue(repo.upVoteQuote(Long.MAX_VALUE).isFailure)
    }

    @Test
    fun qotdsStartWithToday() = runBlocking {
        val qotds = repo.getQotds().getOrThrow()
        assertEquals(LocalDate.now(ZoneOffset.UTC).toString(), qotds.first().date)
        assertEquals(qotds.map { it.date }.sortedDescending(), qotds.map { it.date })
        assertTrue(qotds.first().quote.text in server.texts())
    }

    @Test
    fun goneServerFailsFetchesButCreateThrows() = runBlocking {
        val dead = deadServerRepository()
        assertTrue(dead.getQuotes().isFailure)
        assertTrue(dead.getQotds().isFailure)
        assertTrue(dead.upVoteQuote(1).isFailure)
        assertTrue(dead.downVoteQuote(1).isFailure)
        assertThrows(IOException::class.java) {
            runBlocking { dead.createQuote(CreateQuoteDTO("Never sent", "Nobody", null)) }
        }
        Unit
    }
}
