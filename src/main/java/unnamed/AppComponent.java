/*
 * Wires the app's object graph by hand. The constructor creates one provider per dependency, each
 * bound to this component and to its own integer index. The two inject methods then copy provider
 * results and database DAOs onto an Injector or a BaseJob, one field at a time. Nearly all
 * database access goes through currentUserScopeProvider, so each DAO lookup reads whatever
 * UserScope that provider yields at call time; the one exception is the ratchet sender key DAO,
 * which comes from SignalDatabase. For every job it fills, injectJobDependencies also builds a new
 * Client through walletDataSource and a new JobDependencies.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.crypto.db.SignalDatabase;
import one.mixin.android.db.MixinDatabase;
import one.mixin.android.db.PerpsDatabase;
import one.mixin.android.db.WalletDatabase;
import one.mixin.android.db.pending.PendingDatabaseImp;
import one.mixin.android.db.pending.PendingDatabaseImp_Impl;
import one.mixin.android.fts.FtsDatabase;
import one.mixin.android.job.BaseJob;
import one.mixin.android.job.Injector;
import one.mixin.android.job.MixinJobManager;
import one.mixin.android.job.TipCounterSyncedLiveData;

/**
 * Holds 68 final provider fields plus selfRef and appComponent. All of them are assigned once in
 * the constructor and never change afterwards. Values read through them are fetched again on every
 * call, so this class keeps no resolved service or DAO of its own.
 */
public final class AppComponent extends ComponentBase {
    /**
     * Always refers to this same object, so every selfRef.x() call is an ordinary call on this
     * component.
     */
    public final AppComponent selfRef;
    /**
     * In this file only its field d is read: it is passed through aep.c to open the SignalDatabase
     * in injectDependencies.
     */
    public final z00 appComponent;
    public final qif sessionCacheProvider;
    public final qif ftsProvider;
    public final qif jobManagerProvider;
    /**
     * Supplies the UserScope behind ftsDatabase, mixinDatabase, walletDatabase, perpsDatabase and
     * pendingDatabase. It is resolved again on each of those calls, including the many calls made
     * inside one injection.
     */
    public final qif currentUserScopeProvider;
    public final qif perpsProvider;
    public final qif signalProvider;
    public final qif pendingDatabaseProvider;
    public final qif walletProvider;
    public final qif messageProvider;
    public final qif mixinDatabaseProvider;
    public final qif conversationServiceProvider;
    public final qif userApiProvider;
    public final qif authorizationServiceProvider;
    public final qif signalKeyServiceProvider;
    public final qif messageServiceProvider;
    public final qif avatarRepositoryHolderProvider;
    public final qif assetServiceProvider;
    public final qif addressServiceProvider;
    public final qif routeServiceProvider;
    public final qif circleServiceProvider;
    public final qif utxoServiceProvider;
    public final qif stickerDaoHolderProvider;
    /**
     * These fields are typed as Holder rather than qif but are read with get() in the same way.
     * botProvider is the only provider handed out unresolved.
     */
    public final Holder userDaoProvider;
    public final Holder conversationDaoProvider;
    public final Holder participantDaoProvider;
    public final qif coroutineScopeProvider;
    public final qif chatWebSocketProvider;
    public final Holder provisioningServiceProvider;
    public final Holder accountServiceProvider;
    public final Holder botProvider;
    public final qif signalProtocolProvider;
    public final qif encryptedProtocolProvider;
    public final qif tipManagerProvider;
    public final qif messageHistoryProvider;
    public final qif attachmentProvider;
    public final qif transcriptProvider;
    public final qif pinMessageProvider;
    public final qif expiredProvider;
    public final qif propertyProvider;
    public final qif tipCounterProvider;
    public final qif chatMessageHelperProvider;
    public final Holder pendingMessagesProvider;
    public final qif stickerProvider;
    public final qif snapshotProvider;
    public final qif safeSnapshotProvider;
    public final qif tokenProvider;
    public final qif circleProvider;
    public final qif circleConversationProvider;
    public final qif traceProvider;
    public final qif mentionProvider;
    public final qif ratchetProvider;
    public final qif resendProvider;
    public final qif hyperlinkProvider;
    public final qif remoteStatusProvider;
    public final qif linkProvider;
    public final qif settingsProvider;
    public final qif stickerDaoProvider;
    public final qif assetProvider;
    public final qif addressProvider;
    public final qif sessionProvider;
    public final Holder participantSessionProvider;
    public final qif offsetProvider;
    public final qif jobProvider;
    public final qif walletDbProvider;
    public final qif appDbProvider;
    public final qif tokenCacheProvider;
    public final qif messageCacheProvider;
    public final qif snapshotCacheProvider;

