/*
 * Implements SessionDao by running SQL on the sessions table through the given RoomDatabase. Each
 * write adapter supplies its SQL text and binds a Session's fields to the placeholders, and Room
 * runs that statement once per entity passed in. Each read prepares a SELECT, looks up column
 * indexes by name and builds Session objects row by row. Every method except
 * getSessionsOfDeviceOne blocks the calling thread and runs inside a transaction, and every
 * statement prepared here is closed in a finally block.
 */
package one.mixin.android.crypto.db

import one.mixin.android.crypto.vo.Session
import unnamed.SessionDao
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.performBlocking

/**
 * All queries and adapters run against db, which is the only state this class shares between
 * calls.
 */
public class SessionDaoImpl(
  private val `db`: RoomDatabase,
) : SessionDao {
  /**
   * Backs insert and insertList, so inserting a Session that clashes with an existing row
   * overwrites that row.
   */
  private val insertOrReplaceAdapter: EntityInsertAdapter<Session> = InsertOrReplaceSessionAdapter()

  /**
   * Held alongside the other adapters; its ignore-on-conflict insert is not called by any method
   * in this class.
   */
  private val insertOrIgnoreAdapter: EntityInsertAdapter<Session> = InsertOrIgnoreSessionAdapter()

  /**
   * Used by delete; it matches rows only by the entity's id.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<Session> = DeleteSessionAdapter()

  /**
   * Its update deletes any other row that the new values would clash with.
   */
  private val updateOrReplaceAdapter: EntityDeleteOrUpdateAdapter<Session> = UpdateOrReplaceSessionAdapter()

  // Pairs a plain insert with an update of the same row for upserts.
  private val upsertAdapter: EntityUpsertAdapter<Session> = EntityUpsertAdapter<Session>(InsertSessionAdapter(),
      UpdateSessionAdapter())

  /**
   * Runs as a writable transaction (read-only false, in-transaction true), so the whole vararg
   * batch is committed together or rolled back together.
   */
  public override fun insert(vararg sessions: Session): Unit = performBlocking(db,
      false, true) { _connection ->
    insertOrReplaceAdapter.insert(_connection, sessions)
  }

  /**
   * Same behaviour as insert, taking a List instead of varargs; an empty list writes nothing.
   */
  public override fun insertList(sessions: List<Session>): Unit = performBlocking(db,
      false, true) { _connection ->
    insertOrReplaceAdapter.insert(_connection, sessions)
  }

  /**
   * handleMultiple runs the DELETE once per Session; the affected-row count it returns is
   * discarded, and a Session whose id matches no row changes nothing.
   */
  public override fun delete(vararg sessions: Session): Unit = performBlocking(db, false,
      true) { _connection ->
    deleteAdapter.handleMultiple(_connection, sessions)
  }

  /**
   * Returns every stored session whose device is 1, or an empty list if there are none.
   */
  public override suspend fun getSessionsOfDeviceOne(): List<Session> {
    val _sql: String = "SELECT * FROM sessions WHERE device = 1"
    // This is the only read that suspends instead of blocking, and it runs read-only without
    // opening a transaction.
    return performSuspending(db, true, false) { _connection ->
      val _statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_statement, "address")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_statement, "device")
        val _columnIndexOfRecord: Int = getColumnIndexOrThrow(_statement, "record")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_statement, "timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "_id")
        val _result: MutableList<Session> = mutableListOf()
        // step() advances one row per call and returns false once the rows run out, so a query
        // with no matches yields an empty list.
        while (_statement.step()) {
          val _item: Session
          val _tmpAddress: String
          _tmpAddress = _statement.getText(_columnIndexOfAddress)
          val _tmpDevice: Int
          _tmpDevice = _statement.getLong(_columnIndexOfDevice).toInt()
          val _tmpRecord: ByteArray
          _tmpRecord = _statement.getBlob(_columnIndexOfRecord)
          val _tmpTimestamp: Long
          _tmpTimestamp = _statement.getLong(_columnIndexOfTimestamp)
          // The constructor takes only address, device, record and timestamp, so id is read
          // separately and assigned after the object is built.
          _item = Session(_tmpAddress,_tmpDevice,_tmpRecord,_tmpTimestamp)
          val _tmpId: Int
          _tmpId = _statement.getLong(_columnIndexOfId).toInt()
          _item.id = _tmpId
          _result.add(_item)
        }
        _result
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * Returns all sessions stored for one address, across every device.
   */
  public override fun getSessions(address: String): List<Session> {
    val _sql: String = "SELECT * FROM sessions WHERE address = ?"
    // Blocks the caller and runs read-only inside a transaction, unlike the suspending
    // getSessionsOfDeviceOne.
    return performBlocking(db, true, true) { _connection ->
      val _statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _statement.bindText(_argIndex, address)
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_statement, "address")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_statement, "device")
        val _columnIndexOfRecord: Int = getColumnIndexOrThrow(_statement, "record")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_statement, "timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "_id")
        val _result: MutableList<Session> = mutableListOf()
        // Each matching row becomes one Session, with id set after construction as in
        // getSessionsOfDeviceOne.
        while (_statement.step()) {
          val _item: Session
          val _tmpAddress: String
          _tmpAddress = _statement.getText(_columnIndexOfAddress)
          val _tmpDevice: Int
          _tmpDevice = _statement.getLong(_columnIndexOfDevice).toInt()
          val _tmpRecord: ByteArray
          _tmpRecord = _statement.getBlob(_columnIndexOfRecord)
          val _tmpTimestamp: Long
          _tmpTimestamp = _statement.getLong(_columnIndexOfTimestamp)
          _item = Session(_tmpAddress,_tmpDevice,_tmpRecord,_tmpTimestamp)
          val _tmpId: Int
          _tmpId = _statement.getLong(_columnIndexOfId).toInt()
          _item.id = _tmpId
          _result.add(_item)
        }
        _result
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * Removes every row for the address in one statement, whatever its device; an address with no
   * rows changes nothing.
   */
  public override fun deleteSession(address: String): Unit = performBlocking(db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM sessions WHERE address = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, address)
      // A DELETE returns no rows, so a single step() executes the whole statement.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up the session for one address and device pair, returning null when no row matches.
   */
  public override fun getSession(device: Int, address: String): Session? {
    val _sql: String = "SELECT * FROM sessions WHERE address = ? AND device = ?"
    return performBlocking(db, true, true) { _connection ->
      val _statement: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _statement.bindText(_argIndex, address)
        _argIndex = 2
        _statement.bindLong(_argIndex, device.toLong())
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_statement, "address")
        val _columnIndexOfDevice: Int = getColumnIndexOrThrow(_statement, "device")
        val _columnIndexOfRecord: Int = getColumnIndexOrThrow(_statement, "record")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_statement, "timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "_id")
        val _result: Session?
        if (_statement.step()) {
          val _tmpAddress: String
          _tmpAddress = _statement.getText(_columnIndexOfAddress)
          val _tmpDevice: Int
          _tmpDevice = _statement.getLong(_columnIndexOfDevice).toInt()
          val _tmpRecord: ByteArray
          _tmpRecord = _statement.getBlob(_columnIndexOfRecord)
          val _tmpTimestamp: Long
          _tmpTimestamp = _statement.getLong(_columnIndexOfTimestamp)
          _result = Session(_tmpAddress,_tmpDevice,_tmpRecord,_tmpTimestamp)
          val _tmpId: Int
          _tmpId = _statement.getLong(_columnIndexOfId).toInt()
          _result.id = _tmpId
        } else {
          _result = null
        }
        _result
      } finally {
        _statement.close()
      }
    }
  }

  /**
   * Exposes the private upsertAdapter of a given dao instance.
   */
  public companion object {
    fun getUpsertAdapter(dao: SessionDaoImpl): EntityUpsertAdapter<Session> = dao.upsertAdapter
  }
}
