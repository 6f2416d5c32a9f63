package one.mixin.android.job

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.db.MixinDatabase
import unnamed.CacheStore
import unnamed.ChatWebSocket
import unnamed.CodecMarker
import unnamed.ConversationService
import unnamed.DialogCallback
import unnamed.HyperlinkDao
import unnamed.MediaCallback
import unnamed.SharedMarker
import unnamed.TrackedListener

/**
 * The base of the message processors (DecryptMessage and the like): the app's singleton component
 * fills these members through its injectInjector when a processor is made.
 *
 * Only the members whose types are in the build are declared yet. The component also assigns
 * ftsDatabase, messageDao, pendingMessagesDao, messageHistoryDao, userDao, appDao, jobDao,
 * conversationDao, conversationExtDao, participantDao, participantSessionDao, snapshotDao,
 * safeSnapshotDao, tokenDao, circleConversationDao, circleService, stickerDao, messageMentionDao,
 * signalProtocol, encryptedProtocol, resendMessageDao, userApi, pinMessageDao and
 * currentUserScopeManager; they join here as their types are written.
 */
open class Injector {
    lateinit var jobManager: MixinJobManager

    lateinit var circleDao: CodecMarker

    lateinit var traceDao: MediaCallback

    lateinit var chatWebSocket: ChatWebSocket

    lateinit var ratchetSenderKeyDao: CacheStore

    lateinit var hyperlinkDao: HyperlinkDao

    lateinit var conversationService: ConversationService

    lateinit var transcriptMessageDao: TrackedListener

    lateinit var remoteMessageStatusDao: SharedMarker

    lateinit var expiredMessageDao: DialogCallback

    lateinit var database: MixinDatabase

    lateinit var applicationScope: CoroutineScope
}
