/*
 * Runs against an open SQLiteConnection. It fetches the DAO's insert adapter for sent participant
 * sessions and inserts the processor object through that connection.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class ProcessBatchLambda(
    @JvmField val source: ParticipantSessionDaoImpl,
    @JvmField val processor: ParticipantSessionSentState,
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        val insertAdapterOfParticipantSessionSentAsParticipantSession =
            ParticipantSessionDaoImpl.getInsertAdapterOfParticipantSessionSentAsParticipantSession(source)
        insertAdapterOfParticipantSessionSentAsParticipantSession.insert(connection, processor)
    }
}