    public AppComponent(z00 appComponent) {
        this.selfRef = this;
        this.appComponent = appComponent;
        // Across the constructor, the indices 0 to 67 each occur exactly once, but not in field
        // order: this line uses 2 while the next two use 1 and 0. The constructor itself calls
        // get() on none of the providers.
        this.sessionCacheProvider = ProviderFactory.create(this, 2);
        this.ftsProvider = ProviderFactory.create(this, 1);
        this.jobManagerProvider = ProviderFactory.create(this, 0);
        this.currentUserScopeProvider = ProviderFactory.create(this, 3);
        this.perpsProvider = ProviderFactory.create(this, 7);
        this.signalProvider = ProviderFactory.create(this, 8);
        this.pendingDatabaseProvider = ProviderFactory.create(this, 9);
        this.walletProvider = ProviderFactory.create(this, 6);
        this.messageProvider = ProviderFactory.create(this, 10);
        this.mixinDatabaseProvider = ProviderFactory.create(this, 5);
        this.conversationServiceProvider = ProviderFactory.create(this, 4);
        this.userApiProvider = ProviderFactory.create(this, 11);
        this.authorizationServiceProvider = ProviderFactory.create(this, 12);
        this.signalKeyServiceProvider = ProviderFactory.create(this, 13);
        this.messageServiceProvider = ProviderFactory.create(this, 14);
        this.avatarRepositoryHolderProvider = ProviderFactory.create(this, 15);
        this.assetServiceProvider = ProviderFactory.create(this, 16);
        this.addressServiceProvider = ProviderFactory.create(this, 17);
        this.routeServiceProvider = ProviderFactory.create(this, 18);
        this.circleServiceProvider = ProviderFactory.create(this, 19);
        this.utxoServiceProvider = ProviderFactory.create(this, 20);
        this.stickerDaoHolderProvider = ProviderFactory.create(this, 21);
        // Eight providers are built directly as a Holder with a byte flag of 1 and kept with that
        // type. Further down, others use the same constructor but are passed through svh.a first.
        this.userDaoProvider = new Holder(this, 22, (byte) 1);
        this.conversationDaoProvider = new Holder(this, 23, (byte) 1);
        this.participantDaoProvider = new Holder(this, 24, (byte) 1);
        this.coroutineScopeProvider = ProviderFactory.create(this, 26);
        this.chatWebSocketProvider = ProviderFactory.create(this, 25);
        this.provisioningServiceProvider = new Holder(this, 27, (byte) 1);
        this.accountServiceProvider = new Holder(this, 28, (byte) 1);
        this.botProvider = new Holder(this, 29, (byte) 1);
        this.signalProtocolProvider = ProviderFactory.create(this, 30);
        this.encryptedProtocolProvider = ProviderFactory.create(this, 31);
        this.tipManagerProvider = ProviderFactory.create(this, 34);
        this.messageHistoryProvider = ProviderFactory.create(this, 33);
        this.attachmentProvider = ProviderFactory.create(this, 36);
        this.transcriptProvider = ProviderFactory.create(this, 35);
        this.pinMessageProvider = ProviderFactory.create(this, 38);
        this.expiredProvider = ProviderFactory.create(this, 39);
        this.propertyProvider = ProviderFactory.create(this, 37);
        this.tipCounterProvider = ProviderFactory.create(this, 40);
        this.chatMessageHelperProvider = ProviderFactory.create(this, 32);
        this.pendingMessagesProvider = new Holder(this, 41, (byte) 1);
        this.stickerProvider = ProviderFactory.create(this, 42);
        // Indices 43 to 51 build a Holder and pass it through svh.a, whose result is stored as a
        // qif like the ProviderFactory fields.
        this.snapshotProvider = svh.a(new Holder(this, 43, (byte) 1));
        this.safeSnapshotProvider = svh.a(new Holder(this, 44, (byte) 1));
        this.tokenProvider = svh.a(new Holder(this, 45, (byte) 1));
        this.circleProvider = svh.a(new Holder(this, 46, (byte) 1));
        this.circleConversationProvider = svh.a(new Holder(this, 47, (byte) 1));
        this.traceProvider = svh.a(new Holder(this, 48, (byte) 1));
        this.mentionProvider = svh.a(new Holder(this, 49, (byte) 1));
        this.ratchetProvider = svh.a(new Holder(this, 50, (byte) 1));
        this.resendProvider = svh.a(new Holder(this, 51, (byte) 1));
        this.hyperlinkProvider = ProviderFactory.create(this, 52);
        this.remoteStatusProvider = ProviderFactory.create(this, 53);
        this.linkProvider = ProviderFactory.create(this, 54);
        this.settingsProvider = ProviderFactory.create(this, 55);
        this.stickerDaoProvider = ProviderFactory.create(this, 56);
        this.assetProvider = ProviderFactory.create(this, 57);
        this.addressProvider = ProviderFactory.create(this, 58);
        this.sessionProvider = ProviderFactory.create(this, 59);
        this.participantSessionProvider = new Holder(this, 60, (byte) 1);
        this.offsetProvider = ProviderFactory.create(this, 61);
        this.jobProvider = ProviderFactory.create(this, 62);
        this.walletDbProvider = ProviderFactory.create(this, 63);
        this.appDbProvider = ProviderFactory.create(this, 64);
        this.tokenCacheProvider = ProviderFactory.create(this, 65);
        this.messageCacheProvider = ProviderFactory.create(this, 66);
        this.snapshotCacheProvider = ProviderFactory.create(this, 67);
    }

