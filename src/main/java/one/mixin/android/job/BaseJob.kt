package one.mixin.android.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.api.MixinResponseException
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.pending.PendingDatabaseImp
import one.mixin.android.fts.FtsDatabase
import dagger.internal.Provider
import unnamed.ExtendedProvider
import unnamed.HistoryPriceDao
import unnamed.Loadable2
import unnamed.Marker
import unnamed.AppDao
import unnamed.AssetApi
import unnamed.AssetService
import unnamed.BalanceService
import unnamed.CircleService
import unnamed.ConfigurableSource
import unnamed.ContentMarker
import unnamed.EncryptedProtocol
import unnamed.ItemStoreOps
import unnamed.KeyApi
import unnamed.ListProcessor2
import unnamed.MessageDao
import unnamed.OutputApi
import unnamed.ParticipantDao
import unnamed.ParticipantSessionDao
import unnamed.PinMessageDao
import unnamed.RouteService
import unnamed.RpcApi
import unnamed.SignalProtocol
import unnamed.TipConfig
import unnamed.TipHelper
import unnamed.TokenApi
import unnamed.UserDao
import unnamed.AccountService
import unnamed.ChainDao
import unnamed.CodecMarker
import unnamed.DialogCallback
import unnamed.Dispatchable
import unnamed.ExtensibleMarker
import unnamed.HyperlinkDao
import unnamed.PropertyDao
import unnamed.RequestInvoker
import unnamed.ScopedProvider
import unnamed.SharedMarker
import unnamed.TopAssetDao
import unnamed.TrackedListener
import unnamed.Web3AddressDao
import unnamed.Web3ChainDao
import unnamed.Web3PropertyDao
import unnamed.Web3TokenDao
import unnamed.Web3TokensExtraDao
import unnamed.Web3TransactionDao
import unnamed.Web3WalletDao
import unnamed.BlazeMessageApi
import unnamed.ChatWebSocket
import unnamed.ContactApi
import unnamed.ConversationService
import unnamed.UserApi
import unnamed.MessageHistoryDao
import unnamed.ConversationExtDao
import unnamed.OutputDao
import unnamed.StickerRelationshipDao
import unnamed.AddressDao
import unnamed.MessageMentionDao
import unnamed.CircleConversationDao
import unnamed.InscriptionDao
import unnamed.MarketDao
import unnamed.MarketFavoredDao
import unnamed.MarketCoinDao
import unnamed.TokenRepository
import unnamed.RawTransactionDaoApi
import unnamed.MarketAlertDao
import unnamed.OrderDao
import unnamed.OrderRepository
import unnamed.ChatRepository
import unnamed.SessionSyncHelper

/**
 * The base of the app's jobs on the priority job queue (MixinJobManager). A job is made by its
 * caller with its own arguments; its dependencies are injected afterwards, when the queue takes
 * it, through [JobEntryPoint.inject] (the app component's injectBaseJob). A job whose injection
 * was skipped (no account scope yet) has [injectionSkipped] set. Jobs may be persisted, so the
 * injected members are transient.
 */
abstract class BaseJob(params: Params) : Job(params) {
    /** Set when the injection was skipped: the job then runs without its dependencies. */
    @Transient
    var injectionSkipped = false

    @Transient
    lateinit var jobManager: MixinJobManager

    @Transient
    lateinit var conversationService: ConversationService

    @Transient
    lateinit var contactApi: ContactApi

    @Transient
    lateinit var blazeMessageApi: BlazeMessageApi

    @Transient
    lateinit var accountService: AccountService

    @Transient
    lateinit var chatWebSocket: ChatWebSocket

    @Transient
    lateinit var database: MixinDatabase

    @Transient
    lateinit var mixinDatabase: MixinDatabase

    @Transient
    lateinit var scopedProvider: ScopedProvider

    @Transient
    lateinit var extensibleMarker: ExtensibleMarker

    @Transient
    lateinit var chainDao: ChainDao

    @Transient
    lateinit var hyperlinkDao: HyperlinkDao

    @Transient
    lateinit var topAssetDao: TopAssetDao

    @Transient
    lateinit var dispatchable: Dispatchable

    @Transient
    lateinit var circleDao: CodecMarker

    @Transient
    lateinit var transcriptMessageDao: TrackedListener

    @Transient
    lateinit var requestInvoker: RequestInvoker

    @Transient
    lateinit var remoteMessageStatusDao: SharedMarker

    @Transient
    lateinit var expiredMessageDao: DialogCallback

    @Transient
    lateinit var propertyDao: PropertyDao

    @Transient
    lateinit var walletPropertyDao: Web3PropertyDao

    @Transient
    lateinit var walletTokenDao: Web3TokenDao

