/*
 * Holds the dependencies a message processor uses: DAOs of the main database, the FTS database,
 * the websocket, the conversation, circle and user APIs, the protocol helpers and the job manager.
 * Every member is lateinit, so reading one before the singleton component has filled it throws
 * UninitializedPropertyAccessException. Many members share names with BaseJob's. Some exist only
 * here: jobDao, pendingMessagesDao, ratchetSenderKeyDao, traceDao, snapshotDao, resendMessageDao
 * and currentUserScopeManager. Unlike BaseJob's members these are not transient, and the class has
 * no skipped-injection flag.
 */
package one.mixin.android.job

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import unnamed.AppDao
import unnamed.CircleService
import unnamed.ConfigurableSource
import unnamed.ContentMarker
import unnamed.CurrentUserScopeManager
import unnamed.EncryptedProtocol
import unnamed.JobDao
import unnamed.ListProcessor2
import unnamed.MessageDao
import unnamed.ParticipantDao
import unnamed.ParticipantSessionDao
import unnamed.PendingMessagesDao
import unnamed.PinMessageDao
import unnamed.RatchetSenderKeyDao
import unnamed.SignalProtocol
import unnamed.TokenApi
import unnamed.UserDao
import unnamed.ChatWebSocket
import unnamed.CodecMarker
import unnamed.ConversationService
import unnamed.DialogCallback
import unnamed.HyperlinkDao
import unnamed.MediaCallback
import unnamed.SharedMarker
import unnamed.TrackedListener
import unnamed.UserApi
import unnamed.MessageHistoryDao
import unnamed.ConversationExtDao
import unnamed.SnapshotDao
import unnamed.CircleConversationDao
import unnamed.MessageMentionDao
import unnamed.ResendMessageDao

/**
 * The base of the message processors (DecryptMessage and the like): the app's singleton component
 * fills these members through its injectInjector when a processor is made.
 */
open class Injector {
    /**
     * Through it a processor can queue further jobs, as the message service does with
     * addJobInBackground.
     */
    lateinit var jobManager: MixinJobManager

    lateinit var circleDao: CodecMarker

    lateinit var traceDao: MediaCallback

    lateinit var chatWebSocket: ChatWebSocket

    lateinit var ratchetSenderKeyDao: RatchetSenderKeyDao

    lateinit var hyperlinkDao: HyperlinkDao

    lateinit var conversationService: ConversationService

    lateinit var transcriptMessageDao: TrackedListener

    lateinit var remoteMessageStatusDao: SharedMarker

    lateinit var expiredMessageDao: DialogCallback

    /**
     * Only one MixinDatabase member here, where BaseJob has both database and mixinDatabase.
     */
    lateinit var database: MixinDatabase

    lateinit var applicationScope: CoroutineScope

    lateinit var ftsDatabase: FtsDatabase

    lateinit var messageDao: MessageDao

    lateinit var pendingMessagesDao: PendingMessagesDao

    lateinit var userDao: UserDao

    lateinit var appDao: AppDao

    lateinit var jobDao: JobDao

    lateinit var conversationDao: ConfigurableSource

    lateinit var participantDao: ParticipantDao

    lateinit var participantSessionDao: ParticipantSessionDao

    lateinit var safeSnapshotDao: ListProcessor2

    lateinit var tokenDao: TokenApi

    lateinit var circleService: CircleService

    lateinit var stickerDao: ContentMarker

    lateinit var signalProtocol: SignalProtocol

    lateinit var encryptedProtocol: EncryptedProtocol

    lateinit var userApi: UserApi

    lateinit var pinMessageDao: PinMessageDao

    lateinit var currentUserScopeManager: CurrentUserScopeManager

    lateinit var messageHistoryDao: MessageHistoryDao

    lateinit var conversationExtDao: ConversationExtDao

    lateinit var snapshotDao: SnapshotDao

    lateinit var circleConversationDao: CircleConversationDao

    lateinit var messageMentionDao: MessageMentionDao

    lateinit var resendMessageDao: ResendMessageDao
}
