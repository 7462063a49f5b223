/*
 * Implements QuoteSyncDao on the database passed in, and runs every method inside
 * performSuspending on that database. Inserts go through one adapter built in init. Reads and
 * deletes prepare a statement, bind the arguments, step it, and close it in finally, so the
 * statement is released even when a read throws.
 */
package ch.meldedor.quotes.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ch.meldedor.quotes.database.entities.QuoteSyncEntity
import kotlin.reflect.KClass

@Suppress("CLASS_OVERRIDES_PRIVATE_API", "DEPRECATION", "REDUNDANT_VISIBILITY_MODIFIER", "REMOVAL")
public class QuoteSyncDao_Impl(
  __db: RoomDatabase,
) : QuoteSyncDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfQuoteSyncEntity: EntityInsertAdapter<QuoteSyncEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfQuoteSyncEntity = object : EntityInsertAdapter<QuoteSyncEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new AUTOINCREMENT id; an
      // entity with id 5 instead replaces row 5.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `quote_sync` (`id`,`text`,`quotee`,`context`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuoteSyncEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.text)
        statement.bindText(3, entity.quotee)
        val _tmpContext: String? = entity.context
        // context may be null, so it is bound as SQL NULL rather than as text.
        if (_tmpContext == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpContext)
        }
      }
    }
  }

  /**
   * Returns the rowid of the written row, which is the newly assigned id when the entity's id was
   * 0.
   */
  public override suspend fun insertQuote(quote: QuoteSyncEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuoteSyncEntity.insertAndReturnId(_connection, quote)
  }

  public override suspend fun getAllQuotes(): List<QuoteSyncEntity> {
    val _sql: String = "SELECT * FROM quote_sync"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once, before the loop, and a missing column throws, so the
        // column order of SELECT * does not matter.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfQuotee: Int = getColumnIndexOrThrow(_stmt, "quotee")
        val _columnIndexOfContext: Int = getColumnIndexOrThrow(_stmt, "context")
        val _result: MutableList<QuoteSyncEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: QuoteSyncEntity
          val _tmpId: Int
          // The stored integer is read as a Long and narrowed to the entity's Int id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpQuotee: String
          _tmpQuotee = _stmt.getText(_columnIndexOfQuotee)
          val _tmpContext: String?
          if (_stmt.isNull(_columnIndexOfContext)) {
            _tmpContext = null
          } else {
            _tmpContext = _stmt.getText(_columnIndexOfContext)
          }
          _item = QuoteSyncEntity(_tmpId,_tmpText,_tmpQuotee,_tmpContext)
          _result.add(_item)
        }
        // An empty table yields an empty list.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteQuote(id: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM quote_sync WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      // A single step runs the delete; an id with no row deletes nothing and does not throw.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The entity needs no type converters, so the database receives an empty list for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
