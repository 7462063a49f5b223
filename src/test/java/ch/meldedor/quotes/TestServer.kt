package ch.meldedor.quotes

import org.junit.BeforeClass

/**
 * The stub quotes server from stubs/, started once on a loopback port; quotes.api.url points the
 * app's RetrofitClient at it. Created before the app, since QuoteApp reaches the server on start.
 */
object TestServer {
    val server: QuoteServer by lazy {
        QuoteServer(0).also {
            it.start()
            System.setProperty("quotes.api.url", it.baseUrl())
        }
    }
}

/**
 * Base of the tests that start the app: the stub server runs before QuoteApp's RetrofitClient
 * reads quotes.api.url.
 */
abstract class StubServerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.server
        }
    }
}
