package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [Web3TransactionDao] over the wallet database. */
class Web3TransactionDao_Impl(private val __db: RoomDatabase) : Web3TransactionDao
