/*
 * A Room database implementation for perps data that builds its five DAOs on demand and hands Room
 * the names of five tables for clearing and change tracking. Opening and creating the schema is
 * passed to PerpsDatabaseOpenDelegate. No auto-migrations and no type converters are declared. The
 * table names listed for clearing must stay in step with those given to the invalidation tracker.
 */
package one.mixin.android.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.PerpsMarketDao
import unnamed.PerpsMarketStore
import unnamed.PerpsOrderDao
import unnamed.PerpsOrderDaoImpl
import unnamed.PerpsPositionDao
import unnamed.PositionDaoImpl
import androidx.room.migration.AutoMigrationSpec as DatabaseMigration2
import androidx.room.RoomOpenDelegate as DatabaseSchema
import unnamed.PerpsDatabaseOpenDelegate
import unnamed.PerpsFavoriteDao
import unnamed.PerpsFavoriteDao_Impl
import unnamed.PerpsMarketCategoryDao
import unnamed.PerpsMarketCategoryDao_Impl
import androidx.room.InvalidationTracker as TableInvalidationTracker

class PerpsDatabase_Impl : PerpsDatabase() {

    /**
     * Each DAO is built only on first access. Kotlin's default lazy is synchronized, so concurrent
     * callers share one instance.
     */
    private val _perpsPositionDao = lazy { PositionDaoImpl(this) }

    private val _perpsOrderDao = lazy { PerpsOrderDaoImpl(this) }

    /**
     * PerpsMarketDao is built here but is exposed below only through the PerpsMarketStore type.
     */
    private val _perpsMarketDao = lazy { PerpsMarketDao(this) }

    private val _perpsFavoriteDao = lazy { PerpsFavoriteDao_Impl(this) }

    private val _perpsMarketCategoryDao = lazy { PerpsMarketCategoryDao_Impl(this) }

    /**
     * If the lazy value is not a PerpsPositionDao, this cast throws ClassCastException on first
     * access.
     */
    override val perpsPositionDao: PerpsPositionDao
        get() = _perpsPositionDao.value as PerpsPositionDao

    override val perpsOrderDao: PerpsOrderDao
        get() = _perpsOrderDao.value as PerpsOrderDao

    override val perpsMarketDao: PerpsMarketStore
        get() = _perpsMarketDao.value as PerpsMarketStore

    override val perpsFavoriteDao: PerpsFavoriteDao
        get() = _perpsFavoriteDao.value as PerpsFavoriteDao

    override val perpsMarketCategoryDao: PerpsMarketCategoryDao
        get() = _perpsMarketCategoryDao.value as PerpsMarketCategoryDao

    /**
     * Returns a new empty list, so Room gets no auto-migrations from this class.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    override fun clearAllTables() {
        // Only these five tables are emptied. A table added to the schema but not to this list
        // keeps its rows after clearAllTables.
        super.performClear(false, "positions", "perps_orders", "markets", "favorites", "market_categories")
    }

    /**
     * The two empty maps mean no shadow tables and no views. Observers hear only about changes to
     * these five table names.
     */
    override fun createInvalidationTracker(): TableInvalidationTracker =
        TableInvalidationTracker(this, mutableMapOf(), mutableMapOf(), "positions", "perps_orders", "markets", "favorites", "market_categories")

    /**
     * A new delegate is built on each call, tied to this database instance.
     */
    override fun createOpenDelegate(): DatabaseSchema =
        PerpsDatabaseOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out DatabaseMigration2>> =
        mutableSetOf()

    /**
     * Each DAO type maps to an empty list, so none of them requires a type converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(PerpsPositionDao::class, emptyList())
            put(PerpsOrderDao::class, emptyList())
            put(PerpsMarketStore::class, emptyList())
            put(PerpsFavoriteDao::class, emptyList())
            put(PerpsMarketCategoryDao::class, emptyList())
        }

    /**
     * Builds a new map with the same contents as getRequiredTypeConverterClasses on every call.
     */
    fun getTypeConverters(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(PerpsPositionDao::class, emptyList())
            put(PerpsOrderDao::class, emptyList())
            put(PerpsMarketStore::class, emptyList())
            put(PerpsFavoriteDao::class, emptyList())
            put(PerpsMarketCategoryDao::class, emptyList())
        }
}
