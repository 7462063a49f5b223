package ch.meldedor.quotes.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ch.meldedor.quotes.database.entities.QuoteSyncEntity

@Dao
interface QuoteSyncDao {
    /**
     * REPLACE overwrites the row with the same id, while an id of 0 gets a freshly generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuote(quote: QuoteSyncEntity): Long

    @Query("SELECT * FROM quote_sync")
    suspend fun getAllQuotes(): List<QuoteSyncEntity>

    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("DELETE FROM quote_sync WHERE id = :id")
    suspend fun deleteQuote(id: Int)
}
