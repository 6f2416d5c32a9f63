package one.mixin.android.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.db.MixinDatabase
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
    lateinit var userService: UserApi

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

    /** What the app component offers the job queue to fill a job's dependencies. */
    interface JobEntryPoint {
        fun inject(job: BaseJob)
    }
}
