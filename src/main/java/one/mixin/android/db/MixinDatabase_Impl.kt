/*
 * Supplies Room with what MixinDatabase leaves abstract: one lazily built DAO per accessor, the
 * table list used both for wiping and for change tracking, and the open delegate that creates and
 * checks the schema. Every DAO is constructed with this database instance. The aliases in
 * MixinDatabase forward to the plain accessors, so each DAO exists at most once per database
 * instance. No auto-migrations or type converter classes are declared here.
 */
package one.mixin.android.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.DatabaseSchemaValidator
import unnamed.Dispatchable
import unnamed.HistoryPriceDao
import unnamed.HistoryPriceDaoImpl
import unnamed.JobDao
import unnamed.JobDaoImpl
import unnamed.AppDao
import unnamed.AppDaoImpl
import unnamed.ParticipantDao
import unnamed.ParticipantDaoImpl
import unnamed.ConfigurableSource
import unnamed.ConversationDaoImpl
import unnamed.UserDao
import unnamed.UserDaoImpl
import unnamed.FloodMessageDaoImpl
import unnamed.FloodMessageDao
import unnamed.MessageDao
import unnamed.MessageDao_Impl
import unnamed.ParticipantSessionDao
import unnamed.ParticipantSessionDaoImpl
import unnamed.PinMessageDao
import unnamed.PinMessageDao_Impl
import unnamed.EmptyMarker2
import unnamed.DepositEntryDaoImpl
import unnamed.ChainStore
import unnamed.ChainDao
import unnamed.FavoriteAppDaoImpl
import unnamed.HyperlinkDao
import unnamed.HyperlinkDaoImpl
import unnamed.OffsetDaoImpl
import unnamed.ResendSessionMessageDao
import unnamed.ResendSessionMessageDaoImpl
import unnamed.ScopedProvider
import unnamed.MediaCallback
import unnamed.TraceDao
import unnamed.TopAssetDao
import unnamed.TopAssetDaoImpl
import unnamed.PropertyDao
import unnamed.RequestInvoker
import unnamed.ItemStoreOps
import unnamed.StickerAlbumDaoImpl
import unnamed.InscriptionDao
import unnamed.InscriptionItemDaoImpl
import unnamed.SafeSnapshotDao
import unnamed.SafeSnapshotDaoImpl
import unnamed.TokenApi
import unnamed.TokenDaoImpl
import unnamed.OutputDao
import unnamed.OutputDaoImpl
import unnamed.MarketDao
import unnamed.MarketDaoImpl
import unnamed.MarketCategoryDao
import unnamed.MarketCategoryDaoImpl
import unnamed.SharedMarker
import unnamed.RemoteMessageStatusDao
import unnamed.ExtensibleMarker
import unnamed.TokenExtraDao
import unnamed.AddressDao
import unnamed.MarketAlertDao
import unnamed.Loadable2
import unnamed.InscriptionCollectionDaoImpl
import unnamed.ExtendedProvider
import unnamed.MarketCapRankDaoImpl
import unnamed.RawTransactionDaoApi
import unnamed.MixinRawTransactionDaoImpl
import unnamed.MessageHistoryDao
import unnamed.MessageHistoryDaoImpl
import unnamed.ConversationExtDao
import unnamed.ConversationExtDaoImpl
import unnamed.SnapshotDao
import unnamed.SnapshotDaoImpl
import unnamed.CircleConversationDao
import unnamed.CircleConversationDaoImpl
import unnamed.MessageMentionDao
import unnamed.MessageMentionDaoImpl
import unnamed.ResendMessageDao
import unnamed.ResendMessageDaoImpl
import unnamed.StickerRelationshipDao
import unnamed.StickerRelationshipDaoImpl
import unnamed.MarketFavoredDao
import unnamed.MarketFavoredDaoImpl
import unnamed.MarketCoinDao
import unnamed.MarketCoinDaoImpl
import unnamed.CodecMarker
import unnamed.CircleDaoImpl
import unnamed.TrackedListener
import unnamed.TranscriptMessageDaoImpl
import unnamed.DialogCallback
import unnamed.ExpiredMessageDaoImpl
import unnamed.ContentMarker
import unnamed.StickerDaoImpl

/** Room's implementation of [MixinDatabase]: schema version 73 through [DatabaseSchemaValidator]. */
class MixinDatabase_Impl : MixinDatabase() {
    // Each DAO is built on first access.
    private val _offsetDao: Lazy<ScopedProvider> = lazy { OffsetDaoImpl(this) }

