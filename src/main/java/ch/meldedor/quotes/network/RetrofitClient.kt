package ch.meldedor.quotes.network

import ch.meldedor.quotes.api.QuoteApiService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitClient {
    private val contentType = "application/json".toMediaType()
    /**
     * Read only once, when retrofit is built, so reassigning it later has no effect. The system
     * property quotes.api.url points the app at another server.
     */
    private var BASE_URL = System.getProperty("quotes.api.url", "https://quotes.example/api/v1/")

    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()


    /**
     * Retrofit requires the base URL to end with "/", so endpoint paths resolve under api/v1/.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(Json.asConverterFactory(contentType))
        .build()


    val quoteApiService: QuoteApiService = retrofit.create(QuoteApiService::class.java)
}
