package one.mixin.android.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import unnamed.Dispatchable
import unnamed.HistoryPriceDao
import unnamed.JobDao
import unnamed.AppDao
import unnamed.ParticipantDao
import unnamed.ConfigurableSource
import unnamed.UserDao
import unnamed.FloodMessageDao
import unnamed.MessageDao
import unnamed.ParticipantSessionDao
import unnamed.PinMessageDao
import unnamed.EmptyMarker2
import unnamed.ChainDao
import unnamed.HyperlinkDao
import unnamed.ResendSessionMessageDao
import unnamed.ScopedProvider
import unnamed.TraceDao
import unnamed.TopAssetDao
import unnamed.PropertyDao
import unnamed.RequestInvoker
import unnamed.AssetSource
import unnamed.ItemStoreOps
import unnamed.InscriptionDao
import unnamed.SafeSnapshotDao
import unnamed.TokenApi
import unnamed.OutputDao
import unnamed.MarketDao
import unnamed.MarketCategoryDao
import unnamed.SharedMarker
import unnamed.ExtensibleMarker
import unnamed.AddressDao
import unnamed.MarketAlertDao
import unnamed.MessageHistoryDao
import unnamed.ConversationExtDao
import unnamed.SnapshotDao
import unnamed.CircleConversationDao
import unnamed.MessageMentionDao
import unnamed.ResendMessageDao
import unnamed.StickerRelationshipDao
import unnamed.MarketFavoredDao
import unnamed.MarketCoinDao
import unnamed.CodecMarker
import unnamed.TrackedListener
import unnamed.DialogCallback
import unnamed.ContentMarker
import unnamed.Loadable2
import unnamed.ExtendedProvider
import unnamed.RawTransactionDaoApi

/**
 * The app's main store (users, conversations, messages, assets, tokens, snapshots, markets... —
 * schema version 73, see DatabaseSchemaValidator), one Room database file per signed-in account,
 * opened by [Companion.getDatabase].
 */
abstract class MixinDatabase : RoomDatabase() {
    abstract fun offsetDao(): ScopedProvider

    abstract fun hyperlinkDao(): HyperlinkDao

    abstract fun favoriteAppDao(): Dispatchable

    abstract fun resendSessionMessageDao(): ResendSessionMessageDao

    abstract fun traceDao(): TraceDao

    abstract fun topAssetDao(): TopAssetDao

    abstract fun propertyDao(): PropertyDao

    abstract fun chainDao(): ChainDao

    abstract fun depositDao(): EmptyMarker2

    abstract fun floodMessageDao(): FloodMessageDao

    abstract fun participantSessionDao(): ParticipantSessionDao

    abstract fun pinMessageDao(): PinMessageDao

    abstract fun messageDao(): MessageDao

    abstract fun historyPriceDao(): HistoryPriceDao

    abstract fun jobDao(): JobDao

    abstract fun appDao(): AppDao

    abstract fun participantDao(): ParticipantDao

    abstract fun conversationDao(): ConfigurableSource

    abstract fun userDao(): UserDao

    abstract fun messageHistoryDao(): MessageHistoryDao

    abstract fun conversationExtDao(): ConversationExtDao

    abstract fun snapshotDao(): SnapshotDao

    abstract fun circleConversationDao(): CircleConversationDao

    abstract fun messageMentionDao(): MessageMentionDao

    abstract fun resendMessageDao(): ResendMessageDao

    abstract fun stickerRelationshipDao(): StickerRelationshipDao

    abstract fun marketFavoredDao(): MarketFavoredDao

    abstract fun marketCoinDao(): MarketCoinDao

    abstract fun circleDao(): CodecMarker

    abstract fun transcriptMessageDao(): TrackedListener

    abstract fun expiredMessageDao(): DialogCallback

    abstract fun stickerDao(): ContentMarker

    abstract fun remoteMessageStatusDao(): SharedMarker

    abstract fun tokensExtraDao(): ExtensibleMarker

    abstract fun addressDao(): AddressDao

    abstract fun marketAlertDao(): MarketAlertDao

    /** The tokens extra DAO under the name BaseJobInjector asks it by. */
    fun extensibleMarker(): ExtensibleMarker = tokensExtraDao()

    abstract fun marketCategoryDao(): MarketCategoryDao

    abstract fun marketDao(): MarketDao

    abstract fun outputDao(): OutputDao

    abstract fun tokenDao(): TokenApi

    abstract fun safeSnapshotDao(): SafeSnapshotDao

    abstract fun inscriptionDao(): InscriptionDao

    abstract fun stickerAlbumDao(): ItemStoreOps

    /** The sticker albums DAO under the name BaseJobInjector asks it by. */
    fun itemStoreOps(): ItemStoreOps = stickerAlbumDao()

    /** The deposit entries DAO under the name BaseJobInjector asks it by (its impl is an [AssetSource]). */
    fun assetSource(): AssetSource = depositDao() as AssetSource

    /** The favorite apps DAO under the name BaseJobInjector asks it by. */
    fun dispatchable(): Dispatchable = favoriteAppDao()

    /** The properties DAO under the name BaseJobInjector asks it by. */
    fun requestInvoker(): RequestInvoker = propertyDao()

    /** The offsets DAO under the name BaseJobInjector asks it by. */
    fun scopedProvider(): ScopedProvider = offsetDao()

    /** The inscription collections DAO, as BaseJobInjector asks it. */
    abstract fun loadable(): Loadable2

    /** The market cap ranks DAO, as BaseJobInjector asks it. */
    abstract fun extendedProvider(): ExtendedProvider

    /** The raw transactions DAO, as BaseJobInjector asks it (under a continuation's name there). */
    abstract fun contextualContinuation(): RawTransactionDaoApi

    /** Creates the tables on a fresh file's connection (the open delegate's onCreate). */
    abstract fun createTables(connection: SQLiteConnection)

    /** Called by the open delegate on every open: starts table invalidation tracking. */
    fun prepareOpenedConnection(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    companion object {
        const val DATABASE_NAME = "mixin.db"

        private val instances = HashMap<String, MixinDatabase>()

        /** The database of [scope] (the account's id; "" for the default file), opened once. */
        @JvmStatic
        @JvmOverloads
        fun getDatabase(context: Context, scope: String? = ""): MixinDatabase =
            synchronized(instances) {
                val key = scope ?: ""
                instances.getOrPut(key) {
                    val name = if (key.isEmpty()) DATABASE_NAME else "mixin_$key.db"
                    Room.databaseBuilder(context.applicationContext, name) { MixinDatabase_Impl() }
                        .build()
                }
            }
    }
}