    /**
     * Kotlin's lazy is synchronized by default, so even if two threads call an accessor at once,
     * the DAO is created a single time and both get the same object. The lambda, with its
     * reference to this, runs only at that first call.
     */
    private val _hyperlinkDao: Lazy<HyperlinkDao> = lazy { HyperlinkDaoImpl(this) }

    /**
     * scopedProvider() in MixinDatabase returns this same result, so the offsets DAO has one
     * instance under both names.
     */
    override fun offsetDao(): ScopedProvider = _offsetDao.value

    /**
     * Repeated calls return the cached instance, and nothing here resets it, so the DAO lives as
     * long as this database object.
     */
    override fun hyperlinkDao(): HyperlinkDao = _hyperlinkDao.value

    /**
     * The object built here is also what dispatchable() hands out, with the same type.
     */
    private val _favoriteAppDao: Lazy<Dispatchable> = lazy { FavoriteAppDaoImpl(this) }

    override fun favoriteAppDao(): Dispatchable = _favoriteAppDao.value

    private val _resendSessionMessageDao: Lazy<ResendSessionMessageDao> = lazy { ResendSessionMessageDaoImpl(this) }

    override fun resendSessionMessageDao(): ResendSessionMessageDao = _resendSessionMessageDao.value

    /**
     * TraceDao is instantiated directly, so it has to stay a concrete class with a constructor
     * taking this database. PropertyDao, ChainDao, AddressDao and MarketAlertDao below are built
     * the same way.
     */
    private val _traceDao: Lazy<TraceDao> = lazy { TraceDao(this) }

    override fun traceDao(): TraceDao = _traceDao.value

    private val _topAssetDao: Lazy<TopAssetDao> = lazy { TopAssetDaoImpl(this) }

    override fun topAssetDao(): TopAssetDao = _topAssetDao.value

    /**
     * requestInvoker() returns this PropertyDao typed as RequestInvoker, which compiles only while
     * PropertyDao stays a subtype of it.
     */
    private val _propertyDao: Lazy<PropertyDao> = lazy { PropertyDao(this) }

    override fun propertyDao(): PropertyDao = _propertyDao.value

    private val _chainDao: Lazy<ChainDao> = lazy { ChainDao(this) }

    override fun chainDao(): ChainDao = _chainDao.value

    /**
     * MixinDatabase.assetSource() casts this object to AssetSource, so DepositEntryDaoImpl has to
     * implement AssetSource. Otherwise that call fails with ClassCastException at run time rather
     * than at compile time, because the field is typed EmptyMarker2.
     */
    private val _depositDao: Lazy<EmptyMarker2> = lazy { DepositEntryDaoImpl(this) }

    override fun depositDao(): EmptyMarker2 = _depositDao.value

    private val _floodMessageDao: Lazy<FloodMessageDao> = lazy { FloodMessageDaoImpl(this) }

    override fun floodMessageDao(): FloodMessageDao = _floodMessageDao.value

    private val _participantSessionDao: Lazy<ParticipantSessionDao> = lazy { ParticipantSessionDaoImpl(this) }

    override fun participantSessionDao(): ParticipantSessionDao = _participantSessionDao.value

    private val _pinMessageDao: Lazy<PinMessageDao> = lazy { PinMessageDao_Impl(this) }

    override fun pinMessageDao(): PinMessageDao = _pinMessageDao.value

    private val _messageDao: Lazy<MessageDao> = lazy { MessageDao_Impl(this) }

    override fun messageDao(): MessageDao = _messageDao.value

    private val _historyPriceDao: Lazy<HistoryPriceDao> = lazy { HistoryPriceDaoImpl(this) }

    override fun historyPriceDao(): HistoryPriceDao = _historyPriceDao.value

    private val _jobDao: Lazy<JobDao> = lazy { JobDaoImpl(this) }

    override fun jobDao(): JobDao = _jobDao.value

    private val _appDao: Lazy<AppDao> = lazy { AppDaoImpl(this) }

    override fun appDao(): AppDao = _appDao.value

    private val _participantDao: Lazy<ParticipantDao> = lazy { ParticipantDaoImpl(this) }

    override fun participantDao(): ParticipantDao = _participantDao.value

    /**
     * Like several others, ConversationDaoImpl is exposed through an interface whose name differs
     * from its table (ConfigurableSource here, CodecMarker for circles). Callers of the accessor
     * see only that interface's members.
     */
    private val _conversationDao: Lazy<ConfigurableSource> = lazy { ConversationDaoImpl(this) }

