/*
 * Fills the fields of background jobs, job injectors, the message and call services and a call
 * fragment with their dependencies. Each value comes either from a provider field or from a DAO
 * fetched on demand from a database. The constructor creates every provider once and ties each one
 * to a binding through the integer id it is given, and the inject methods then call get() on those
 * providers. The Mixin, FTS, pending, perps and wallet databases are reached through the
 * CurrentUserScopeManager provider on every helper call, so DAOs, both repositories and the
 * session sync helper are built anew for each injection instead of being held. injectBaseJob is
 * the widest path and leans on the helper methods below for lookups it shares with injectInjector.
 */
package unnamed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.crypto.db.SignalDatabase;
import one.mixin.android.db.MixinDatabase;
import one.mixin.android.db.PerpsDatabase;
import one.mixin.android.db.WalletDatabase;
import one.mixin.android.db.pending.PendingDatabaseImp;
import one.mixin.android.db.pending.PendingDatabaseImp_Impl;
import one.mixin.android.fts.FtsDatabase;
import one.mixin.android.extension.AudioSwitchManager;
import one.mixin.android.job.BaseJob;
import one.mixin.android.job.BlazeMessageService;
import one.mixin.android.job.BlazeMessageService_GeneratedInjector;
import one.mixin.android.job.Injector;
import one.mixin.android.job.JobNetworkUtil;
import one.mixin.android.job.MixinJobManager;
import one.mixin.android.job.MyJobService;
import one.mixin.android.job.MyJobService_GeneratedInjector;
import one.mixin.android.job.TipCounterSyncedLiveData;
import one.mixin.android.vo.CallState;
import one.mixin.android.webrtc.GroupCallService;
import one.mixin.android.webrtc.VoiceCallService;

/**
 * Supplies dependencies to Injector and BaseJob instances by assigning their fields. Providers are
 * created once in the constructor and shared by every injection. Anything read from a database is
 * looked up again through the current user scope on each call. Every such DAO goes through
 * Preconditions.checkNotNullFromProvides before it is stored or passed on.
 */