    /**
     * Copies services from the providers and DAOs from the current MixinDatabase onto the given
     * Injector. Each value is looked up at call time, so if currentUserScopeProvider later yields
     * a different UserScope, fields already set keep the objects from the earlier one. If any
     * lookup or cast throws, fields assigned before it stay set and the rest keep their previous
     * values.
     */
    @Override
    public final void injectDependencies(Injector injector) {
        injector.jobManager = (MixinJobManager) this.jobManagerProvider.get();
        injector.ftsDatabase = selfRef.ftsDatabase();
        injector.messageDao = selfRef.messageDao();
        injector.pendingMessagesDao = (PendingMessageDao) this.pendingMessagesProvider.get();
        // Inline DAO lookups follow the same three steps as messageDao(): fetch from
        // mixinDatabase(), pass to nqo.b, then assign. Each mixinDatabase() call resolves
        // currentUserScopeProvider again, so this method reads that provider many times.
        MessageHistoryDao messageHistoryDao = selfRef.mixinDatabase().messageHistoryDao();
        nqo.b(messageHistoryDao);
        injector.messageHistoryDao = messageHistoryDao;
        // Provider results are cast before assignment. If a provider returns an object of a
        // different type, the cast throws ClassCastException and injection stops at this line.
        injector.userDao = (ContactSyncHelper) this.userDaoProvider.get();
        injector.appDao = selfRef.conversationDao();
        injector.jobDao = selfRef.jobDao();
        injector.conversationDao = (AvatarRepository) this.conversationDaoProvider.get();
        ConversationExtDao conversationExtDao = selfRef.mixinDatabase().conversationExtDao();
        nqo.b(conversationExtDao);
        injector.conversationExtDao = conversationExtDao;
        injector.participantDao = (MixinApi) this.participantDaoProvider.get();
        injector.participantSessionDao = selfRef.participantSessionDao();
        SnapshotDao snapshotDao = selfRef.mixinDatabase().snapshotDao();
        nqo.b(snapshotDao);
        injector.snapshotDao = snapshotDao;
        SafeSnapshotDao safeSnapshotDao = selfRef.mixinDatabase().safeSnapshotDao();
        nqo.b(safeSnapshotDao);
        injector.safeSnapshotDao = safeSnapshotDao;
        TokenDao tokenDao = selfRef.mixinDatabase().tokenDao();
        nqo.b(tokenDao);
        injector.tokenDao = tokenDao;
        CircleDao circleDao = selfRef.mixinDatabase().circleDao();
        nqo.b(circleDao);
        injector.circleDao = circleDao;
        CircleConversationDao circleConversationDao = selfRef.mixinDatabase().circleConversationDao();
        nqo.b(circleConversationDao);
        injector.circleConversationDao = circleConversationDao;
        TraceDao traceDao = selfRef.mixinDatabase().traceDao();
        nqo.b(traceDao);
        injector.traceDao = traceDao;
        injector.circleService = (CircleService) this.circleServiceProvider.get();
        injector.chatWebSocket = (ChatWebSocket) this.chatWebSocketProvider.get();
        injector.stickerDao = selfRef.stickerDao();
        injector.messageMentionDao = selfRef.messageMentionDao();
        injector.signalProtocol = (SignalProtocol) this.signalProtocolProvider.get();
        injector.encryptedProtocol = (EncryptedProtocol) this.encryptedProtocolProvider.get();
        // This is the only DAO not taken from the current UserScope. It comes from the
        // SignalDatabase opened with aep.c applied to appComponent.d, so it does not follow
        // changes to currentUserScopeProvider.
        RatchetSenderKeyDao ratchetSenderKeyDao =
                SignalDatabase.Companion.getDatabase(aep.c(this.appComponent.d)).ratchetSenderKeyDao();
        nqo.b(ratchetSenderKeyDao);
        injector.ratchetSenderKeyDao = ratchetSenderKeyDao;
        ResendMessageDao resendMessageDao = selfRef.mixinDatabase().resendMessageDao();
        nqo.b(resendMessageDao);
        injector.resendMessageDao = resendMessageDao;
        HyperlinkDao hyperlinkDao = selfRef.mixinDatabase().hyperlinkDao();
        nqo.b(hyperlinkDao);
        injector.hyperlinkDao = hyperlinkDao;
        injector.userApi = (UserService) this.userApiProvider.get();
        injector.conversationService = (ConversationService) this.conversationServiceProvider.get();
        TranscriptMessageDao transcriptMessageDao = selfRef.mixinDatabase().transcriptMessageDao();
        nqo.b(transcriptMessageDao);
        injector.transcriptMessageDao = transcriptMessageDao;
        PinMessageDao pinMessageDao = selfRef.mixinDatabase().pinMessageDao();
        nqo.b(pinMessageDao);
        injector.pinMessageDao = pinMessageDao;
        injector.remoteMessageStatusDao = selfRef.remoteMessageStatusDao();
        ExpiredMessageDao expiredMessageDao = selfRef.mixinDatabase().expiredMessageDao();
        nqo.b(expiredMessageDao);
        injector.expiredMessageDao = expiredMessageDao;
        // database comes from a separate mixinDatabase() call, so it is the database the DAOs
        // above came from only while the provider keeps returning the same UserScope.
        injector.database = selfRef.mixinDatabase();
        // The UserScope is stored as well, so the injector holds the scope itself alongside the
        // objects taken from it here.
        injector.currentUserScopeManager = (UserScope) this.currentUserScopeProvider.get();
        injector.coroutineScope = (CoroutineScope) this.coroutineScopeProvider.get();
    }

