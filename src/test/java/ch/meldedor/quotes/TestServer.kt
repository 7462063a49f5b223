package ch.meldedor.quotes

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
