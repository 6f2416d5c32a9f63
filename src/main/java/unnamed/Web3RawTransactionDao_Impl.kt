package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [Web3RawTransactionDao] over the wallet database. */
class Web3RawTransactionDao_Impl(private val __db: RoomDatabase) : Web3RawTransactionDao
