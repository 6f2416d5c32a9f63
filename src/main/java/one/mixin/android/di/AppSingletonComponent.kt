package one.mixin.android.di

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import one.mixin.android.api.NetworkModule
import one.mixin.android.api.SessionKey
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.WalletDatabase
import one.mixin.android.extension.AudioSwitchManager
import one.mixin.android.job.BaseJob
import one.mixin.android.job.BlazeMessageService
import one.mixin.android.job.BlazeMessageService_GeneratedInjector
import one.mixin.android.job.Injector
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.MyJobService
import one.mixin.android.job.MyJobService_GeneratedInjector
import one.mixin.android.job.TipCounterSyncedLiveData
import one.mixin.android.session.MissingAccountScopeException
import one.mixin.android.vo.CallState
import one.mixin.android.webrtc.GroupCallService
import one.mixin.android.webrtc.VoiceCallService
import unnamed.ChatWebSocket
import unnamed.GroupCallServiceInjector
import unnamed.Session
import unnamed.SingletonComponentBase
import unnamed.VoiceCallServiceInjector

/**
 * The application's singleton component with the bindings that are in the build so far. The full
 * one, BaseJobInjector, stays out until its DAO and repository types are written; this one offers
 * the same injections (SingletonComponentBase) for the members that Injector and BaseJob declare:
 * the job manager (binding 0), the API services, the message websocket, the application scope,
 * the TIP counter state, the call state and audio routing of the call services, the message
 * service's network state, message websocket, acknowledgements and APIs, and the
 * signed-in account's databases and their DAOs. With no account
 * signed in the databases throw MissingAccountScopeException, as the account scope does, and the
 * job queue then skips the job's injection.
 */
class AppSingletonComponent(private val app: Application) : SingletonComponentBase(), MyJobService_GeneratedInjector, VoiceCallServiceInjector,
    GroupCallServiceInjector, BlazeMessageService_GeneratedInjector {
    private val networkUtil by lazy { AppModule.provideJobNetworkUtil(app) }
    val jobManager: MixinJobManager by lazy { AppModule.provideJobManager(app, networkUtil) }

    private val retrofit by lazy { NetworkModule.retrofit(client) }
    private val client by lazy { NetworkModule.client(app) }
    private val conversationService by lazy { NetworkModule.conversationService(retrofit) }
    private val circleService by lazy { NetworkModule.circleService(retrofit) }
    private val contactApi by lazy { NetworkModule.contactApi(retrofit) }
    private val userService by lazy { NetworkModule.userApi(retrofit) }
    private val blazeMessageApi by lazy { NetworkModule.blazeMessageApi(retrofit) }
    private val accountService by lazy { NetworkModule.accountService(retrofit) }
    private val chatWebSocket by lazy {
        ChatWebSocket(client, authorization = { SessionKey.stored(app)?.let { "Bearer " + it.token("GET", "/", "") } })
    }
    private val applicationScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    private val tipCounterSynced by lazy { TipCounterSyncedLiveData() }
    private val callState by lazy { CallState() }
    private val audioSwitch by lazy { AudioSwitchManager(app) }

    /** The app's databases, while an account is signed in (none: MissingAccountScopeException). */
    private fun mixinDatabase(): MixinDatabase {
        Session.getAccountId() ?: throw MissingAccountScopeException()
        return MixinDatabase.getDatabase(app)
    }

    private fun walletDatabase(): WalletDatabase {
        Session.getAccountId() ?: throw MissingAccountScopeException()
        return WalletDatabase.getDatabase(app)
    }

    override fun inject(service: MyJobService) {
        service.jobManager = jobManager
    }

    override fun inject(service: BlazeMessageService) {
        service.networkUtil = networkUtil
        service.webSocket = chatWebSocket
        service.jobManager = jobManager
        service.callState = callState
        service.messageService = blazeMessageApi
        service.conversationService = conversationService
        service.circleService = circleService
    }

    override fun injectVoiceCallService(voiceCallService: VoiceCallService) {
        voiceCallService.audioSwitch = audioSwitch
        voiceCallService.jobManager = jobManager
        voiceCallService.accountService = accountService
        voiceCallService.callState = callState
    }

    override fun injectGroupCallService(groupCallService: GroupCallService) {
        groupCallService.audioSwitch = audioSwitch
        groupCallService.jobManager = jobManager
        groupCallService.accountService = accountService
        groupCallService.callState = callState
        groupCallService.chatWebSocket = chatWebSocket
        groupCallService.conversationApi = conversationService
    }

    override fun injectInjector(injector: Injector) {
        injector.jobManager = jobManager
        injector.chatWebSocket = chatWebSocket
        injector.conversationService = conversationService
        injector.applicationScope = applicationScope
        injector.database = mixinDatabase()
        injector.hyperlinkDao = mixinDatabase().hyperlinkDao()
    }

    override fun injectBaseJob(baseJob: BaseJob) {
        baseJob.jobManager = jobManager
        baseJob.conversationService = conversationService
        baseJob.userService = userService
        baseJob.contactApi = contactApi
        baseJob.blazeMessageApi = blazeMessageApi
        baseJob.accountService = accountService
        baseJob.chatWebSocket = chatWebSocket
        baseJob.tipCounterSynced = tipCounterSynced
        baseJob.applicationScope = applicationScope
        val database = mixinDatabase()
        baseJob.database = database
        baseJob.mixinDatabase = database
        baseJob.scopedProvider = database.scopedProvider()
        baseJob.chainDao = database.chainDao()
        baseJob.hyperlinkDao = database.hyperlinkDao()
        baseJob.topAssetDao = database.topAssetDao()
        baseJob.dispatchable = database.dispatchable()
        baseJob.requestInvoker = database.requestInvoker()
        baseJob.propertyDao = database.propertyDao()
        val walletDatabase = walletDatabase()
        baseJob.walletPropertyDao = walletDatabase.web3PropertyDao()
        baseJob.walletTokenDao = walletDatabase.web3TokenDao()
        baseJob.tokensExtraDao = walletDatabase.web3TokensExtraDao()
        baseJob.transactionDao = walletDatabase.web3TransactionDao()
        baseJob.walletDao = walletDatabase.web3WalletDao()
        baseJob.walletAddressDao = walletDatabase.web3AddressDao()
        baseJob.walletChainDao = walletDatabase.web3ChainDao()
    }
}