    /**
     * Fills a BaseJob with services, with DAOs from the current scope's MixinDatabase and
     * WalletDatabase, with the pending database, with a Client and with a JobDependencies. The
     * Client and the JobDependencies are created anew for every job, so each injection repeats
     * dozens of provider and DAO lookups. As the inline notes mark, a few lookups are made without
     * storing their result.
     */
    @Override
    public final void injectJobDependencies(BaseJob baseJob) {
        // Many assignments match injectDependencies, but each method keeps its own list. A
        // dependency needed on both an Injector and a BaseJob has to be added in both methods.
        baseJob.jobManager = (MixinJobManager) this.jobManagerProvider.get();
        baseJob.ftsDatabase = selfRef.ftsDatabase();
        baseJob.mixinDatabase = selfRef.mixinDatabase();
        // The pending database is stored whole. jobDao() reaches into the same database through a
        // cast to PendingDatabaseImp_Impl.
        baseJob.pendingDatabase = selfRef.pendingDatabase();
        baseJob.conversationService = (ConversationService) this.conversationServiceProvider.get();
        baseJob.userService = (UserService) this.userApiProvider.get();
        baseJob.authorizationService = (AuthorizationService) this.authorizationServiceProvider.get();
        baseJob.signalKeyService = (SignalKeyService) this.signalKeyServiceProvider.get();
        baseJob.messageService = (MessageService) this.messageServiceProvider.get();
        baseJob.avatarRepositoryHolder = (AvatarRepositoryHolder) this.avatarRepositoryHolderProvider.get();
        baseJob.assetService = (AssetService) this.assetServiceProvider.get();
        baseJob.addressService = (AddressService) this.addressServiceProvider.get();
        baseJob.routeService = (RouteService) this.routeServiceProvider.get();
        baseJob.circleService = (CircleService) this.circleServiceProvider.get();
        baseJob.utxoService = (UtxoService) this.utxoServiceProvider.get();
        baseJob.stickerDaoHolder = (StickerDaoHolder) this.stickerDaoHolderProvider.get();
        baseJob.messageDao = selfRef.messageDao();
        MessageHistoryDao messageHistoryDao = selfRef.mixinDatabase().messageHistoryDao();
        nqo.b(messageHistoryDao);
        baseJob.messageHistoryDao = messageHistoryDao;
        baseJob.userDao = (ContactSyncHelper) this.userDaoProvider.get();
        baseJob.conversationDao = (AvatarRepository) this.conversationDaoProvider.get();
        ConversationExtDao conversationExtDao = selfRef.mixinDatabase().conversationExtDao();
        nqo.b(conversationExtDao);
        baseJob.conversationExtDao = conversationExtDao;
        baseJob.participantDao = (MixinApi) this.participantDaoProvider.get();
        baseJob.participantSessionDao = selfRef.participantSessionDao();
        OffsetDao offsetDao = selfRef.mixinDatabase().offsetDao();
        nqo.b(offsetDao);
        baseJob.offsetDao = offsetDao;
        AssetDao assetDao = selfRef.mixinDatabase().assetDao();
        nqo.b(assetDao);
        baseJob.assetDao = assetDao;
        TokenDao tokenDao = selfRef.mixinDatabase().tokenDao();
        nqo.b(tokenDao);
        baseJob.tokenDao = tokenDao;
        TokensExtraDao tokensExtraDao = selfRef.mixinDatabase().tokensExtraDao();
        nqo.b(tokensExtraDao);
        baseJob.tokensExtraDao = tokensExtraDao;
        // Only checked here; the value is not kept on the job.
        nqo.b(selfRef.mixinDatabase().snapshotDao());
        ChainDao chainDao = selfRef.mixinDatabase().chainDao();
        nqo.b(chainDao);
        baseJob.chainDao = chainDao;
        baseJob.chatWebSocket = (ChatWebSocket) this.chatWebSocketProvider.get();
        baseJob.provisioningService = (ProvisioningService) this.provisioningServiceProvider.get();
        baseJob.accountService = (AccountService) this.accountServiceProvider.get();
        // walletDataSource() builds a new Client on each call, so every injected job gets its own
        // Client. That single call runs its own 36 lookups, repeating many DAO fetches already
        // made in this method.
        baseJob.client = selfRef.walletDataSource();
        // The Holder itself is handed to the job rather than a resolved value, so resolving it is
        // left to whoever later calls get() on it.
        baseJob.botProvider = this.botProvider;
        baseJob.stickerDao = selfRef.stickerDao();
        HyperlinkDao hyperlinkDao = selfRef.mixinDatabase().hyperlinkDao();
        nqo.b(hyperlinkDao);
        baseJob.hyperlinkDao = hyperlinkDao;
        StickerAlbumDao stickerAlbumDao = selfRef.mixinDatabase().stickerAlbumDao();
        nqo.b(stickerAlbumDao);
        baseJob.stickerAlbumDao = stickerAlbumDao;
        StickerRelationshipDao stickerRelationshipDao = selfRef.mixinDatabase().stickerRelationshipDao();
        nqo.b(stickerRelationshipDao);
        baseJob.stickerRelationshipDao = stickerRelationshipDao;
        AddressDao addressDao = selfRef.mixinDatabase().addressDao();
        nqo.b(addressDao);
        baseJob.addressDao = addressDao;
        TopAssetDao topAssetDao = selfRef.mixinDatabase().topAssetDao();
        nqo.b(topAssetDao);
        baseJob.topAssetDao = topAssetDao;
        // Resolved for its null check only.
        selfRef.jobDao();
        FavoriteAppDao favoriteAppDao = selfRef.mixinDatabase().favoriteAppDao();
        nqo.b(favoriteAppDao);
        baseJob.favoriteAppDao = favoriteAppDao;
        baseJob.messageMentionDao = selfRef.messageMentionDao();
        baseJob.appDao = selfRef.conversationDao();
        CircleDao circleDao = selfRef.mixinDatabase().circleDao();
        nqo.b(circleDao);
        baseJob.circleDao = circleDao;
        CircleConversationDao circleConversationDao = selfRef.mixinDatabase().circleConversationDao();
        nqo.b(circleConversationDao);
        baseJob.circleConversationDao = circleConversationDao;
        TranscriptMessageDao transcriptMessageDao = selfRef.mixinDatabase().transcriptMessageDao();
        nqo.b(transcriptMessageDao);
        baseJob.transcriptMessageDao = transcriptMessageDao;
        PinMessageDao pinMessageDao = selfRef.mixinDatabase().pinMessageDao();
        nqo.b(pinMessageDao);
        baseJob.pinMessageDao = pinMessageDao;
        PropertyDao propertyDao = selfRef.mixinDatabase().propertyDao();
        nqo.b(propertyDao);
        baseJob.propertyDao = propertyDao;
        baseJob.remoteMessageStatusDao = selfRef.remoteMessageStatusDao();
        ExpiredMessageDao expiredMessageDao = selfRef.mixinDatabase().expiredMessageDao();
        nqo.b(expiredMessageDao);
        baseJob.expiredMessageDao = expiredMessageDao;
        OutputDao outputDao = selfRef.mixinDatabase().outputDao();
        nqo.b(outputDao);
        baseJob.outputDao = outputDao;
        // The Web3 DAOs and swapOrderDao come from walletDatabase() rather than mixinDatabase(),
        // and each call resolves the current scope again.
        Web3WalletDao web3WalletDao = selfRef.walletDatabase().web3WalletDao();
        nqo.b(web3WalletDao);
        baseJob.web3WalletDao = web3WalletDao;
        RawTransactionDao rawTransactionDao = selfRef.mixinDatabase().rawTransactionDao();
        nqo.b(rawTransactionDao);
        baseJob.rawTransactionDao = rawTransactionDao;
        SafeSnapshotDao safeSnapshotDao = selfRef.mixinDatabase().safeSnapshotDao();
        nqo.b(safeSnapshotDao);
        baseJob.safeSnapshotDao = safeSnapshotDao;
        InscriptionDao inscriptionDao = selfRef.mixinDatabase().inscriptionDao();
        nqo.b(inscriptionDao);
        baseJob.inscriptionDao = inscriptionDao;
        MarketDao marketDao = selfRef.mixinDatabase().marketDao();
        nqo.b(marketDao);
        baseJob.marketDao = marketDao;
        MarketFavoredDao marketFavoredDao = selfRef.mixinDatabase().marketFavoredDao();
        nqo.b(marketFavoredDao);
        baseJob.marketFavoredDao = marketFavoredDao;
        AlertDao alertDao = selfRef.mixinDatabase().alertDao();
        nqo.b(alertDao);
        baseJob.alertDao = alertDao;
        // Only checked here; the value is not kept on the job.
        nqo.b(selfRef.mixinDatabase().marketCapRankDao());
        MarketCoinDao marketCoinDao = selfRef.mixinDatabase().marketCoinDao();
        nqo.b(marketCoinDao);
        baseJob.marketCoinDao = marketCoinDao;
        HistoryPriceDao historyPriceDao = selfRef.mixinDatabase().historyPriceDao();
        nqo.b(historyPriceDao);
        baseJob.historyPriceDao = historyPriceDao;
        InscriptionCollectionDao inscriptionCollectionDao = selfRef.mixinDatabase().inscriptionCollectionDao();
        nqo.b(inscriptionCollectionDao);
        baseJob.inscriptionCollectionDao = inscriptionCollectionDao;
        Web3TokenDao web3TokenDao = selfRef.walletDatabase().web3TokenDao();
        nqo.b(web3TokenDao);
        baseJob.web3TokenDao = web3TokenDao;
        Web3TransactionDao web3TransactionDao = selfRef.walletDatabase().web3TransactionDao();
        nqo.b(web3TransactionDao);
        baseJob.web3TransactionDao = web3TransactionDao;
        Web3PropertyDao web3PropertyDao = selfRef.walletDatabase().web3PropertyDao();
        nqo.b(web3PropertyDao);
        baseJob.web3PropertyDao = web3PropertyDao;
        Web3AddressDao web3AddressDao = selfRef.walletDatabase().web3AddressDao();
        nqo.b(web3AddressDao);
        baseJob.web3AddressDao = web3AddressDao;
        Web3ChainDao web3ChainDao = selfRef.walletDatabase().web3ChainDao();
        nqo.b(web3ChainDao);
        baseJob.web3ChainDao = web3ChainDao;
        Web3TokensExtraDao web3TokensExtraDao = selfRef.walletDatabase().web3TokensExtraDao();
        nqo.b(web3TokensExtraDao);
        baseJob.web3TokensExtraDao = web3TokensExtraDao;
        Web3RawTransactionDao web3RawTransactionDao = selfRef.walletDatabase().web3RawTransactionDao();
        nqo.b(web3RawTransactionDao);
        baseJob.web3RawTransactionDao = web3RawTransactionDao;
        Web3InscriptionDao web3InscriptionDao = selfRef.walletDatabase().web3InscriptionDao();
        nqo.b(web3InscriptionDao);
        baseJob.web3InscriptionDao = web3InscriptionDao;
        // Only checked here; the value is not kept on the job.
        nqo.b(selfRef.walletDatabase().swapOrderDao());
        baseJob.signalProtocol = (SignalProtocol) this.signalProtocolProvider.get();
        baseJob.encryptedProtocol = (EncryptedProtocol) this.encryptedProtocolProvider.get();
        baseJob.database = selfRef.mixinDatabase();
        // Resolved ahead of use; the instance is fetched again below.
        this.sessionCacheProvider.get();
        baseJob.chatMessageHelper = (ChatMessageHelper) this.chatMessageHelperProvider.get();
        baseJob.tipCounterSynced = (TipCounterSyncedLiveData) this.tipCounterProvider.get();
        baseJob.tipManager = (TipManager) this.tipManagerProvider.get();
        baseJob.coroutineScope = (CoroutineScope) this.coroutineScopeProvider.get();
        // JobDependencies is built from values fetched again rather than from the baseJob fields
        // set above. They are the same objects only if each provider and the scope return the same
        // instance on repeated lookups.
        ParticipantSessionDao participantSessionDao = selfRef.participantSessionDao();
        SignalProtocol signalProtocol = (SignalProtocol) this.signalProtocolProvider.get();
        ConversationService conversationService = (ConversationService) this.conversationServiceProvider.get();
        MixinApi participantDao = (MixinApi) this.participantDaoProvider.get();
        ChatWebSocket chatWebSocket = (ChatWebSocket) this.chatWebSocketProvider.get();
        SessionCache sessionCache = (SessionCache) this.sessionCacheProvider.get();
        MessageHistoryDao dependenciesHistoryDao = selfRef.mixinDatabase().messageHistoryDao();
        // This is a second messageHistoryDao lookup, separate from the one already stored on
        // baseJob.messageHistoryDao.
        nqo.b(dependenciesHistoryDao);
        // The arguments are positional, so their order must match the JobDependencies
        // constructor's parameter order.
        baseJob.jobDependencies = new JobDependencies(participantSessionDao, signalProtocol, conversationService,
                participantDao, chatWebSocket, sessionCache, dependenciesHistoryDao);
    }

