/*
 * Dagger module installed in the singleton component that tells Hilt how to build the connectivity
 * checker, the API repository, the Room database and the two local repositories. Only the database
 * is scoped, so each injection of the other types gets a new instance, while every repository
 * reads from the one database.
 */
package ch.meldedor.quotes.di

import android.content.Context
import androidx.room.Room
import ch.meldedor.quotes.database.QuoteDatabase
import ch.meldedor.quotes.network.RetrofitClient
import ch.meldedor.quotes.repository.QuoteApiRepository
import ch.meldedor.quotes.repository.QuoteSyncRepository
import ch.meldedor.quotes.repository.QuoteVoteRepository
import ch.meldedor.quotes.util.NetworkConnectivityChecker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    fun provideNetworkConnectivityChecker(@ApplicationContext context: Context): NetworkConnectivityChecker {
        return NetworkConnectivityChecker(context)
    }

    @Provides
    fun provideQuoteApiRepository(): QuoteApiRepository {
        // Wraps the service held by RetrofitClient rather than an injected one.
        return QuoteApiRepository(RetrofitClient.quoteApiService)
    }

    /**
     * One database per process; the repositories share it.
     */
    @Provides
    @Singleton
    fun provideQuoteDatabase(@ApplicationContext context: Context): QuoteDatabase {
        // The file name selects the stored data, so changing it opens a different, empty database.
        return Room.databaseBuilder(context, QuoteDatabase::class.java, "quote_database").build()
    }

    @Provides
    fun provideQuoteSyncRepository(database: QuoteDatabase, quoteApiRepository: QuoteApiRepository): QuoteSyncRepository {
        return QuoteSyncRepository(database.quoteSyncDao(), quoteApiRepository)
    }

    @Provides
    fun provideQuoteVoteRepository(database: QuoteDatabase): QuoteVoteRepository {
        return QuoteVoteRepository(database.quoteVoteDao())
    }
}
