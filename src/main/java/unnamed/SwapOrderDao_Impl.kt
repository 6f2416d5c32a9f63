package unnamed

import androidx.room.RoomDatabase

/** Room's implementation of [SwapOrderDao] over the wallet database. */
class SwapOrderDao_Impl(private val __db: RoomDatabase) : SwapOrderDao