    /**
     * Each of the five scope accessors calls currentUserScopeProvider.get() every time and caches
     * nothing. The database returned is whichever one the UserScope holds at that moment.
     */
    public final FtsDatabase ftsDatabase() {
        return ((UserScope) this.currentUserScopeProvider.get()).getFtsDatabase();
    }

    /**
     * Most DAO lookups in this class start here, so each of them reads the current scope again.
     */
    public final MixinDatabase mixinDatabase() {
        return ((UserScope) this.currentUserScopeProvider.get()).getMixinDatabase();
    }

    /**
     * Source of every Web3 DAO and of swapOrderDao, both in injectJobDependencies and in
     * walletDataSource.
     */
    public final WalletDatabase walletDatabase() {
        return ((UserScope) this.currentUserScopeProvider.get()).getWalletDatabase();
    }

    public final PerpsDatabase perpsDatabase() {
        return ((UserScope) this.currentUserScopeProvider.get()).getPerpsDatabase();
    }

    /**
     * Returned as the PendingDatabaseImp type. jobDao() additionally needs the object to be a
     * PendingDatabaseImp_Impl.
     */
    public final PendingDatabaseImp pendingDatabase() {
        return ((UserScope) this.currentUserScopeProvider.get()).getPendingDatabase();
    }

    /**
     * Fetches the DAO from the current MixinDatabase, passes it to nqo.b and returns that same
     * object. The other single-DAO getters in this class follow this pattern.
     */
    public final MessageDao messageDao() {
        MessageDao messageDao = selfRef.mixinDatabase().messageDao();
        nqo.b(messageDao);
        return messageDao;
    }

