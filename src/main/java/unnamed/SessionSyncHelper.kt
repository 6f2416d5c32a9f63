package unnamed

/**
 * Keeps the participants' Signal sessions in step for sending, as the singleton component builds
 * it for each job (BaseJobInjector.injectBaseJob): the participant session and participant DAOs,
 * the Signal protocol, the conversation service, the message websocket, the settings and the
 * messages' history DAO. Its operations join here as their callers come into the build.
 */
class SessionSyncHelper(
    val participantSessionDao: ParticipantSessionDao,
    val signalProtocol: SignalProtocol,
    val conversationService: ConversationService,
    val participantDao: ParticipantDao,
    val chatWebSocket: ChatWebSocket,
    val preferenceStore: PreferenceStore,
    val messageHistoryDao: MessageHistoryDao,
)
