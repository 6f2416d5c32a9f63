/*
 * Reads and writes rows of the identities table through the RoomDatabase passed in. Each read
 * prepares its SQL on a connection from performBlocking, maps the first row into an Identity
 * column by column, and closes the statement in a finally block. Writes go through adapters that
 * init builds once and keeps. insertSuspend replaces rows that conflict, insert skips them, and
 * update hands the work to IdentityUpdateJob. The delete and update adapters are reachable from
 * other code through the companion and getUpdateAdapterOfIdentity.
 */
package one.mixin.android.crypto.db

import androidx.room.EntityDeleteOrUpdateAdapter as EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertAdapter as EntityInsertionAdapter
import androidx.room.EntityUpsertAdapter as EntityUpsertionAdapter
import androidx.room.util.performSuspending
import unnamed.Identity
import unnamed.IdentityDao
import unnamed.IdentityUpdateJob
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

@Suppress("UNCHECKED_CAST")
public class IdentityDaoImpl(
  __db: RoomDatabase,
) : IdentityDao {
  /**
   * Every query and adapter call in this DAO runs on connections taken from this database.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR REPLACE adapter. insertSuspend uses it, and the companion exposes it, so a
   * conflicting row is overwritten.
   */
  private val __insertAdapterOfIdentity: EntityInsertionAdapter<Identity>

  /**
   * INSERT OR IGNORE adapter used by insert. A row that conflicts is left as it is and no error is
   * raised.
   */
  private val __insertAdapterOfIdentity_1: EntityInsertionAdapter<Identity>

  /**
   * Deletes by _id. The delete(address) method below uses its own SQL instead, so the two remove
   * rows by different keys.
   */
  private val __deleteAdapterOfIdentity: EntityDeletionOrUpdateAdapter<Identity>

  private val __updateAdapterOfIdentity: EntityDeletionOrUpdateAdapter<Identity>

  private val __upsertAdapterOfIdentity: EntityUpsertionAdapter<Identity>

  /**
   * Runs suspending, on a writable connection, inside one transaction, so all the given identities
   * are written together.
   */
  public override suspend fun insertSuspend(vararg identity: Identity): Unit = performSuspending(__db, false, true) {
    _connection: SQLiteConnection ->
    this@IdentityDaoImpl.__insertAdapterOfIdentity.insert(_connection, identity)
  }

  public override fun getDefault(): Identity? {
    // The default identity is the row whose address is the literal '-1'.
    val _sql: String = "SELECT * FROM identities WHERE address = '-1'"
    // The arguments mean read-only and in a transaction. The block's result is cast back to
    // Identity? because it may be null.
    return performBlocking(__db, true, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name and a missing one throws, so renaming a column in identities
        // breaks this read at run time.
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfRegistrationId: Int = getColumnIndexOrThrow(_stmt, "registration_id")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "public_key")
        val _columnIndexOfPrivateKey: Int = getColumnIndexOrThrow(_stmt, "private_key")
        val _columnIndexOfNextPrekeyId: Int = getColumnIndexOrThrow(_stmt, "next_prekey_id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: Identity?
        if (_stmt.step()) {
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpRegistrationId: Int?
          if (_stmt.isNull(_columnIndexOfRegistrationId)) {
            _tmpRegistrationId = null
          } else {
            // registration_id is read as a Long and narrowed with toInt. A stored value outside
            // the Int range would wrap.
            _tmpRegistrationId = _stmt.getLong(_columnIndexOfRegistrationId).toInt()
          }
          val _tmpPublicKey: ByteArray
          _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          val _tmpPrivateKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPrivateKey)) {
            _tmpPrivateKey = null
          } else {
            _tmpPrivateKey = _stmt.getBlob(_columnIndexOfPrivateKey)
          }
          val _tmpNextPrekeyId: Long?
          if (_stmt.isNull(_columnIndexOfNextPrekeyId)) {
            _tmpNextPrekeyId = null
          } else {
            _tmpNextPrekeyId = _stmt.getLong(_columnIndexOfNextPrekeyId)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpId: Int
          // _id is read as a Long and narrowed to Int, the same as the Identity.id field that the
          // adapters bind back with toLong.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result = Identity(_tmpAddress,_tmpRegistrationId,_tmpPublicKey,_tmpPrivateKey,_tmpNextPrekeyId,_tmpTimestamp,_tmpId)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    } as Identity?
  }

  /**
   * Removes every row with this address, not one chosen by _id. An address with no rows is a
   * no-op.
   */
  public override fun delete(address: String) {
    val _sql: String = "DELETE FROM identities WHERE address = ?"
    return performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, address)
        // A single step runs the DELETE. It returns no rows, so its result is not checked.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the ignore adapter, so an identity that conflicts with an existing row is dropped
   * silently, unlike insertSuspend.
   */
  public override fun insert(vararg identity: Identity) {
    return performBlocking(__db, false, true) {
      _connection: SQLiteConnection ->
      this@IdentityDaoImpl.__insertAdapterOfIdentity_1.insert(_connection, identity)
    }
  }

  /**
   * Same row mapping as getDefault, but the address comes from the caller and null is returned
   * when nothing matches.
   */
  public override fun find(address: String): Identity? {
    val _sql: String = "SELECT * FROM identities WHERE address = ?"
    return performBlocking(__db, true, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The address is bound to the first placeholder (1-based) rather than placed into the SQL
        // text.
        _stmt.bindText(_argIndex, address)
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfRegistrationId: Int = getColumnIndexOrThrow(_stmt, "registration_id")
        val _columnIndexOfPublicKey: Int = getColumnIndexOrThrow(_stmt, "public_key")
        val _columnIndexOfPrivateKey: Int = getColumnIndexOrThrow(_stmt, "private_key")
        val _columnIndexOfNextPrekeyId: Int = getColumnIndexOrThrow(_stmt, "next_prekey_id")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _result: Identity?
        if (_stmt.step()) {
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          val _tmpRegistrationId: Int?
          if (_stmt.isNull(_columnIndexOfRegistrationId)) {
            _tmpRegistrationId = null
          } else {
            _tmpRegistrationId = _stmt.getLong(_columnIndexOfRegistrationId).toInt()
          }
          val _tmpPublicKey: ByteArray
          _tmpPublicKey = _stmt.getBlob(_columnIndexOfPublicKey)
          val _tmpPrivateKey: ByteArray?
          if (_stmt.isNull(_columnIndexOfPrivateKey)) {
            _tmpPrivateKey = null
          } else {
            _tmpPrivateKey = _stmt.getBlob(_columnIndexOfPrivateKey)
          }
          val _tmpNextPrekeyId: Long?
          if (_stmt.isNull(_columnIndexOfNextPrekeyId)) {
            _tmpNextPrekeyId = null
          } else {
            _tmpNextPrekeyId = _stmt.getLong(_columnIndexOfNextPrekeyId)
          }
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _result = Identity(_tmpAddress,_tmpRegistrationId,_tmpPublicKey,_tmpPrivateKey,_tmpNextPrekeyId,_tmpTimestamp,_tmpId)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    } as Identity?
  }

  /**
   * The adapters are created once per DAO instance and reused for every call, so their queries are
   * not rebuilt on each write.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfIdentity = IdentityInsertAdapter()
    this.__insertAdapterOfIdentity_1 = IdentityInsertIgnoreAdapter()
    this.__deleteAdapterOfIdentity = IdentityDeleteAdapter()
    this.__updateAdapterOfIdentity = IdentityUpdateAdapter()
    // The upsert adapter first tries the plain INSERT. When a unique constraint fails, it falls
    // back to the plain UPDATE keyed by _id.
    this.__upsertAdapterOfIdentity = EntityUpsertionAdapter<Identity>(IdentityUpsertInsertAdapter(), IdentityUpsertUpdateAdapter())
  }

  /**
   * Inside a writable transaction, this DAO and the identities go to IdentityUpdateJob, which is
   * then invoked with the connection. What gets written is decided there.
   */
  public override fun update(vararg identities: Identity): Unit = performBlocking(__db, false, true) {
    _connection: SQLiteConnection ->
    IdentityUpdateJob(this, identities)(_connection)
  }

  /**
   * Internal access to the update adapter, so code outside this class can reuse the same UPDATE OR
   * REPLACE statement.
   */
  internal fun getUpdateAdapterOfIdentity(): EntityDeletionOrUpdateAdapter<Identity> = __updateAdapterOfIdentity

  public companion object {
    /**
     * These read the private adapter fields of the given DAO instance, so callers share that DAO's
     * adapters instead of building new ones.
     */
    fun getInsertAdapterOfIdentity(dao: IdentityDaoImpl): EntityInsertionAdapter<Identity> = dao.__insertAdapterOfIdentity
    fun getDeleteAdapterOfIdentity(dao: IdentityDaoImpl): EntityDeletionOrUpdateAdapter<Identity> = dao.__deleteAdapterOfIdentity
  }
}