    @Transient
    lateinit var tokensExtraDao: Web3TokensExtraDao

    @Transient
    lateinit var transactionDao: Web3TransactionDao

    @Transient
    lateinit var walletDao: Web3WalletDao

    @Transient
    lateinit var walletAddressDao: Web3AddressDao

    @Transient
    lateinit var walletChainDao: Web3ChainDao

    @Transient
    lateinit var tipCounterSynced: TipCounterSyncedLiveData

    @Transient
    lateinit var applicationScope: CoroutineScope

    @Transient
    lateinit var ftsDatabase: FtsDatabase

    @Transient
    lateinit var pendingDatabase: PendingDatabaseImp

    @Transient
    lateinit var userApi: UserApi

    @Transient
    lateinit var keyApi: KeyApi

    @Transient
    lateinit var assetApi: AssetApi

    @Transient
    lateinit var repository2: AssetService

    @Transient
    lateinit var routeService: RouteService

    @Transient
    lateinit var circleService: CircleService

    @Transient
    lateinit var outputApi: OutputApi

    @Transient
    lateinit var resultHolder: RpcApi

    @Transient
    lateinit var messageDao: MessageDao

    @Transient
    lateinit var userDao: UserDao

    @Transient
    lateinit var conversationDao: ConfigurableSource

    @Transient
    lateinit var participantDao: ParticipantDao

    @Transient
    lateinit var participantSessionDao: ParticipantSessionDao

    @Transient
    lateinit var tokenDao: TokenApi

    @Transient
    lateinit var balanceService: BalanceService

    @Transient
    lateinit var stickerDao: ContentMarker

    @Transient
    lateinit var itemStoreOps: ItemStoreOps

    @Transient
    lateinit var appDao: AppDao

    @Transient
    lateinit var pinMessageDao: PinMessageDao

    @Transient
    lateinit var safeSnapshotDao: ListProcessor2

    @Transient
    lateinit var signalProtocol: SignalProtocol

    @Transient
    lateinit var encryptedProtocol: EncryptedProtocol

    @Transient
    lateinit var tipHelper: TipHelper

    @Transient
    lateinit var tipConfig: TipConfig

    @Transient
    lateinit var historyPriceDao: HistoryPriceDao

    @Transient
    lateinit var loadable: Loadable2

    @Transient
    lateinit var extendedProvider: ExtendedProvider

    @Transient
    lateinit var marker: Marker

    @Transient
    lateinit var messageHistoryDao: MessageHistoryDao

    @Transient
    lateinit var conversationExtDao: ConversationExtDao

    @Transient
    lateinit var outputDao: OutputDao

    @Transient
    lateinit var stickerRelationshipDao: StickerRelationshipDao

    @Transient
    lateinit var addressDao: AddressDao

    @Transient
    lateinit var messageMentionDao: MessageMentionDao

    @Transient
    lateinit var circleConversationDao: CircleConversationDao

    @Transient
    lateinit var inscriptionDao: InscriptionDao

    @Transient
    lateinit var marketDao: MarketDao

    @Transient
    lateinit var marketFavoredDao: MarketFavoredDao

    @Transient
    lateinit var marketCoinDao: MarketCoinDao

    /** The perps positions over the market API (the singleton component's token repository, id 69). */
    @Transient
    lateinit var perpsMarketRepository: TokenRepository

    @Transient
    lateinit var contextualContinuation: RawTransactionDaoApi

    @Transient
    lateinit var marketAlertDao: MarketAlertDao

    @Transient
    lateinit var orderDao: OrderDao

    @Transient
    lateinit var orderRepository: OrderRepository

    @Transient
    lateinit var chatRepository: ChatRepository

    @Transient
    lateinit var sessionSyncHelper: SessionSyncHelper

    /** The singleton's provider of binding 28 itself: nothing is resolved from it at injection. */
    @Transient
    lateinit var lazyProvider: Provider<*>

    /** The jobs' default: nothing to do when queued. */
    override fun onAdded() {
    }

    /** The jobs' default: nothing to undo when cancelled. */
    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    /**
     * The jobs' default: a network failure (IOException), or an error answer that asks to be tried
     * later (too many requests, 429, or a server error, 5xx), runs the job again after a delay that
     * doubles with each run (1 s, 2 s, 4 s, ...; the job's group waits as well, so a conversation's
     * sends keep their order); any other error cancels it.
     */
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        if (throwable is IOException || (throwable as? MixinResponseException)?.retryable == true) RetryConstraint.createExponentialBackoff(runCount, 1000).apply { setApplyNewDelayToGroup(true) } else RetryConstraint.CANCEL

    /** What the app component offers the job queue to fill a job's dependencies. */
    interface JobEntryPoint {
        fun inject(job: BaseJob)
    }
}
