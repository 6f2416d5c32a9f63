package one.mixin.android.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.CollectOwner
import unnamed.ContentMarker2
import unnamed.DaoInitializer
import androidx.room.migration.AutoMigrationSpec as DatabaseMigration2
import androidx.room.RoomOpenDelegate as DatabaseSchema
import unnamed.PerpsDatabaseOpenDelegate
import unnamed.PerpsFavoriteDao
import unnamed.PerpsMarketCategoryDao
import androidx.room.InvalidationTracker as TableInvalidationTracker
import unnamed.TransferStore

class PerpsDatabase_Impl : PerpsDatabase() {

    /**
     * Each DAO is built only on first access. Kotlin's default lazy is synchronized, so concurrent
     * callers share one instance. The index passed to DaoInitializer must match the cast in the
     * getter below.
     */
    private val _perpsPositionDao = lazy(DaoInitializer(this, 0))

    private val _perpsOrderDao = lazy(DaoInitializer(this, 1))

    private val _perpsMarketDao = lazy(DaoInitializer(this, 2))

    private val _perpsFavoriteDao = lazy(DaoInitializer(this, 3))

    private val _perpsMarketCategoryDao = lazy(DaoInitializer(this, 4))

    /**
     * If the lazy value is not a TransferStore, this cast throws ClassCastException on first
     * access.
     */
    override val perpsPositionDao: TransferStore
        get() = _perpsPositionDao.value as TransferStore

    override val perpsOrderDao: ContentMarker2
        get() = _perpsOrderDao.value as ContentMarker2

    override val perpsMarketDao: CollectOwner
        get() = _perpsMarketDao.value as CollectOwner

    override val perpsFavoriteDao: PerpsFavoriteDao
        get() = _perpsFavoriteDao.value as PerpsFavoriteDao

    override val perpsMarketCategoryDao: PerpsMarketCategoryDao
        get() = _perpsMarketCategoryDao.value as PerpsMarketCategoryDao

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    override fun clearAllTables() {
        super.performClear(false, "positions", "perps_orders", "markets", "favorites", "market_categories")
    }

    /**
     * Table names are passed exactly as written, so they must match the schema's table names.
     */
    override fun createInvalidationTracker(): TableInvalidationTracker =
        TableInvalidationTracker(this, mutableMapOf(), mutableMapOf(), "positions", "perps_orders", "markets", "favorites", "market_categories")

    override fun createOpenDelegate(): DatabaseSchema =
        PerpsDatabaseOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out DatabaseMigration2>> =
        mutableSetOf()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            // Every DAO maps to an empty list, in line with the empty list typeConverters returns.
            put(TransferStore::class, emptyList())
            put(ContentMarker2::class, emptyList())
            put(CollectOwner::class, emptyList())
            put(PerpsFavoriteDao::class, emptyList())
            put(PerpsMarketCategoryDao::class, emptyList())
        }

    fun getTypeConverters(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
            put(TransferStore::class, emptyList())
            put(ContentMarker2::class, emptyList())
            put(CollectOwner::class, emptyList())
            put(PerpsFavoriteDao::class, emptyList())
            put(PerpsMarketCategoryDao::class, emptyList())
        }
}
