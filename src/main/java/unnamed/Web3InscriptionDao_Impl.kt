package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [Web3InscriptionDao] over the wallet database. */
class Web3InscriptionDao_Impl(private val __db: RoomDatabase) : Web3InscriptionDao