    public final MessageMentionDao messageMentionDao() {
        MessageMentionDao messageMentionDao = selfRef.mixinDatabase().messageMentionDao();
        nqo.b(messageMentionDao);
        return messageMentionDao;
    }

    public final RemoteMessageStatusDao remoteMessageStatusDao() {
        RemoteMessageStatusDao remoteMessageStatusDao = selfRef.mixinDatabase().remoteMessageStatusDao();
        nqo.b(remoteMessageStatusDao);
        return remoteMessageStatusDao;
    }

    /**
     * Used by both inject methods. injectJobDependencies calls it twice, once for
     * baseJob.participantSessionDao and once for JobDependencies.
     */
    public final ParticipantSessionDao participantSessionDao() {
        ParticipantSessionDao participantSessionDao = selfRef.mixinDatabase().participantSessionDao();
        nqo.b(participantSessionDao);
        return participantSessionDao;
    }

    /**
     * Builds a new MentionDataSource on each call from the stickerDaoHolder provider and the
     * current WalletDatabase's swapOrderDao.
     */
    public final MentionDataSource mentionDataSource() {
        StickerDaoHolder stickerDaoHolder = (StickerDaoHolder) this.stickerDaoHolderProvider.get();
        SwapOrderDao swapOrderDao = selfRef.walletDatabase().swapOrderDao();
        nqo.b(swapOrderDao);
        return new MentionDataSource(stickerDaoHolder, swapOrderDao);
    }

