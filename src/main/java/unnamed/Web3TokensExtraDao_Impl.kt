package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [Web3TokensExtraDao] over the wallet database. */
class Web3TokensExtraDao_Impl(private val __db: RoomDatabase) : Web3TokensExtraDao
