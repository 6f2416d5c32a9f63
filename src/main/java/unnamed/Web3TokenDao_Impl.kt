package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [Web3TokenDao] over the wallet database. */
class Web3TokenDao_Impl(private val __db: RoomDatabase) : Web3TokenDao
