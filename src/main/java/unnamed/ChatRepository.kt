package unnamed

import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.job.MixinJobManager

/**
 * The wallet's token repository as the singleton component builds it for each job
 * (BaseJobInjector.chatRepository): the Mixin and wallet databases whole, the API services it
 * calls, and the DAOs it reads and writes (the Mixin database's up to [contextualContinuation],
 * the wallet database's from [orderDao] on). Its operations join here as their callers come into
 * the build.
 */
class ChatRepository(
    val database: MixinDatabase,
    val walletDatabase: WalletDatabase,
    val assetApi: AssetApi,
    val assetService: AssetService,
    val outputApi: OutputApi,
    val userApi: UserApi,
    val rpcApi: RpcApi,
    val tokenDao: TokenApi,
    val extensibleMarker: ExtensibleMarker,
    val safeSnapshotDao: ListProcessor2,
    val addressDao: AddressDao,
    val routeService: RouteService,
    val topAssetDao: TopAssetDao,
    val traceDao: MediaCallback,
    val chainDao: ChainDao,
    val assetSource: AssetSource,
    val inscriptionDao: InscriptionDao,
    val propertyDao: PropertyDao,
    val userDao: UserDao,
    val marketDao: MarketDao,
    val marketAlertDao: MarketAlertDao,
    val historyPriceDao: HistoryPriceDao,
    val loadable: Loadable2,
    val extendedProvider: ExtendedProvider,
    val marketFavoredDao: MarketFavoredDao,
    val marketCoinDao: MarketCoinDao,
    val marketCategoryDao: MarketCategoryDao,
    val contextualContinuation: RawTransactionDaoApi,
    val orderDao: OrderDao,
    val walletTokenDao: Web3TokenDao,
    val marker: Marker,
    val rawTransactionDao: Web3RawTransactionDao,
    val walletPropertyDao: Web3PropertyDao,
    val walletDao: Web3WalletDao,
    val jobManager: MixinJobManager,
    val transactionDao: Web3TransactionDao,
)
