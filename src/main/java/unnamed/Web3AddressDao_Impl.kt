package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [Web3AddressDao] over the wallet database. */
class Web3AddressDao_Impl(private val __db: RoomDatabase) : Web3AddressDao
