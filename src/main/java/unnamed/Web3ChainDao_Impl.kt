package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [Web3ChainDao] over the wallet database. */
class Web3ChainDao_Impl(private val __db: RoomDatabase) : Web3ChainDao
