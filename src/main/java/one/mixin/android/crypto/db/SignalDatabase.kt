package one.mixin.android.crypto.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import unnamed.IdentityDao
import unnamed.PreKeyDao
import unnamed.RatchetSenderKeyDao
import unnamed.SenderKeyDao
import unnamed.SessionDao
import unnamed.SignedPreKeyDao

/**
 * The Signal protocol store (identities, pre-keys, signed pre-keys, sessions, sender keys and
 * ratchet sender keys), one Room database per process, opened by [Companion.getDatabase].
 */
abstract class SignalDatabase : RoomDatabase() {
    abstract fun getSenderKeyDao(): SenderKeyDao

    abstract fun getIdentityDao(): IdentityDao

    abstract fun getPreKeyDao(): PreKeyDao

    abstract fun getSignedPreKeyDao(): SignedPreKeyDao

    abstract fun getSessionDao(): SessionDao

    abstract fun getRatchetSenderKeyDao(): RatchetSenderKeyDao

    fun identityDao(): IdentityDao = getIdentityDao()

    fun preKeyDao(): PreKeyDao = getPreKeyDao()

    fun signedPreKeyDao(): SignedPreKeyDao = getSignedPreKeyDao()

    fun ratchetSenderKeyDao(): RatchetSenderKeyDao = getRatchetSenderKeyDao()

    /** Called by the open delegate when a connection opens: starts table invalidation tracking. */
    fun prepareOpenedConnection(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    companion object {
        const val DATABASE_NAME = "signal.db"

        @Volatile
        private var instance: SignalDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): SignalDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, DATABASE_NAME) { SignalDatabase_Impl() }
                    .build()
                    .also { instance = it }
            }
    }
}
