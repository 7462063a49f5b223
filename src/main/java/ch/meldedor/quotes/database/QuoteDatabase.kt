/*
 * Declares the Room database of schema version 1 over the quote_sync and quote_vote tables, with
 * one accessor per DAO that QuoteDatabase_Impl overrides.
 */
package ch.meldedor.quotes.database

import androidx.room.Database
import androidx.room.RoomDatabase
import ch.meldedor.quotes.database.dao.QuoteSyncDao
import ch.meldedor.quotes.database.dao.QuoteVoteDao
import ch.meldedor.quotes.database.entities.QuoteSyncEntity
import ch.meldedor.quotes.database.entities.QuoteVoteEntity

@Database(entities = [QuoteSyncEntity::class, QuoteVoteEntity::class], version = 1, exportSchema = true)
abstract class QuoteDatabase : RoomDatabase() {
    abstract fun quoteSyncDao(): QuoteSyncDao
    abstract fun quoteVoteDao(): QuoteVoteDao
}
