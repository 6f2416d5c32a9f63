package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Run in one transaction: clears the conversation's sent_to_server marks, then writes the given
 * states with the DAO's update adapter (the sessions' other columns stay).
 */
public final class SentStatesForConversationBlock implements Function1<SQLiteConnection, Unit> {
    private final ParticipantSessionDaoImpl dao;
    private final String conversationId;
    private final Iterable<ParticipantSessionSentState> updates;

    public SentStatesForConversationBlock(ParticipantSessionDaoImpl dao, String conversationId, Iterable<ParticipantSessionSentState> updates) {
        this.dao = dao;
        this.conversationId = conversationId;
        this.updates = updates;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        new RunArgsStatementBlock("UPDATE participant_session SET sent_to_server = NULL WHERE conversation_id = ?", this.conversationId).invoke(connection);
        ParticipantSessionDaoImpl.getUpdateAdapterOfParticipantSessionSentAsParticipantSession(this.dao).handleMultiple(connection, this.updates);
        return Unit.INSTANCE;
    }
}
