package unnamed

import one.mixin.android.db.MixinDatabase
import one.mixin.android.fts.FtsDatabase
import one.mixin.android.job.MixinJobManager

/**
 * The conversations' repository as the singleton component builds it for each job
 * (BaseJobInjector.orderRepository): the Mixin database and its message, conversation,
 * participant, app, job, transcript, pin and message-status DAOs, the conversation and user
 * services, the job manager and the messages' full-text index. Its operations join here as their
 * callers come into the build.
 */
class OrderRepository(
    val database: MixinDatabase,
    val messageDao: MessageDao,
    val conversationDao: ConfigurableSource,
    val conversationExtDao: ConversationExtDao,
    val circleConversationDao: CircleConversationDao,
    val participantDao: ParticipantDao,
    val messageMentionDao: MessageMentionDao,
    val participantSessionDao: ParticipantSessionDao,
    val appDao: AppDao,
    val jobDao: JobDao,
    val transcriptMessageDao: TrackedListener,
    val pinMessageDao: PinMessageDao,
    val remoteMessageStatusDao: SharedMarker,
    val conversationService: ConversationService,
    val userApi: UserApi,
    val jobManager: MixinJobManager,
    val ftsDatabase: FtsDatabase,
)