    override fun conversationDao(): ConfigurableSource = _conversationDao.value

    private val _userDao: Lazy<UserDao> = lazy { UserDaoImpl(this) }

    override fun userDao(): UserDao = _userDao.value

    private val _messageHistoryDao: Lazy<MessageHistoryDao> = lazy { MessageHistoryDaoImpl(this) }

    override fun messageHistoryDao(): MessageHistoryDao = _messageHistoryDao.value

    private val _conversationExtDao: Lazy<ConversationExtDao> = lazy { ConversationExtDaoImpl(this) }

    override fun conversationExtDao(): ConversationExtDao = _conversationExtDao.value

    private val _snapshotDao: Lazy<SnapshotDao> = lazy { SnapshotDaoImpl(this) }

    override fun snapshotDao(): SnapshotDao = _snapshotDao.value

    private val _circleConversationDao: Lazy<CircleConversationDao> = lazy { CircleConversationDaoImpl(this) }

    override fun circleConversationDao(): CircleConversationDao = _circleConversationDao.value

    private val _messageMentionDao: Lazy<MessageMentionDao> = lazy { MessageMentionDaoImpl(this) }

    override fun messageMentionDao(): MessageMentionDao = _messageMentionDao.value

    private val _resendMessageDao: Lazy<ResendMessageDao> = lazy { ResendMessageDaoImpl(this) }

    override fun resendMessageDao(): ResendMessageDao = _resendMessageDao.value

    private val _stickerRelationshipDao: Lazy<StickerRelationshipDao> = lazy { StickerRelationshipDaoImpl(this) }

    override fun stickerRelationshipDao(): StickerRelationshipDao = _stickerRelationshipDao.value

    private val _marketFavoredDao: Lazy<MarketFavoredDao> = lazy { MarketFavoredDaoImpl(this) }

    override fun marketFavoredDao(): MarketFavoredDao = _marketFavoredDao.value

    private val _marketCoinDao: Lazy<MarketCoinDao> = lazy { MarketCoinDaoImpl(this) }

    override fun marketCoinDao(): MarketCoinDao = _marketCoinDao.value

    private val _circleDao: Lazy<CodecMarker> = lazy { CircleDaoImpl(this) }

    override fun circleDao(): CodecMarker = _circleDao.value

    private val _transcriptMessageDao: Lazy<TrackedListener> = lazy { TranscriptMessageDaoImpl(this) }

    override fun transcriptMessageDao(): TrackedListener = _transcriptMessageDao.value

    private val _expiredMessageDao: Lazy<DialogCallback> = lazy { ExpiredMessageDaoImpl(this) }

    override fun expiredMessageDao(): DialogCallback = _expiredMessageDao.value

    private val _stickerDao: Lazy<ContentMarker> = lazy { StickerDaoImpl(this) }

    override fun stickerDao(): ContentMarker = _stickerDao.value

    /**
     * Built from RemoteMessageStatusDao but typed as SharedMarker, so code reaching it through
     * remoteMessageStatusDao() sees only SharedMarker's operations.
     */
    private val _remoteMessageStatusDao: Lazy<SharedMarker> = lazy { RemoteMessageStatusDao(this) }

    override fun remoteMessageStatusDao(): SharedMarker = _remoteMessageStatusDao.value

    /**
     * extensibleMarker() forwards to tokensExtraDao(), so both names resolve to this one lazily
     * built TokenExtraDao.
     */
    private val _tokensExtraDao: Lazy<ExtensibleMarker> = lazy { TokenExtraDao(this) }

    override fun tokensExtraDao(): ExtensibleMarker = _tokensExtraDao.value

    private val _addressDao: Lazy<AddressDao> = lazy { AddressDao(this) }

    /**
     * This addresses table belongs to this database file only. The wallet database has its own
     * table of the same name, which it clears and tracks on its own.
     */
    override fun addressDao(): AddressDao = _addressDao.value

    private val _marketAlertDao: Lazy<MarketAlertDao> = lazy { MarketAlertDao(this) }

    override fun marketAlertDao(): MarketAlertDao = _marketAlertDao.value

    private val _marketCategoryDao: Lazy<MarketCategoryDao> = lazy { MarketCategoryDaoImpl(this) }

    override fun marketCategoryDao(): MarketCategoryDao = _marketCategoryDao.value