    /**
     * Declared to return StickerRepository. The value is whatever the current MixinDatabase's
     * stickerDao() returns.
     */
    public final StickerRepository stickerDao() {
        StickerRepository stickerRepository = selfRef.mixinDatabase().stickerDao();
        nqo.b(stickerRepository);
        return stickerRepository;
    }

    /**
     * Resolves the current MixinDatabase and WalletDatabase, six services, the userDao Holder and
     * the job manager, plus one DAO after another, then returns a new Client. Nothing is cached,
     * so two calls give two Client objects. Any throwing lookup or cast aborts the call before a
     * Client is made.
     */
    public final Client walletDataSource() {
        MixinDatabase database = selfRef.mixinDatabase();
        WalletDatabase walletDatabase = selfRef.walletDatabase();
        AvatarRepositoryHolder avatarRepositoryHolder = (AvatarRepositoryHolder) this.avatarRepositoryHolderProvider.get();
        AssetService assetService = (AssetService) this.assetServiceProvider.get();
        UtxoService utxoService = (UtxoService) this.utxoServiceProvider.get();
        UserService userService = (UserService) this.userApiProvider.get();
        StickerDaoHolder stickerDaoHolder = (StickerDaoHolder) this.stickerDaoHolderProvider.get();
        TokenDao tokenDao = selfRef.mixinDatabase().tokenDao();
        nqo.b(tokenDao);
        TokensExtraDao tokensExtraDao = selfRef.mixinDatabase().tokensExtraDao();
        nqo.b(tokensExtraDao);
        SafeSnapshotDao safeSnapshotDao = selfRef.mixinDatabase().safeSnapshotDao();
        nqo.b(safeSnapshotDao);
        AddressDao addressDao = selfRef.mixinDatabase().addressDao();
        nqo.b(addressDao);
        RouteService routeService = (RouteService) this.routeServiceProvider.get();
        TopAssetDao topAssetDao = selfRef.mixinDatabase().topAssetDao();
        nqo.b(topAssetDao);
        TraceDao traceDao = selfRef.mixinDatabase().traceDao();
        nqo.b(traceDao);
        ChainDao chainDao = selfRef.mixinDatabase().chainDao();
        nqo.b(chainDao);
        DepositDao depositDao = selfRef.mixinDatabase().depositDao();
        nqo.b(depositDao);
        RawTransactionDao rawTransactionDao = selfRef.mixinDatabase().rawTransactionDao();
        nqo.b(rawTransactionDao);
        OutputDao outputDao = selfRef.mixinDatabase().outputDao();
        nqo.b(outputDao);
        // userDao comes from the Holder provider, not from a database, and is cast to
        // ContactSyncHelper.
        ContactSyncHelper userDao = (ContactSyncHelper) this.userDaoProvider.get();
        InscriptionDao inscriptionDao = selfRef.mixinDatabase().inscriptionDao();
        nqo.b(inscriptionDao);
        InscriptionCollectionDao inscriptionCollectionDao = selfRef.mixinDatabase().inscriptionCollectionDao();
        nqo.b(inscriptionCollectionDao);
        HistoryPriceDao historyPriceDao = selfRef.mixinDatabase().historyPriceDao();
        nqo.b(historyPriceDao);
        MarketDao marketDao = selfRef.mixinDatabase().marketDao();
        nqo.b(marketDao);
        MarketCoinDao marketCoinDao = selfRef.mixinDatabase().marketCoinDao();
        nqo.b(marketCoinDao);
        MarketFavoredDao marketFavoredDao = selfRef.mixinDatabase().marketFavoredDao();
        nqo.b(marketFavoredDao);
        MarketCapRankDao marketCapRankDao = selfRef.mixinDatabase().marketCapRankDao();
        nqo.b(marketCapRankDao);
        MarketGlobalDao marketGlobalDao = selfRef.mixinDatabase().marketGlobalDao();
        nqo.b(marketGlobalDao);
        AlertDao alertDao = selfRef.mixinDatabase().alertDao();
        nqo.b(alertDao);
        // From here the Web3 and swap order DAOs are taken from walletDatabase(). The lookups in
        // between come from mixinDatabase(), except jobManager, which comes from its provider.
        Web3TokenDao web3TokenDao = selfRef.walletDatabase().web3TokenDao();
        nqo.b(web3TokenDao);
        Web3TransactionDao web3TransactionDao = selfRef.walletDatabase().web3TransactionDao();
        nqo.b(web3TransactionDao);
        Web3AddressDao web3AddressDao = selfRef.walletDatabase().web3AddressDao();
        nqo.b(web3AddressDao);
        SwapOrderDao swapOrderDao = selfRef.walletDatabase().swapOrderDao();
        nqo.b(swapOrderDao);
        Web3WalletDao web3WalletDao = selfRef.walletDatabase().web3WalletDao();
        nqo.b(web3WalletDao);
        Web3TokensExtraDao web3TokensExtraDao = selfRef.walletDatabase().web3TokensExtraDao();
        nqo.b(web3TokensExtraDao);
        MixinJobManager jobManager = (MixinJobManager) this.jobManagerProvider.get();
        Web3ChainDao web3ChainDao = selfRef.walletDatabase().web3ChainDao();
        nqo.b(web3ChainDao);
        // The 36 arguments are positional and must stay in the order of the Client constructor's
        // parameters.
        return new Client(
                database,
                walletDatabase,
                avatarRepositoryHolder,
                assetService,
                utxoService,
                userService,
                stickerDaoHolder,
                tokenDao,
                tokensExtraDao,
                safeSnapshotDao,
                addressDao,
                routeService,
                topAssetDao,
                traceDao,
                chainDao,
                depositDao,
                rawTransactionDao,
                outputDao,
                userDao,
                inscriptionDao,
                inscriptionCollectionDao,
                historyPriceDao,
                marketDao,
                marketCoinDao,
                marketFavoredDao,
                marketCapRankDao,
                marketGlobalDao,
                alertDao,
                web3TokenDao,
                web3TransactionDao,
                web3AddressDao,
                swapOrderDao,
                web3WalletDao,
                web3TokensExtraDao,
                jobManager,
                web3ChainDao
        );
    }

    /**
     * Returns the current MixinDatabase's AppDao. Both inject methods store it in their appDao
     * field.
     */
    public final AppDao conversationDao() {
        AppDao appDao = selfRef.mixinDatabase().appDao();
        nqo.b(appDao);
        return appDao;
    }

    public final JobDao jobDao() {
        // Casts the scope's pending database to PendingDatabaseImp_Impl. If the scope holds
        // another PendingDatabaseImp implementation, the cast throws ClassCastException, both here
        // and in the job injection that calls this method without storing the result.
        JobDao jobDao = ((PendingDatabaseImp_Impl) selfRef.pendingDatabase()).jobDao();
        nqo.b(jobDao);
        return jobDao;
    }
}
