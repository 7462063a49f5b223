/*
 * Implements QuoteVoteDao over the quote_vote table, where each row pairs a quote id with a vote
 * stored as its enum name in text. Every method runs its SQL inside performSuspending on a
 * connection from __db. Writes run as non-read-only work in a transaction, and reads run read-only
 * without one. The insert adapter built in init binds an entity for save. The read methods look up
 * column indexes by name and turn the stored text back into VoteType through __stringToEnum.
 */
package ch.meldedor.quotes.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ch.meldedor.quotes.database.entities.QuoteVoteEntity
import ch.meldedor.quotes.database.entities.VoteType
import kotlin.reflect.KClass

@Suppress("ktlint", "detekt", "warnings")
public class QuoteVoteDao_Impl(
  __db: RoomDatabase,
) : QuoteVoteDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfQuoteVoteEntity: EntityInsertAdapter<QuoteVoteEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfQuoteVoteEntity = object : EntityInsertAdapter<QuoteVoteEntity>() {
      // Because quoteId is the primary key, saving a second vote for the same quote replaces the
      // first row, so a quote holds at most one vote.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `quote_vote` (`quoteId`,`vote`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuoteVoteEntity) {
        statement.bindLong(1, entity.quoteId)
        // The vote is bound as its name, so DOWN is written as the text "DOWN".
        val _tmp: String = __enumToString(entity.vote)
        statement.bindText(2, _tmp)
      }
    }
  }

  /**
   * Returns the row id that insertAndReturnId reports for the inserted or replaced row.
   */
  public override suspend fun save(quoteVote: QuoteVoteEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfQuoteVoteEntity.insertAndReturnId(_connection, quoteVote)
    _result
  }

  public override suspend fun getAllVotes(): List<QuoteVoteEntity> {
    val _sql: String = "SELECT * FROM quote_vote"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved once by column name before the loop, and the call throws if a
        // column is absent.
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quoteId")
        val _columnIndexOfVote: Int = getColumnIndexOrThrow(_stmt, "vote")
        val _result: MutableList<QuoteVoteEntity> = mutableListOf()
        // Each step moves to the next row until none remain, so an empty table yields an empty
        // list.
        while (_stmt.step()) {
          val _item: QuoteVoteEntity
          val _tmpQuoteId: Long
          _tmpQuoteId = _stmt.getLong(_columnIndexOfQuoteId)
          val _tmpVote: VoteType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfVote)
          // Throws IllegalArgumentException if the stored text is neither "UP" nor "DOWN".
          _tmpVote = __stringToEnum(_tmp)
          _item = QuoteVoteEntity(_tmpQuoteId,_tmpVote)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when the row conversion throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getVoteFor(quoteId: Long): QuoteVoteEntity? {
    val _sql: String = "SELECT * FROM quote_vote WHERE quoteId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, quoteId)
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quoteId")
        val _columnIndexOfVote: Int = getColumnIndexOrThrow(_stmt, "vote")
        val _result: QuoteVoteEntity?
        if (_stmt.step()) {
          val _tmpQuoteId: Long
          _tmpQuoteId = _stmt.getLong(_columnIndexOfQuoteId)
          val _tmpVote: VoteType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfVote)
          _tmpVote = __stringToEnum(_tmp)
          _result = QuoteVoteEntity(_tmpQuoteId,_tmpVote)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(quoteId: Long) {
    val _sql: String = "DELETE FROM quote_vote WHERE quoteId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, quoteId)
        // One step runs the delete; if no row matches, nothing is removed and no error is raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __enumToString(_value: VoteType): String = when (_value) {
    VoteType.UP -> "UP"
    VoteType.DOWN -> "DOWN"
  }

  /**
   * Reverses __enumToString by exact, case-sensitive match, so "up" is rejected.
   */
  private fun __stringToEnum(_value: String): VoteType = when (_value) {
    "UP" -> VoteType.UP
    "DOWN" -> VoteType.DOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * The list is empty because the enum is converted inside this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
