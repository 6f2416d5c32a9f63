package one.mixin.android.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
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
import unnamed.WalletOutputDao
import unnamed.Marker
import unnamed.SafeWalletQueries

/**
 * The web3 wallet store (tokens, transactions, wallets, addresses, tokens_extra, chains,
 * raw_transactions, properties, orders, safe_wallets, outputs), one Room database file per user
 * scope, opened by [Companion.getDatabase].
 */
abstract class WalletDatabase : RoomDatabase() {
    abstract fun web3WalletDao(): Web3WalletDao

    abstract fun web3TokenDao(): Web3TokenDao

    abstract fun web3TransactionDao(): Web3TransactionDao

    abstract fun web3PropertyDao(): Web3PropertyDao

    abstract fun web3AddressDao(): Web3AddressDao

    abstract fun web3ChainDao(): Web3ChainDao

    abstract fun web3TokensExtraDao(): Web3TokensExtraDao

    abstract fun web3RawTransactionDao(): Web3RawTransactionDao

    abstract fun web3InscriptionDao(): Web3InscriptionDao

    abstract fun swapOrderDao(): SwapOrderDao

    abstract fun safeWalletsDao(): SafeWalletQueries

    abstract fun orderDao(): OrderDao

    abstract fun walletOutputDao(): WalletOutputDao

    /** The outputs DAO under the name BaseJobInjector asks it by. */
    fun marker(): Marker = walletOutputDao()

    /** Called by the open delegate once the file is created; the tables already exist then. */
    fun onDatabaseCreated(connection: SQLiteConnection) {
    }

    /** Called by the open delegate on every open: starts table invalidation tracking. */
    fun prepareOpenedDatabase(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    companion object {
        const val DATABASE_NAME = "web3.db"

        private val instances = ScopedDatabases(DATABASE_NAME) { context, name -> Room.databaseBuilder(context, name) { WalletDatabase_Impl() }.build() }

        /** The wallet database of [scope] (a user id; "" for the default file), opened once. */
        @JvmStatic
        @JvmOverloads
        fun getDatabase(context: Context, scope: String = ""): WalletDatabase = instances[context, scope]
    }
}