public final class BaseJobInjector extends SingletonComponentBase implements MyJobService_GeneratedInjector,
        BlazeMessageService_GeneratedInjector, VoiceCallServiceInjector, GroupCallServiceInjector, CallFragmentInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * The same reference as this. retainedComponentBuilder hands it to ComponentBuilders.Retained.
     */
    public final BaseJobInjector self = this;
    /**
     * This is the only constructor argument. In injectInjector, provideContext(context) turns it
     * into the Context that SignalDatabase.Companion.getDatabase needs.
     */
    public final ApplicationContextModule context;
    public final Provider preferenceStoreProvider;
    /**
     * Id 1. It is read only in inject(BlazeMessageService), where its value is cast to
     * JobNetworkUtil.
     */
    public final Provider provider1;
    public final Provider jobManagerProvider;
    /**
     * Every database lookup depends on this provider. mixinDatabase(), ftsDatabase(),
     * pendingDatabase(), perpsDatabase() and walletDatabase() each call get() on it on every call,
     * and injectInjector also hands the manager itself to the injector.
     */
    public final Provider currentUserScopeManagerProvider;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider6;
    public final Provider provider10;
    public final Provider provider5;
    public final Provider conversationServiceProvider;
    public final Provider userApiProvider;
    public final Provider contactApiProvider;
    public final Provider keyApiProvider;
    public final Provider blazeMessageApiProvider;
    public final Provider assetApiProvider;
    public final Provider repository2Provider;
    public final Provider accountServiceProvider;
    public final Provider routeServiceProvider;
    public final Provider circleServiceProvider;
    public final Provider outputApiProvider;
    public final Provider resultHolderProvider;
    /**
     * These three are created directly as SingletonSwitchingProvider, so the field type matches.
     * Their values are cast to UserDao, ConfigurableSource and ParticipantDao. Unlike the DAOs
     * that the helpers fetch through mixinDatabase(), these come from their providers, so this
     * class does not route them through a new scope lookup.
     */
    public final SingletonSwitchingProvider userDaoProvider;
    public final SingletonSwitchingProvider conversationDaoProvider;
    public final SingletonSwitchingProvider participantDaoProvider;
    public final Provider applicationScopeProvider;
    public final Provider chatWebSocketProvider;
    public final SingletonSwitchingProvider balanceServiceProvider;
    /**
     * This is the one provider handed over as an object rather than through get(). injectBaseJob
     * stores the provider itself in baseJob.lazyProvider, so the job decides when, and whether, id
     * 28 is resolved.
     */
    public final SingletonSwitchingProvider lazyProvider;
    public final Provider signalProtocolProvider;
    public final Provider encryptedProtocolProvider;
    public final Provider tipConfigProvider;
    public final Provider provider32;
    public final Provider provider35;
    public final Provider provider34;
    public final Provider provider37;
    public final Provider provider38;
    public final Provider provider36;
    public final Provider tipCounterSyncedProvider;
    public final Provider tipHelperProvider;
    public final Provider safeImportSourceProvider;
    /**
     * Only injectInjector reads this. injectBaseJob assigns pendingDatabase() to the job but never
     * this DAO.
     */
    public final SingletonSwitchingProvider pendingMessagesDaoProvider;
    public final Provider provider41;
    public final Provider provider42;
    public final Provider provider43;
    public final Provider provider44;
    public final Provider provider45;
    public final Provider provider46;
    public final Provider provider47;
    public final Provider provider48;
    public final Provider provider49;
    public final Provider provider50;
    public final Provider provider51;
    public final Provider provider52;
    public final Provider provider53;
    public final Provider provider54;
    public final Provider provider55;
    public final Provider provider56;
    public final Provider provider57;
    public final Provider provider58;
    public final SingletonSwitchingProvider provider59;
    public final Provider provider60;
    public final Provider provider61;
    public final Provider provider62;
    public final Provider provider63;
    public final Provider provider64;
    public final Provider provider65;
    public final Provider provider66;
    // The call state and audio routing the services share (ids 67, 68; see the services' injections below).
    public final Provider callStateProvider;
    public final Provider audioSwitchProvider;
    /**
     * Id 69. Its value is cast to TokenRepository and stored as baseJob.perpsMarketRepository, so
     * the field name and the type do not match. Search for this provider rather than for the name.
     */
    public final Provider tokenRepositoryProvider;

    /**
     * Wires each provider field to its id. The ids do not follow field order. For example,
     * jobManagerProvider gets 0 while preferenceStoreProvider gets 2, and applicationScopeProvider
     * (26) is assigned before chatWebSocketProvider (25). A field is linked to its binding only by
     * the number passed here, so change a field and its id together and check them against the
     * cast that reads the value. A mismatched id fails at that cast as a ClassCastException.
     */
    public BaseJobInjector(ApplicationContextModule context) {
        this.context = context;
        this.preferenceStoreProvider = ProviderFactories.cached(this, 2);
        this.provider1 = ProviderFactories.cached(this, 1);
        this.jobManagerProvider = ProviderFactories.cached(this, 0);
        this.currentUserScopeManagerProvider = ProviderFactories.cached(this, 3);
        this.provider7 = ProviderFactories.cached(this, 7);
        this.provider8 = ProviderFactories.cached(this, 8);
        this.provider9 = ProviderFactories.cached(this, 9);
        this.provider6 = ProviderFactories.cached(this, 6);
        this.provider10 = ProviderFactories.cached(this, 10);
        this.provider5 = ProviderFactories.cached(this, 5);
        this.conversationServiceProvider = ProviderFactories.cached(this, 4);
        this.userApiProvider = ProviderFactories.cached(this, 11);
        this.contactApiProvider = ProviderFactories.cached(this, 12);
        this.keyApiProvider = ProviderFactories.cached(this, 13);
        this.blazeMessageApiProvider = ProviderFactories.cached(this, 14);
        this.assetApiProvider = ProviderFactories.cached(this, 15);
        this.repository2Provider = ProviderFactories.cached(this, 16);
        this.accountServiceProvider = ProviderFactories.cached(this, 17);
        this.routeServiceProvider = ProviderFactories.cached(this, 18);
        this.circleServiceProvider = ProviderFactories.cached(this, 19);
        this.outputApiProvider = ProviderFactories.cached(this, 20);
        this.resultHolderProvider = ProviderFactories.cached(this, 21);
        // Ids 22, 23, 24, 27, 28, 40 and 59 stay as bare SingletonSwitchingProvider instances, with neither
        // ProviderFactories.cached nor ScopedProviders.of around them.
        this.userDaoProvider = new SingletonSwitchingProvider(this, 22, (byte) 1);
        this.conversationDaoProvider = new SingletonSwitchingProvider(this, 23, (byte) 1);
        this.participantDaoProvider = new SingletonSwitchingProvider(this, 24, (byte) 1);
        this.applicationScopeProvider = ProviderFactories.cached(this, 26);
        this.chatWebSocketProvider = ProviderFactories.cached(this, 25);
        this.balanceServiceProvider = new SingletonSwitchingProvider(this, 27, (byte) 1);
        this.lazyProvider = new SingletonSwitchingProvider(this, 28, (byte) 1);
        this.signalProtocolProvider = ProviderFactories.cached(this, 29);
        this.encryptedProtocolProvider = ProviderFactories.cached(this, 30);
        this.tipConfigProvider = ProviderFactories.cached(this, 33);
        this.provider32 = ProviderFactories.cached(this, 32);
        this.provider35 = ProviderFactories.cached(this, 35);
        this.provider34 = ProviderFactories.cached(this, 34);
        this.provider37 = ProviderFactories.cached(this, 37);
        this.provider38 = ProviderFactories.cached(this, 38);
        this.provider36 = ProviderFactories.cached(this, 36);
        this.tipCounterSyncedProvider = ProviderFactories.cached(this, 39);
        this.tipHelperProvider = ProviderFactories.cached(this, 31);
        this.safeImportSourceProvider = ProviderFactories.cached(this, 70);
        this.pendingMessagesDaoProvider = new SingletonSwitchingProvider(this, 40, (byte) 1);
        this.provider41 = ProviderFactories.cached(this, 41);
        // Ids 42 to 50 are the only ones built as a new SingletonSwitchingProvider wrapped in
        // ScopedProviders.of rather than through ProviderFactories.cached.
        this.provider42 = SingleCheck.provider(new SingletonSwitchingProvider(this, 42, (byte) 1));
        this.provider43 = SingleCheck.provider(new SingletonSwitchingProvider(this, 43, (byte) 1));
        this.provider44 = SingleCheck.provider(new SingletonSwitchingProvider(this, 44, (byte) 1));
        this.provider45 = SingleCheck.provider(new SingletonSwitchingProvider(this, 45, (byte) 1));
        this.provider46 = SingleCheck.provider(new SingletonSwitchingProvider(this, 46, (byte) 1));
        this.provider47 = SingleCheck.provider(new SingletonSwitchingProvider(this, 47, (byte) 1));
        this.provider48 = SingleCheck.provider(new SingletonSwitchingProvider(this, 48, (byte) 1));
        this.provider49 = SingleCheck.provider(new SingletonSwitchingProvider(this, 49, (byte) 1));
        this.provider50 = SingleCheck.provider(new SingletonSwitchingProvider(this, 50, (byte) 1));
        this.provider51 = ProviderFactories.cached(this, 51);
        this.provider52 = ProviderFactories.cached(this, 52);
        this.provider53 = ProviderFactories.cached(this, 53);
        this.provider54 = ProviderFactories.cached(this, 54);
        this.provider55 = ProviderFactories.cached(this, 55);
        this.provider56 = ProviderFactories.cached(this, 56);
        this.provider57 = ProviderFactories.cached(this, 57);
        this.provider58 = ProviderFactories.cached(this, 58);
        this.provider59 = new SingletonSwitchingProvider(this, 59, (byte) 1);
        this.provider60 = ProviderFactories.cached(this, 60);
        this.provider61 = ProviderFactories.cached(this, 61);
        this.provider62 = ProviderFactories.cached(this, 62);
        this.provider63 = ProviderFactories.cached(this, 63);
        this.provider64 = ProviderFactories.cached(this, 64);
        this.provider65 = ProviderFactories.cached(this, 65);
        this.provider66 = ProviderFactories.cached(this, 66);
        this.callStateProvider = ProviderFactories.cached(this, 67);
        this.audioSwitchProvider = ProviderFactories.cached(this, 68);
        this.tokenRepositoryProvider = ProviderFactories.cached(this, 69);
    }

    /*
     * The services' injections. The application's component serves the services' injectors (the
     * service component holder and the services' entry points find it on the application): each
     * reads the singleton bindings, so the services share them with the jobs.
     */
    @Override
    public final void inject(MyJobService service) {
        // MyJobService needs only the job manager. It reads the same jobManagerProvider that every
        // BaseJob and Injector injection reads.
        service.jobManager = (MixinJobManager) this.jobManagerProvider.get();
    }

    @Override
    public final void inject(BlazeMessageService service) {
        // Each of the seven fields is a plain get() on a provider, so this injection makes no
        // database lookup and never touches CurrentUserScopeManager.
        service.networkUtil = (JobNetworkUtil) this.provider1.get();
        service.webSocket = (ChatWebSocket) this.chatWebSocketProvider.get();
        service.jobManager = (MixinJobManager) this.jobManagerProvider.get();
        service.callState = (CallState) this.callStateProvider.get();
        service.messageService = (BlazeMessageApi) this.blazeMessageApiProvider.get();
        service.conversationService = (ConversationService) this.conversationServiceProvider.get();
        service.circleService = (CircleService) this.circleServiceProvider.get();
    }

    @Override
    public final void injectVoiceCallService(VoiceCallService service) {
        // Voice and group calls receive these four fields in the same order, and
        // injectGroupCallService adds the web socket and conversation service after them.
        service.audioSwitch = (AudioSwitchManager) this.audioSwitchProvider.get();
        service.jobManager = (MixinJobManager) this.jobManagerProvider.get();
        service.accountService = (AccountService) this.accountServiceProvider.get();
        service.callState = (CallState) this.callStateProvider.get();
    }

    @Override
    public final void injectCallFragment(CallFragment fragment) {
        // The fragment's only dependency. It comes from the same callStateProvider that
        // BlazeMessageService and both call services read.
        fragment.callState = (CallState) this.callStateProvider.get();
    }

    @Override
    public final void injectGroupCallService(GroupCallService service) {
        // Repeats injectVoiceCallService's four assignments unchanged. Keep both in step when a
        // call service gains a dependency.
        service.audioSwitch = (AudioSwitchManager) this.audioSwitchProvider.get();
        service.jobManager = (MixinJobManager) this.jobManagerProvider.get();
        service.accountService = (AccountService) this.accountServiceProvider.get();
        service.callState = (CallState) this.callStateProvider.get();
        service.chatWebSocket = (ChatWebSocket) this.chatWebSocketProvider.get();
        service.conversationApi = (ConversationService) this.conversationServiceProvider.get();
    }

    @Override
    public final void injectInjector(Injector injector) {
        // Fills an Injector in one top-to-bottom pass. Four DAOs come from providers:
        // pendingMessagesDao, userDao, conversationDao and participantDao. Every other DAO is
        // fetched from the database returned at that moment, either through a helper such as
        // messageDao() or inline, with the same null check. If any lookup returns null,
        // checkNotNullFromProvides throws NullPointerException. The fields assigned before that
        // point stay set and the later ones stay null.
        injector.jobManager = (MixinJobManager) this.jobManagerProvider.get();
        injector.ftsDatabase = ftsDatabase();
        injector.messageDao = messageDao();
        injector.pendingMessagesDao = (PendingMessagesDao) this.pendingMessagesDaoProvider.get();
        // Inline lookups like this one call mixinDatabase() again, so each goes through
        // currentUserScopeManagerProvider.get() anew instead of holding one database for the whole
        // injection.
        MessageHistoryDao messageHistoryDao = mixinDatabase().messageHistoryDao();
        Preconditions.checkNotNullFromProvides(messageHistoryDao);
        injector.messageHistoryDao = messageHistoryDao;
        injector.userDao = (UserDao) this.userDaoProvider.get();
        injector.appDao = appDao();
        injector.jobDao = jobDao();
        // The value from id 23 is stored as ConfigurableSource, the type of the injector's
        // conversationDao field. injectBaseJob and orderRepository() cast it the same way.
        injector.conversationDao = (ConfigurableSource) this.conversationDaoProvider.get();
        ConversationExtDao conversationExtDao = mixinDatabase().conversationExtDao();
        Preconditions.checkNotNullFromProvides(conversationExtDao);
        injector.conversationExtDao = conversationExtDao;
        injector.participantDao = (ParticipantDao) this.participantDaoProvider.get();
        injector.participantSessionDao = participantSessionDao();
        SnapshotDao snapshotDao = mixinDatabase().snapshotDao();
        Preconditions.checkNotNullFromProvides(snapshotDao);
        injector.snapshotDao = snapshotDao;
        ListProcessor2 safeSnapshotDao = mixinDatabase().safeSnapshotDao();
        Preconditions.checkNotNullFromProvides(safeSnapshotDao);
        injector.safeSnapshotDao = safeSnapshotDao;
        TokenApi tokenDao = mixinDatabase().tokenDao();
        Preconditions.checkNotNullFromProvides(tokenDao);
        injector.tokenDao = tokenDao;
        CodecMarker circleDao = mixinDatabase().circleDao();
        Preconditions.checkNotNullFromProvides(circleDao);
        injector.circleDao = circleDao;
        CircleConversationDao circleConversationDao = mixinDatabase().circleConversationDao();
        Preconditions.checkNotNullFromProvides(circleConversationDao);
        injector.circleConversationDao = circleConversationDao;
        MediaCallback traceDao = mixinDatabase().traceDao();
        Preconditions.checkNotNullFromProvides(traceDao);
        injector.traceDao = traceDao;
        injector.circleService = (CircleService) this.circleServiceProvider.get();
        injector.chatWebSocket = (ChatWebSocket) this.chatWebSocketProvider.get();
        injector.stickerDao = stickerDao();
        injector.messageMentionDao = messageMentionDao();
        injector.signalProtocol = (SignalProtocol) this.signalProtocolProvider.get();
        injector.encryptedProtocol = (EncryptedProtocol) this.encryptedProtocolProvider.get();
        // The Signal database is the one store here not reached through CurrentUserScopeManager.
        // It is looked up with the application Context built from the context module, and then its
        // ratchet sender key DAO is checked for null like the others.
        RatchetSenderKeyDao ratchetSenderKeyDao = SignalDatabase.Companion
                .getDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(this.context)).ratchetSenderKeyDao();
        Preconditions.checkNotNullFromProvides(ratchetSenderKeyDao);
        injector.ratchetSenderKeyDao = ratchetSenderKeyDao;
        ResendMessageDao resendMessageDao = mixinDatabase().resendMessageDao();
        Preconditions.checkNotNullFromProvides(resendMessageDao);
        injector.resendMessageDao = resendMessageDao;
        HyperlinkDao hyperlinkDao = mixinDatabase().hyperlinkDao();
        Preconditions.checkNotNullFromProvides(hyperlinkDao);
        injector.hyperlinkDao = hyperlinkDao;
        injector.userApi = (UserApi) this.userApiProvider.get();
        injector.conversationService = (ConversationService) this.conversationServiceProvider.get();
        TrackedListener transcriptMessageDao = mixinDatabase().transcriptMessageDao();
        Preconditions.checkNotNullFromProvides(transcriptMessageDao);
        injector.transcriptMessageDao = transcriptMessageDao;
        PinMessageDao pinMessageDao = mixinDatabase().pinMessageDao();
        Preconditions.checkNotNullFromProvides(pinMessageDao);
        injector.pinMessageDao = pinMessageDao;
        injector.remoteMessageStatusDao = remoteMessageStatusDao();
        DialogCallback expiredMessageDao = mixinDatabase().expiredMessageDao();
        Preconditions.checkNotNullFromProvides(expiredMessageDao);
        injector.expiredMessageDao = expiredMessageDao;
        // The database itself is assigned from yet another mixinDatabase() call, after all the
        // DAOs taken from it.
        injector.database = mixinDatabase();
        // The manager itself is handed over along with the values fetched through it.
        injector.currentUserScopeManager = (CurrentUserScopeManager) this.currentUserScopeManagerProvider.get();
        injector.applicationScope = (CoroutineScope) this.applicationScopeProvider.get();
    }

    @Override
    public final void injectBaseJob(BaseJob baseJob) {
        // Fills a BaseJob in one pass and builds three objects per call: OrderRepository and
        // ChatRepository through their helpers, and a SessionSyncHelper at the end. None of these
        // is cached, so each injected job gets its own repositories and helper. Provider values
        // are shared only as far as their providers share them. A null from any checked lookup
        // stops the pass with a NullPointerException partway through, leaving the earlier fields
        // set.
        baseJob.jobManager = (MixinJobManager) this.jobManagerProvider.get();
        baseJob.ftsDatabase = ftsDatabase();
        baseJob.database = mixinDatabase();
        baseJob.pendingDatabase = pendingDatabase();
        // Kept in a local because it is read again at the end for SessionSyncHelper. The same
        // holds for participantDaoProvider, chatWebSocketProvider, signalProtocolProvider and
        // preferenceStoreProvider below.
        Provider conversationServiceProvider = this.conversationServiceProvider;
        baseJob.conversationService = (ConversationService) conversationServiceProvider.get();
        baseJob.userApi = (UserApi) this.userApiProvider.get();
        baseJob.contactApi = (ContactApi) this.contactApiProvider.get();
        baseJob.keyApi = (KeyApi) this.keyApiProvider.get();
        baseJob.blazeMessageApi = (BlazeMessageApi) this.blazeMessageApiProvider.get();
        baseJob.assetApi = (AssetApi) this.assetApiProvider.get();
        baseJob.repository2 = (AssetService) this.repository2Provider.get();
        baseJob.accountService = (AccountService) this.accountServiceProvider.get();
        baseJob.routeService = (RouteService) this.routeServiceProvider.get();
        baseJob.circleService = (CircleService) this.circleServiceProvider.get();
        baseJob.outputApi = (OutputApi) this.outputApiProvider.get();
        baseJob.resultHolder = (RpcApi) this.resultHolderProvider.get();
        baseJob.messageDao = messageDao();
        MessageHistoryDao messageHistoryDao = mixinDatabase().messageHistoryDao();
        Preconditions.checkNotNullFromProvides(messageHistoryDao);
        baseJob.messageHistoryDao = messageHistoryDao;
        baseJob.userDao = (UserDao) this.userDaoProvider.get();
        // As in injectInjector, the conversation, user and participant DAOs come from providers.
        // The DAOs around them come from fresh database lookups.
        baseJob.conversationDao = (ConfigurableSource) this.conversationDaoProvider.get();
        ConversationExtDao conversationExtDao = mixinDatabase().conversationExtDao();
        Preconditions.checkNotNullFromProvides(conversationExtDao);
        baseJob.conversationExtDao = conversationExtDao;
        SingletonSwitchingProvider participantDaoProvider = this.participantDaoProvider;
        baseJob.participantDao = (ParticipantDao) participantDaoProvider.get();
        baseJob.participantSessionDao = participantSessionDao();
        ScopedProvider scopedProvider = mixinDatabase().scopedProvider();
        Preconditions.checkNotNullFromProvides(scopedProvider);
        baseJob.scopedProvider = scopedProvider;
        OutputDao outputDao = mixinDatabase().outputDao();
        Preconditions.checkNotNullFromProvides(outputDao);
        baseJob.outputDao = outputDao;
        TokenApi tokenDao = mixinDatabase().tokenDao();
        Preconditions.checkNotNullFromProvides(tokenDao);
        baseJob.tokenDao = tokenDao;
        ExtensibleMarker extensibleMarker = mixinDatabase().extensibleMarker();
        Preconditions.checkNotNullFromProvides(extensibleMarker);
        baseJob.extensibleMarker = extensibleMarker;
        Preconditions.checkNotNullFromProvides(mixinDatabase().snapshotDao());
        ChainDao chainDao = mixinDatabase().chainDao();
        Preconditions.checkNotNullFromProvides(chainDao);
        baseJob.chainDao = chainDao;
        Provider chatWebSocketProvider = this.chatWebSocketProvider;
        baseJob.chatWebSocket = (ChatWebSocket) chatWebSocketProvider.get();
        // orderRepository() and chatRepository() each make their own DAO lookups and build a new
        // repository. So these two lines repeat many lookups already assigned to the job above,
        // and the job's fields and the repositories' arguments come from separate calls.
        baseJob.orderRepository = orderRepository();
        baseJob.balanceService = (BalanceService) this.balanceServiceProvider.get();
        baseJob.chatRepository = chatRepository();
        baseJob.lazyProvider = this.lazyProvider;
        baseJob.stickerDao = stickerDao();
        HyperlinkDao hyperlinkDao = mixinDatabase().hyperlinkDao();
        Preconditions.checkNotNullFromProvides(hyperlinkDao);
        baseJob.hyperlinkDao = hyperlinkDao;
        ItemStoreOps itemStoreOps = mixinDatabase().itemStoreOps();
        Preconditions.checkNotNullFromProvides(itemStoreOps);
        baseJob.itemStoreOps = itemStoreOps;
        StickerRelationshipDao stickerRelationshipDao = mixinDatabase().stickerRelationshipDao();
        Preconditions.checkNotNullFromProvides(stickerRelationshipDao);
        baseJob.stickerRelationshipDao = stickerRelationshipDao;
        AddressDao addressDao = mixinDatabase().addressDao();
        Preconditions.checkNotNullFromProvides(addressDao);
        baseJob.addressDao = addressDao;
        TopAssetDao topAssetDao = mixinDatabase().topAssetDao();
        Preconditions.checkNotNullFromProvides(topAssetDao);
        baseJob.topAssetDao = topAssetDao;
        jobDao();
        Dispatchable dispatchable = mixinDatabase().dispatchable();
        Preconditions.checkNotNullFromProvides(dispatchable);
        baseJob.dispatchable = dispatchable;
        baseJob.messageMentionDao = messageMentionDao();
        baseJob.appDao = appDao();
        CodecMarker circleDao = mixinDatabase().circleDao();
        Preconditions.checkNotNullFromProvides(circleDao);
        baseJob.circleDao = circleDao;
        CircleConversationDao circleConversationDao = mixinDatabase().circleConversationDao();
        Preconditions.checkNotNullFromProvides(circleConversationDao);
        baseJob.circleConversationDao = circleConversationDao;
        TrackedListener transcriptMessageDao = mixinDatabase().transcriptMessageDao();
        Preconditions.checkNotNullFromProvides(transcriptMessageDao);
        baseJob.transcriptMessageDao = transcriptMessageDao;
        PinMessageDao pinMessageDao = mixinDatabase().pinMessageDao();
        Preconditions.checkNotNullFromProvides(pinMessageDao);
        baseJob.pinMessageDao = pinMessageDao;
        RequestInvoker requestInvoker = mixinDatabase().requestInvoker();
        Preconditions.checkNotNullFromProvides(requestInvoker);
        baseJob.requestInvoker = requestInvoker;
        baseJob.remoteMessageStatusDao = remoteMessageStatusDao();
        DialogCallback expiredMessageDao = mixinDatabase().expiredMessageDao();
        Preconditions.checkNotNullFromProvides(expiredMessageDao);
        baseJob.expiredMessageDao = expiredMessageDao;
        PropertyDao propertyDao = mixinDatabase().propertyDao();
        Preconditions.checkNotNullFromProvides(propertyDao);
        baseJob.propertyDao = propertyDao;
        // Fields with the wallet prefix are fetched from walletDatabase(). The unprefixed
        // propertyDao just above comes from the Mixin database, and both stay on the job.
        Web3PropertyDao walletPropertyDao = walletDatabase().web3PropertyDao();
        Preconditions.checkNotNullFromProvides(walletPropertyDao);
        baseJob.walletPropertyDao = walletPropertyDao;
        InscriptionDao inscriptionDao = mixinDatabase().inscriptionDao();
        Preconditions.checkNotNullFromProvides(inscriptionDao);
        baseJob.inscriptionDao = inscriptionDao;
        ListProcessor2 safeSnapshotDao = mixinDatabase().safeSnapshotDao();
        Preconditions.checkNotNullFromProvides(safeSnapshotDao);
        baseJob.safeSnapshotDao = safeSnapshotDao;
        MarketDao marketDao = mixinDatabase().marketDao();
        Preconditions.checkNotNullFromProvides(marketDao);
        baseJob.marketDao = marketDao;
        Loadable2 loadable = mixinDatabase().loadable();
        Preconditions.checkNotNullFromProvides(loadable);
        baseJob.loadable = loadable;
        MarketFavoredDao marketFavoredDao = mixinDatabase().marketFavoredDao();
        Preconditions.checkNotNullFromProvides(marketFavoredDao);
        baseJob.marketFavoredDao = marketFavoredDao;
        RawTransactionDaoApi contextualContinuation = mixinDatabase().contextualContinuation();
        Preconditions.checkNotNullFromProvides(contextualContinuation);
        baseJob.contextualContinuation = contextualContinuation;
        MarketCoinDao marketCoinDao = mixinDatabase().marketCoinDao();
        Preconditions.checkNotNullFromProvides(marketCoinDao);
        baseJob.marketCoinDao = marketCoinDao;
        baseJob.perpsMarketRepository = (TokenRepository) this.tokenRepositoryProvider.get();
        ExtendedProvider extendedProvider = mixinDatabase().extendedProvider();
        Preconditions.checkNotNullFromProvides(extendedProvider);
        baseJob.extendedProvider = extendedProvider;
        HistoryPriceDao historyPriceDao = mixinDatabase().historyPriceDao();
        Preconditions.checkNotNullFromProvides(historyPriceDao);
        baseJob.historyPriceDao = historyPriceDao;
        MarketAlertDao marketAlertDao = mixinDatabase().marketAlertDao();
        Preconditions.checkNotNullFromProvides(marketAlertDao);
        baseJob.marketAlertDao = marketAlertDao;
        // From here to the raw transaction check, every lookup reads the wallet database. Each
        // still calls walletDatabase() again rather than reusing one instance.
        OrderDao orderDao = walletDatabase().orderDao();
        Preconditions.checkNotNullFromProvides(orderDao);
        baseJob.orderDao = orderDao;
        // This is separate from baseJob.tokenDao above. That one is a TokenApi from the Mixin
        // database; this one is a Web3TokenDao from the wallet database, and the two types are not
        // interchangeable.
        Web3TokenDao walletTokenDao = walletDatabase().web3TokenDao();
        Preconditions.checkNotNullFromProvides(walletTokenDao);
        baseJob.walletTokenDao = walletTokenDao;
        Web3TokensExtraDao tokensExtraDao = walletDatabase().web3TokensExtraDao();
        Preconditions.checkNotNullFromProvides(tokensExtraDao);
        baseJob.tokensExtraDao = tokensExtraDao;
        Marker marker = walletDatabase().marker();
        Preconditions.checkNotNullFromProvides(marker);
        baseJob.marker = marker;
        Web3TransactionDao transactionDao = walletDatabase().web3TransactionDao();
        Preconditions.checkNotNullFromProvides(transactionDao);
        baseJob.transactionDao = transactionDao;
        Web3WalletDao walletDao = walletDatabase().web3WalletDao();
        Preconditions.checkNotNullFromProvides(walletDao);
        baseJob.walletDao = walletDao;
        Web3AddressDao walletAddressDao = walletDatabase().web3AddressDao();
        Preconditions.checkNotNullFromProvides(walletAddressDao);
        baseJob.walletAddressDao = walletAddressDao;
        Web3ChainDao walletChainDao = walletDatabase().web3ChainDao();
        Preconditions.checkNotNullFromProvides(walletChainDao);
        baseJob.walletChainDao = walletChainDao;
        Preconditions.checkNotNullFromProvides(walletDatabase().web3RawTransactionDao());
        Provider signalProtocolProvider = this.signalProtocolProvider;
        baseJob.signalProtocol = (SignalProtocol) signalProtocolProvider.get();
        baseJob.encryptedProtocol = (EncryptedProtocol) this.encryptedProtocolProvider.get();
        // baseJob.mixinDatabase and baseJob.database are both assigned from mixinDatabase(), in
        // two separate calls.
        baseJob.mixinDatabase = mixinDatabase();
        Provider preferenceStoreProvider = this.preferenceStoreProvider;
        PreferenceStore preferenceStore = (PreferenceStore) preferenceStoreProvider.get();
        baseJob.tipHelper = (TipHelper) this.tipHelperProvider.get();
        baseJob.tipCounterSynced = (TipCounterSyncedLiveData) this.tipCounterSyncedProvider.get();
        baseJob.tipConfig = (TipConfig) this.tipConfigProvider.get();
        baseJob.applicationScope = (CoroutineScope) this.applicationScopeProvider.get();
        // SessionSyncHelper's arguments are fetched again instead of reusing the values just
        // assigned. participantSessionDao and messageHistoryDao2 are new lookups, and each
        // provider value is whatever this second get() returns.
        ParticipantSessionDao participantSessionDao = participantSessionDao();
        SignalProtocol signalProtocol = (SignalProtocol) signalProtocolProvider.get();
        ConversationService conversationService = (ConversationService) conversationServiceProvider.get();
        ParticipantDao participantDao = (ParticipantDao) participantDaoProvider.get();
        ChatWebSocket chatWebSocket = (ChatWebSocket) chatWebSocketProvider.get();
        PreferenceStore preferenceStore2 = (PreferenceStore) preferenceStoreProvider.get();
        MessageHistoryDao messageHistoryDao2 = mixinDatabase().messageHistoryDao();
        Preconditions.checkNotNullFromProvides(messageHistoryDao2);
        String constant = StringConstants.value;
        // A new helper for every injected job, never shared between jobs. Its seven arguments are
        // positional, so a change to its constructor means keeping this order in step.
        baseJob.sessionSyncHelper = new SessionSyncHelper(participantSessionDao, signalProtocol, conversationService,
                participantDao, chatWebSocket, preferenceStore2, messageHistoryDao2);
    }

    /**
     * Like the other DAO helpers below, this fetches from the current Mixin database on each call
     * and throws NullPointerException on null. Both inject methods and orderRepository() call it.
     */
    public final AppDao appDao() {
        AppDao appDao = mixinDatabase().appDao();
        Preconditions.checkNotNullFromProvides(appDao);
        return appDao;
    }

    /**
     * Builds a new OrderRepository on every call from seventeen positional arguments, in the order
     * the locals are declared. In this class only injectBaseJob calls it. The conversation and
     * participant DAOs come from providers, and every other database-backed argument comes from a
     * fresh lookup.
     */
    public final OrderRepository orderRepository() {
        MixinDatabase database = mixinDatabase();
        MessageDao messageDao = messageDao();
        ConfigurableSource conversationDao = (ConfigurableSource) this.conversationDaoProvider.get();
        ConversationExtDao conversationExtDao = mixinDatabase().conversationExtDao();
        Preconditions.checkNotNullFromProvides(conversationExtDao);
        CircleConversationDao circleConversationDao = mixinDatabase().circleConversationDao();
        Preconditions.checkNotNullFromProvides(circleConversationDao);
        ParticipantDao participantDao = (ParticipantDao) this.participantDaoProvider.get();
        MessageMentionDao messageMentionDao = messageMentionDao();
        ParticipantSessionDao participantSessionDao = participantSessionDao();
        AppDao appDao = appDao();
        // jobDao() reaches the pending database, so this repository's arguments come from the
        // Mixin, pending and FTS databases together.
        JobDao jobDao = jobDao();
        TrackedListener transcriptMessageDao = mixinDatabase().transcriptMessageDao();
        Preconditions.checkNotNullFromProvides(transcriptMessageDao);
        PinMessageDao pinMessageDao = mixinDatabase().pinMessageDao();
        Preconditions.checkNotNullFromProvides(pinMessageDao);
        SharedMarker remoteMessageStatusDao = remoteMessageStatusDao();
        ConversationService conversationService = (ConversationService) this.conversationServiceProvider.get();
        UserApi userApi = (UserApi) this.userApiProvider.get();
        MixinJobManager jobManager = (MixinJobManager) this.jobManagerProvider.get();
        FtsDatabase ftsDatabase = ftsDatabase();
        return new OrderRepository(database, messageDao, conversationDao, conversationExtDao, circleConversationDao,
                participantDao, messageMentionDao, participantSessionDao, appDao, jobDao, transcriptMessageDao,
                pinMessageDao, remoteMessageStatusDao, conversationService, userApi, jobManager, ftsDatabase);
    }

    /**
     * Not cached: returns whatever FTS database the manager holds at the time of the call.
     */
    public final FtsDatabase ftsDatabase() {
        return ((CurrentUserScopeManager) this.currentUserScopeManagerProvider.get()).getFtsDatabase();
    }

    /**
     * Requires the pending database to be a PendingDatabaseImp_Impl. Any other PendingDatabaseImp
     * makes this cast throw ClassCastException. injectInjector, injectBaseJob and
     * orderRepository() all call it.
     */
    public final JobDao jobDao() {
        JobDao jobDao = ((PendingDatabaseImp_Impl) pendingDatabase()).jobDao();
        Preconditions.checkNotNullFromProvides(jobDao);
        return jobDao;
    }

    public final MessageDao messageDao() {
        MessageDao messageDao = mixinDatabase().messageDao();
        Preconditions.checkNotNullFromProvides(messageDao);
        return messageDao;
    }

    public final MessageMentionDao messageMentionDao() {
        MessageMentionDao messageMentionDao = mixinDatabase().messageMentionDao();
        Preconditions.checkNotNullFromProvides(messageMentionDao);
        return messageMentionDao;
    }

    /**
     * The most-called helper here, since every inline DAO lookup and most helpers start with it,
     * and it asks currentUserScopeManagerProvider each time. It has no null check of its own, so a
     * null database fails with NullPointerException at the DAO call that follows.
     */
    public final MixinDatabase mixinDatabase() {
        return ((CurrentUserScopeManager) this.currentUserScopeManagerProvider.get()).getMixinDatabase();
    }

    public final ParticipantSessionDao participantSessionDao() {
        ParticipantSessionDao participantSessionDao = mixinDatabase().participantSessionDao();
        Preconditions.checkNotNullFromProvides(participantSessionDao);
        return participantSessionDao;
    }

    /**
     * Returned as the PendingDatabaseImp type. injectBaseJob stores it as is, and jobDao() is the
     * one caller that narrows it.
     */
    public final PendingDatabaseImp pendingDatabase() {
        return ((CurrentUserScopeManager) this.currentUserScopeManagerProvider.get()).getPendingDatabase();
    }

    public final PerpsDatabase perpsDatabase() {
        return ((CurrentUserScopeManager) this.currentUserScopeManagerProvider.get()).getPerpsDatabase();
    }

    /**
     * Returned as SharedMarker, the type that both inject methods and orderRepository() store or
     * pass on.
     */
    public final SharedMarker remoteMessageStatusDao() {
        SharedMarker remoteMessageStatusDao = mixinDatabase().remoteMessageStatusDao();
        Preconditions.checkNotNullFromProvides(remoteMessageStatusDao);
        return remoteMessageStatusDao;
    }

    /**
     * Builds a new RpcClient on each call from the id 21 provider value and the wallet database's
     * raw transaction DAO, which is null-checked first.
     */
    public final RpcClient rpcClient() {
        RpcApi resultHolder = (RpcApi) this.resultHolderProvider.get();
        Web3RawTransactionDao rawTransactionDao = walletDatabase().web3RawTransactionDao();
        Preconditions.checkNotNullFromProvides(rawTransactionDao);
        String constant = StringConstants.value;
        return new RpcClient(resultHolder, rawTransactionDao);
    }

    public final ContentMarker stickerDao() {
        ContentMarker stickerDao = mixinDatabase().stickerDao();
        Preconditions.checkNotNullFromProvides(stickerDao);
        return stickerDao;
    }

    /**
     * Builds a new ChatRepository on each call from thirty-six positional arguments: provider
     * values, Mixin database DAOs and wallet database DAOs. The locals are fetched in exactly the
     * order they are passed, so add a new parameter at the matching point in both the fetch list
     * and the call.
     */
    public final ChatRepository chatRepository() {
        MixinDatabase database = mixinDatabase();
        WalletDatabase walletDatabase = walletDatabase();
        AssetApi assetApi = (AssetApi) this.assetApiProvider.get();
        AssetService repository2 = (AssetService) this.repository2Provider.get();
        OutputApi outputApi = (OutputApi) this.outputApiProvider.get();
        UserApi userApi = (UserApi) this.userApiProvider.get();
        RpcApi resultHolder = (RpcApi) this.resultHolderProvider.get();
        // This token DAO is the Mixin database's TokenApi. The wallet database's Web3TokenDao is
        // fetched separately further down as walletTokenDao, and both are passed.
        TokenApi tokenDao = mixinDatabase().tokenDao();
        Preconditions.checkNotNullFromProvides(tokenDao);
        ExtensibleMarker extensibleMarker = mixinDatabase().extensibleMarker();
        Preconditions.checkNotNullFromProvides(extensibleMarker);
        ListProcessor2 safeSnapshotDao = mixinDatabase().safeSnapshotDao();
        Preconditions.checkNotNullFromProvides(safeSnapshotDao);
        AddressDao addressDao = mixinDatabase().addressDao();
        Preconditions.checkNotNullFromProvides(addressDao);
        RouteService routeService = (RouteService) this.routeServiceProvider.get();
        TopAssetDao topAssetDao = mixinDatabase().topAssetDao();
        Preconditions.checkNotNullFromProvides(topAssetDao);
        MediaCallback traceDao = mixinDatabase().traceDao();
        Preconditions.checkNotNullFromProvides(traceDao);
        ChainDao chainDao = mixinDatabase().chainDao();
        Preconditions.checkNotNullFromProvides(chainDao);
        AssetSource assetSource = mixinDatabase().assetSource();
        Preconditions.checkNotNullFromProvides(assetSource);
        InscriptionDao inscriptionDao = mixinDatabase().inscriptionDao();
        Preconditions.checkNotNullFromProvides(inscriptionDao);
        PropertyDao propertyDao = mixinDatabase().propertyDao();
        Preconditions.checkNotNullFromProvides(propertyDao);
        // The one provider-backed DAO among this repository's arguments. Every other DAO here is a
        // fresh lookup.
        UserDao userDao = (UserDao) this.userDaoProvider.get();
        MarketDao marketDao = mixinDatabase().marketDao();
        Preconditions.checkNotNullFromProvides(marketDao);
        MarketAlertDao marketAlertDao = mixinDatabase().marketAlertDao();
        Preconditions.checkNotNullFromProvides(marketAlertDao);
        HistoryPriceDao historyPriceDao = mixinDatabase().historyPriceDao();
        Preconditions.checkNotNullFromProvides(historyPriceDao);
        Loadable2 loadable = mixinDatabase().loadable();
        Preconditions.checkNotNullFromProvides(loadable);
        ExtendedProvider extendedProvider = mixinDatabase().extendedProvider();
        Preconditions.checkNotNullFromProvides(extendedProvider);
        MarketFavoredDao marketFavoredDao = mixinDatabase().marketFavoredDao();
        Preconditions.checkNotNullFromProvides(marketFavoredDao);
        MarketCoinDao marketCoinDao = mixinDatabase().marketCoinDao();
        Preconditions.checkNotNullFromProvides(marketCoinDao);
        MarketCategoryDao marketCategoryDao = mixinDatabase().marketCategoryDao();
        Preconditions.checkNotNullFromProvides(marketCategoryDao);
        RawTransactionDaoApi contextualContinuation = mixinDatabase().contextualContinuation();
        Preconditions.checkNotNullFromProvides(contextualContinuation);
        OrderDao orderDao = walletDatabase().orderDao();
        Preconditions.checkNotNullFromProvides(orderDao);
        Web3TokenDao walletTokenDao = walletDatabase().web3TokenDao();
        Preconditions.checkNotNullFromProvides(walletTokenDao);
        Marker marker = walletDatabase().marker();
        Preconditions.checkNotNullFromProvides(marker);
        Web3RawTransactionDao rawTransactionDao = walletDatabase().web3RawTransactionDao();
        Preconditions.checkNotNullFromProvides(rawTransactionDao);
        Web3PropertyDao walletPropertyDao = walletDatabase().web3PropertyDao();
        Preconditions.checkNotNullFromProvides(walletPropertyDao);
        Web3WalletDao walletDao = walletDatabase().web3WalletDao();
        Preconditions.checkNotNullFromProvides(walletDao);
        MixinJobManager mixinJobManager = (MixinJobManager) this.jobManagerProvider.get();
        Web3TransactionDao transactionDao = walletDatabase().web3TransactionDao();
        Preconditions.checkNotNullFromProvides(transactionDao);
        return new ChatRepository(database, walletDatabase, assetApi, repository2, outputApi, userApi, resultHolder,
                tokenDao, extensibleMarker, safeSnapshotDao, addressDao, routeService, topAssetDao, traceDao, chainDao,
                assetSource, inscriptionDao, propertyDao, userDao, marketDao, marketAlertDao, historyPriceDao, loadable,
                extendedProvider, marketFavoredDao, marketCoinDao, marketCategoryDao, contextualContinuation, orderDao,
                walletTokenDao, marker, rawTransactionDao, walletPropertyDao, walletDao, mixinJobManager, transactionDao);
    }

    /**
     * Every wallet DAO in this class goes through this method. Like mixinDatabase(), it returns
     * the wallet database the manager holds at the time of each call.
     */
    public final WalletDatabase walletDatabase() {
        return ((CurrentUserScopeManager) this.currentUserScopeManagerProvider.get()).getWalletDatabase();
    }

    /** Hilt's activity-retained manager builds the chain's first component here. */
    @Override
    public ComponentBuilders.Retained retainedComponentBuilder() {
        return new ComponentBuilders.Retained(self);
    }

    /** The app binds no @DisableFragmentGetContextFix flag: the multibound set is empty. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}
