/*
 * Implements QuoteDatabase for Room: it supplies the open delegate that creates, drops and
 * validates the quote_sync and quote_vote tables, an invalidation tracker over both tables, and
 * one lazily built DAO of each kind. The open delegate checks the schema when the database is
 * opened, and onValidateSchema reports the first table whose on-disk layout differs from the
 * expected columns. Both DAOs receive this instance; QuoteSyncDao_Impl runs its statements through
 * it.
 */
package ch.meldedor.quotes.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import ch.meldedor.quotes.database.dao.QuoteSyncDao
import ch.meldedor.quotes.database.dao.QuoteSyncDao_Impl
import ch.meldedor.quotes.database.dao.QuoteVoteDao
import ch.meldedor.quotes.database.dao.QuoteVoteDao_Impl
import kotlin.reflect.KClass

@Suppress("CLASS_OVERRIDES_PRIVATE_API", "DEPRECATION", "REDUNDANT_VISIBILITY_MODIFIER")
public class QuoteDatabase_Impl : QuoteDatabase() {
  /**
   * The DAO is built on the first quoteSyncDao call, and every later call returns that same
   * instance.
   */
  private val _quoteSyncDao: Lazy<QuoteSyncDao> = lazy {
    QuoteSyncDao_Impl(this)
  }

  private val _quoteVoteDao: Lazy<QuoteVoteDao> = lazy {
    QuoteVoteDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database version; the first string is the value that createAllTables
    // writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "9d5fe2dc033048c1b1fc8038c3ac5939", "6aa36fa35332034c78db973f20b67375") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // context is the only nullable column in either table, and AUTOINCREMENT gives an inserted
        // row a new id when its id is bound as NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quote_sync` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `quotee` TEXT NOT NULL, `context` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `quote_vote` (`quoteId` INTEGER NOT NULL, `vote` TEXT NOT NULL, PRIMARY KEY(`quoteId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row in room_master_table even if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d5fe2dc033048c1b1fc8038c3ac5939')")
      }

      // Only the two entity tables are dropped; room_master_table stays.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `quote_sync`")
        connection.execSQL("DROP TABLE IF EXISTS `quote_vote`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Tracking must be set up on each opened connection so that writes to quote_sync or
        // quote_vote can notify observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsQuoteSync: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, type, not-null flag, primary key position, default value and
        // origin, so id is a NOT NULL INTEGER at key position 1.
        _columnsQuoteSync.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuoteSync.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuoteSync.put("quotee", TableInfo.Column("quotee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuoteSync.put("context", TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuoteSync: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuoteSync: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQuoteSync: TableInfo = TableInfo("quote_sync", _columnsQuoteSync, _foreignKeysQuoteSync, _indicesQuoteSync)
        val _existingQuoteSync: TableInfo = TableInfo.read(connection, "quote_sync")
        // Any difference in columns, foreign keys or indices fails validation with both layouts in
        // the message, and quote_vote is then not checked.
        if (!_infoQuoteSync.equals(_existingQuoteSync)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |quote_sync(ch.meldedor.quotes.database.entities.QuoteSyncEntity).
              | Expected:
              |""".trimMargin() + _infoQuoteSync + """
              |
              | Found:
              |""".trimMargin() + _existingQuoteSync)
        }
        val _columnsQuoteVote: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQuoteVote.put("quoteId", TableInfo.Column("quoteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuoteVote.put("vote", TableInfo.Column("vote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuoteVote: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuoteVote: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQuoteVote: TableInfo = TableInfo("quote_vote", _columnsQuoteVote, _foreignKeysQuoteVote, _indicesQuoteVote)
        val _existingQuoteVote: TableInfo = TableInfo.read(connection, "quote_vote")
        if (!_infoQuoteVote.equals(_existingQuoteVote)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |quote_vote(ch.meldedor.quotes.database.entities.QuoteVoteEntity).
              | Expected:
              |""".trimMargin() + _infoQuoteVote + """
              |
              | Found:
              |""".trimMargin() + _existingQuoteVote)
        }
        // Validation succeeds only when both tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Both table names are registered, so a write to either table invalidates observers; the maps
    // are empty because there are no shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "quote_sync", "quote_vote")
  }

  public override fun clearAllTables() {
    // Empties both tables.
    super.performClear(false, "quote_sync", "quote_vote")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO class is mapped to the converter classes it requires; QuoteSyncDao_Impl returns an
    // empty list.
    _typeConvertersMap.put(QuoteSyncDao::class, QuoteSyncDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(QuoteVoteDao::class, QuoteVoteDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // No auto-migration specs exist, so the set stays empty.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // No auto-migrations are defined for version 1.
    return _autoMigrations
  }

  public override fun quoteSyncDao(): QuoteSyncDao = _quoteSyncDao.value

  public override fun quoteVoteDao(): QuoteVoteDao = _quoteVoteDao.value
}
