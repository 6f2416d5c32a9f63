/*
 * Turns each incoming BlazeMessage into a parsed part by passing it through the injected channel
 * function. Everything else is left to the shared handler base.
 */
package unnamed

import one.mixin.android.websocket.BlazeMessage

class BlazeSessionHandler(
    participantSessionDao: ParticipantSessionDao,
    signalProtocol: SignalKeyStore,
    conversationApi: ConversationApi,
    participantDao: ParticipantDao,
    chatWebSocket: ContextInitializer,
    private val webSocketChannel: (BlazeMessage) -> BlazeMessage?,
) : BlazeHandlerBase(participantSessionDao, signalProtocol, conversationApi, participantDao, chatWebSocket) {
    /**
     * When the channel returns null, this returns null too and payload() is not called.
     */
    override fun mapMessage(message: BlazeMessage): ParsedPart? =
        webSocketChannel(message)?.payload()
}