    private val _marketDao: Lazy<MarketDao> = lazy { MarketDaoImpl(this) }

    override fun marketDao(): MarketDao = _marketDao.value

    private val _outputDao: Lazy<OutputDao> = lazy { OutputDaoImpl(this) }

    override fun outputDao(): OutputDao = _outputDao.value

    /**
     * Unrelated to the wallet database's token DAO, TokenDaoImpl2, which lives in another file and
     * another database instance, so the two never see each other's rows.
     */
    private val _tokenDao: Lazy<TokenApi> = lazy { TokenDaoImpl(this) }

    override fun tokenDao(): TokenApi = _tokenDao.value

    private val _safeSnapshotDao: Lazy<SafeSnapshotDao> = lazy { SafeSnapshotDaoImpl(this) }

    override fun safeSnapshotDao(): SafeSnapshotDao = _safeSnapshotDao.value

    private val _inscriptionDao: Lazy<InscriptionDao> = lazy { InscriptionItemDaoImpl(this) }

    override fun inscriptionDao(): InscriptionDao = _inscriptionDao.value

    /**
     * itemStoreOps() forwards here as well, so it shares this StickerAlbumDaoImpl.
     */
    private val _stickerAlbumDao: Lazy<ItemStoreOps> = lazy { StickerAlbumDaoImpl(this) }

    override fun stickerAlbumDao(): ItemStoreOps = _stickerAlbumDao.value

    /**
     * This field and the two after it have no plain accessor. loadable(), extendedProvider() and
     * contextualContinuation() read them directly and are the only public path to the inscription
     * collections, market cap ranks and raw transactions DAOs.
     */
    private val _inscriptionCollectionDao: Lazy<Loadable2> = lazy { InscriptionCollectionDaoImpl(this) }

    override fun loadable(): Loadable2 = _inscriptionCollectionDao.value

    private val _marketCapRankDao: Lazy<ExtendedProvider> = lazy { MarketCapRankDaoImpl(this) }

    override fun extendedProvider(): ExtendedProvider = _marketCapRankDao.value

    private val _rawTransactionDao: Lazy<RawTransactionDaoApi> = lazy { MixinRawTransactionDaoImpl(this) }

    override fun contextualContinuation(): RawTransactionDaoApi = _rawTransactionDao.value

    /**
     * Builds a new DatabaseSchemaValidator on each call, separate from the instance
     * createOpenDelegate returns, and runs its createAllTables on the given connection.
     */
    override fun createTables(connection: SQLiteConnection) {
        DatabaseSchemaValidator(this).createAllTables(connection)
    }

    /**
     * Deletes the rows of every listed table, including messages_fts4, in one Room clear call and
     * keeps the schema. true is Room's has-foreign-keys flag, so Room deals with foreign-key
     * constraints during the wipe, unlike the false passed by the wallet database. Keep this list
     * matched with createInvalidationTracker's: a table added to the schema but not listed here
     * keeps its rows after a clear.
     */
    override fun clearAllTables() {
        super.performClear(true, "users", "conversations", "messages", "participants", "participant_session", "offsets", "assets", "assets_extra", "tokens_extra", "snapshots", "messages_history", "sent_sender_keys", "stickers", "sticker_albums", "apps", "hyperlinks", "flood_messages", "addresses", "resend_messages", "resend_session_messages", "sticker_relationships", "top_assets", "favorite_apps", "jobs", "message_mentions", "messages_fts4", "circles", "circle_conversations", "traces", "transcript_messages", "pin_messages", "properties", "remote_messages_status", "expired_messages", "conversation_ext", "chains", "outputs", "tokens", "deposit_entries", "safe_snapshots", "raw_transactions", "inscription_collections", "inscription_items", "markets", "history_prices", "market_coins", "market_favored", "market_alerts", "market_cap_ranks", "market_categories", "membership_orders")
    }

