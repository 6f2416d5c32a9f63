package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [Web3WalletDao] over the wallet database. */
class Web3WalletDao_Impl(private val __db: RoomDatabase) : Web3WalletDao
