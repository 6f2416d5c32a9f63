/*
 * Backs WalletDatabase with one lazily built DAO per accessor, its own table list for wiping and
 * change tracking, and its own open delegate. Each DAO is constructed with this database instance,
 * and the accessors only read the cached lazies, so repeated calls return the same object. The
 * table list given to clearAllTables matches the one given to the invalidation tracker. No
 * auto-migrations or type converter classes are declared.
 */
package one.mixin.android.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import unnamed.WalletDatabaseOpenDelegate
import unnamed.Web3WalletDao
import unnamed.Web3TokenDao
import unnamed.Web3TransactionDao
import unnamed.Web3PropertyDao
import unnamed.Web3AddressDao
import unnamed.Web3ChainDao
import unnamed.Web3TokensExtraDao
import unnamed.Web3RawTransactionDao
import unnamed.Web3InscriptionDao
import unnamed.SwapOrderDao
import unnamed.OrderDao
import unnamed.OrderDaoImpl
import unnamed.WalletOutputDao
import unnamed.WalletOutputDaoImpl
import unnamed.SafeWalletQueries
import unnamed.SafeWalletDao
import unnamed.WalletDaoImpl
import unnamed.TokenDaoImpl2
import unnamed.Web3TransactionDao_Impl
import unnamed.PropertyDaoImpl
import unnamed.AddressDaoImpl
import unnamed.Web3ChainDao_Impl
import unnamed.TokensExtraDaoImpl
import unnamed.Web3RawTransactionDao_Impl
import unnamed.Web3InscriptionDao_Impl
import unnamed.SwapOrderDao_Impl

/** Room's implementation of [WalletDatabase]: schema version 8 through [WalletDatabaseOpenDelegate]. */
class WalletDatabase_Impl : WalletDatabase() {
    // Each DAO is built on first access.
    private val _web3WalletDao: Lazy<Web3WalletDao> = lazy { WalletDaoImpl(this) }

    /**
     * Like every field here, this lambda runs on the first web3TokenDao() call. lazy's default
     * synchronized mode keeps it to one construction even when calls arrive concurrently.
     */
    private val _web3TokenDao: Lazy<Web3TokenDao> = lazy { TokenDaoImpl2(this) }

    private val _web3TransactionDao: Lazy<Web3TransactionDao> = lazy { Web3TransactionDao_Impl(this) }

    private val _web3PropertyDao: Lazy<Web3PropertyDao> = lazy { PropertyDaoImpl(this) }

    private val _web3AddressDao: Lazy<Web3AddressDao> = lazy { AddressDaoImpl(this) }

    private val _web3ChainDao: Lazy<Web3ChainDao> = lazy { Web3ChainDao_Impl(this) }

    private val _web3TokensExtraDao: Lazy<Web3TokensExtraDao> = lazy { TokensExtraDaoImpl(this) }

    private val _web3RawTransactionDao: Lazy<Web3RawTransactionDao> = lazy { Web3RawTransactionDao_Impl(this) }

    private val _web3InscriptionDao: Lazy<Web3InscriptionDao> = lazy { Web3InscriptionDao_Impl(this) }

    private val _swapOrderDao: Lazy<SwapOrderDao> = lazy { SwapOrderDao_Impl(this) }

    /**
     * Declaration order does not matter: each lazy wrapper is created during construction, but no
     * DAO is built until its accessor runs.
     */
    override fun web3WalletDao(): Web3WalletDao = _web3WalletDao.value

    override fun web3TokenDao(): Web3TokenDao = _web3TokenDao.value

    override fun web3TransactionDao(): Web3TransactionDao = _web3TransactionDao.value

    override fun web3PropertyDao(): Web3PropertyDao = _web3PropertyDao.value

    override fun web3AddressDao(): Web3AddressDao = _web3AddressDao.value

    override fun web3ChainDao(): Web3ChainDao = _web3ChainDao.value

    override fun web3TokensExtraDao(): Web3TokensExtraDao = _web3TokensExtraDao.value

    override fun web3RawTransactionDao(): Web3RawTransactionDao = _web3RawTransactionDao.value

    override fun web3InscriptionDao(): Web3InscriptionDao = _web3InscriptionDao.value

    override fun swapOrderDao(): SwapOrderDao = _swapOrderDao.value

    private val _orderDao: Lazy<OrderDao> = lazy { OrderDaoImpl(this) }

    override fun orderDao(): OrderDao = _orderDao.value

    /**
     * WalletDatabase.marker() forwards to walletOutputDao(), so both names share this
     * WalletOutputDaoImpl.
     */
    private val _walletOutputDao: Lazy<WalletOutputDao> = lazy { WalletOutputDaoImpl(this) }

    override fun walletOutputDao(): WalletOutputDao = _walletOutputDao.value

    /**
     * SafeWalletDao is the concrete class and SafeWalletQueries the exposed type, which is also
     * the key used for it in the converter map.
     */
    private val _safeWalletsDao: Lazy<SafeWalletQueries> = lazy { SafeWalletDao(this) }

    override fun safeWalletsDao(): SafeWalletQueries = _safeWalletsDao.value

    /**
     * false is Room's has-foreign-keys flag, so this wipe does no foreign-key handling, unlike
     * MixinDatabase_Impl. Keep this list identical to the invalidation tracker's, since a table
     * missing here keeps its rows after a clear.
     */
    override fun clearAllTables() {
        super.performClear(false, "tokens", "transactions", "wallets", "addresses", "tokens_extra", "chains", "raw_transactions", "properties", "orders", "safe_wallets", "outputs")
    }

    /**
     * The parameter is unused, and Room gets no auto-migrations from here.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    /**
     * The empty maps mean no shadow tables and no views. Observers of any listed table are
     * notified of writes once tracking has started in prepareOpenedDatabase.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "tokens", "transactions", "wallets", "addresses", "tokens_extra", "chains", "raw_transactions", "properties", "orders", "safe_wallets", "outputs")

    /**
     * Each call builds a new WalletDatabaseOpenDelegate, which handles creating, checking and
     * opening this file's schema.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = WalletDatabaseOpenDelegate(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    /**
     * Every entry's converter list is empty, so the builder must supply no type converters for
     * these DAO types.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap.put(Web3WalletDao::class, emptyList())
        _typeConvertersMap.put(Web3TokenDao::class, emptyList())
        _typeConvertersMap.put(Web3TransactionDao::class, emptyList())
        _typeConvertersMap.put(Web3PropertyDao::class, emptyList())
        _typeConvertersMap.put(Web3AddressDao::class, emptyList())
        _typeConvertersMap.put(Web3ChainDao::class, emptyList())
        _typeConvertersMap.put(Web3TokensExtraDao::class, emptyList())
        _typeConvertersMap.put(Web3RawTransactionDao::class, emptyList())
        _typeConvertersMap.put(Web3InscriptionDao::class, emptyList())
        _typeConvertersMap.put(SwapOrderDao::class, emptyList())
        _typeConvertersMap.put(OrderDao::class, emptyList())
        _typeConvertersMap.put(WalletOutputDao::class, emptyList())
        _typeConvertersMap.put(SafeWalletQueries::class, emptyList())
        return _typeConvertersMap
    }
}