    /**
     * The spec map is ignored and the list is empty, so Room gets no auto-migrations from this
     * database.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    /**
     * Registers the same table names as clearAllTables for change tracking. The two empty maps
     * mean no shadow tables are mapped to other names and no views are tracked. Once tracking has
     * started on open, a write to any listed table notifies the queries and observers watching it.
     * A table left out here would never trigger them.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "users", "conversations", "messages", "participants", "participant_session", "offsets", "assets", "assets_extra", "tokens_extra", "snapshots", "messages_history", "sent_sender_keys", "stickers", "sticker_albums", "apps", "hyperlinks", "flood_messages", "addresses", "resend_messages", "resend_session_messages", "sticker_relationships", "top_assets", "favorite_apps", "jobs", "message_mentions", "messages_fts4", "circles", "circle_conversations", "traces", "transcript_messages", "pin_messages", "properties", "remote_messages_status", "expired_messages", "conversation_ext", "chains", "outputs", "tokens", "deposit_entries", "safe_snapshots", "raw_transactions", "inscription_collections", "inscription_items", "markets", "history_prices", "market_coins", "market_favored", "market_alerts", "market_cap_ranks", "market_categories", "membership_orders")

    /**
     * Room asks for this delegate when the database is built and uses it to create, check and open
     * the schema. Each call constructs a new DatabaseSchemaValidator.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = DatabaseSchemaValidator(this)

    /**
     * Empty because no auto-migrations exist. Otherwise Room would require the builder to supply
     * instances of these spec classes.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    /**
     * Tells Room, per DAO type, which type converter classes the builder must supply for that DAO.
     * Every list here is empty, so no converters have to be registered and the builder has nothing
     * to check for these types. Only the types put into the map are considered.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        _typeConvertersMap.put(ScopedProvider::class, emptyList())
        _typeConvertersMap.put(HyperlinkDao::class, emptyList())
        _typeConvertersMap.put(Dispatchable::class, emptyList())
        _typeConvertersMap.put(ResendSessionMessageDao::class, emptyList())
        _typeConvertersMap.put(MediaCallback::class, emptyList())
        _typeConvertersMap.put(TopAssetDao::class, emptyList())
        _typeConvertersMap.put(RequestInvoker::class, emptyList())
        _typeConvertersMap.put(ChainStore::class, emptyList())
        _typeConvertersMap.put(EmptyMarker2::class, emptyList())
        _typeConvertersMap.put(FloodMessageDao::class, emptyList())
        _typeConvertersMap.put(ParticipantSessionDao::class, emptyList())
        _typeConvertersMap.put(PinMessageDao::class, emptyList())
        _typeConvertersMap.put(MessageDao::class, emptyList())
        _typeConvertersMap.put(HistoryPriceDao::class, emptyList())
        _typeConvertersMap.put(JobDao::class, emptyList())
        _typeConvertersMap.put(AppDao::class, emptyList())
        _typeConvertersMap.put(ParticipantDao::class, emptyList())
        _typeConvertersMap.put(ConfigurableSource::class, emptyList())
        _typeConvertersMap.put(UserDao::class, emptyList())
        _typeConvertersMap.put(MessageHistoryDao::class, emptyList())
        _typeConvertersMap.put(ConversationExtDao::class, emptyList())
        _typeConvertersMap.put(SnapshotDao::class, emptyList())
        _typeConvertersMap.put(CircleConversationDao::class, emptyList())
        _typeConvertersMap.put(MessageMentionDao::class, emptyList())
        _typeConvertersMap.put(ResendMessageDao::class, emptyList())
        _typeConvertersMap.put(StickerRelationshipDao::class, emptyList())
        _typeConvertersMap.put(MarketFavoredDao::class, emptyList())
        _typeConvertersMap.put(MarketCoinDao::class, emptyList())
        _typeConvertersMap.put(CodecMarker::class, emptyList())
        _typeConvertersMap.put(TrackedListener::class, emptyList())
        _typeConvertersMap.put(DialogCallback::class, emptyList())
        _typeConvertersMap.put(ContentMarker::class, emptyList())
        _typeConvertersMap.put(SharedMarker::class, emptyList())
        _typeConvertersMap.put(ExtensibleMarker::class, emptyList())
        _typeConvertersMap.put(AddressDao::class, emptyList())
        _typeConvertersMap.put(MarketAlertDao::class, emptyList())
        _typeConvertersMap.put(MarketCategoryDao::class, emptyList())
        _typeConvertersMap.put(MarketDao::class, emptyList())
        _typeConvertersMap.put(OutputDao::class, emptyList())
        _typeConvertersMap.put(TokenApi::class, emptyList())
        _typeConvertersMap.put(SafeSnapshotDao::class, emptyList())
        _typeConvertersMap.put(InscriptionDao::class, emptyList())
        _typeConvertersMap.put(ItemStoreOps::class, emptyList())
        // A LinkedHashMap keeps the entries in the order they were put.
        return _typeConvertersMap
    }
}
