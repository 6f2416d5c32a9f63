package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [Web3PropertyDao] over the wallet database. */
class Web3PropertyDao_Impl(private val __db: RoomDatabase) : Web3PropertyDao
