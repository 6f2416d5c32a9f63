package one.mixin.android.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import unnamed.PerpsFavoriteDao
import unnamed.PerpsMarketCategoryDao
import unnamed.PerpsMarketStore
import unnamed.PerpsOrderDao
import unnamed.PerpsPositionDao

/**
 * The perps store (positions, perps_orders, markets, favorites, market_categories), one Room
 * database file per user scope, opened by [Companion.getDatabase]; Room's [PerpsDatabase_Impl]
 * builds its DAOs.
 */
abstract class PerpsDatabase : RoomDatabase() {
    abstract val perpsPositionDao: PerpsPositionDao

    abstract val perpsOrderDao: PerpsOrderDao

    abstract val perpsMarketDao: PerpsMarketStore

    abstract val perpsFavoriteDao: PerpsFavoriteDao

    abstract val perpsMarketCategoryDao: PerpsMarketCategoryDao

    /** Called by the open delegate once the file is created; the tables already exist then. */
    fun setUpConnection(connection: SQLiteConnection) {
    }

    /** Called by the open delegate on every open: starts table invalidation tracking. */
    fun prepareOpenedConnection(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    companion object {
        const val DATABASE_NAME = "perps.db"

        private val instances = ScopedDatabases(DATABASE_NAME) { context, name -> Room.databaseBuilder(context, PerpsDatabase::class.java, name).build() }

        /**
         * The perps database of [scope] (a user id; "" for the default file), opened once. Room
         * finds the generated PerpsDatabase_Impl by name.
         */
        @JvmStatic
        @JvmOverloads
        fun getDatabase(context: Context, scope: String = ""): PerpsDatabase = instances[context, scope]
    }
}
