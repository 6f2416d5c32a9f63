package unnamed

import one.mixin.android.vo.TranscriptMessage

class InsertTranscriptMessages(
    private val dao: TranscriptDao,
    private val messages: Array<out TranscriptMessage>,
) {
    /**
     * Inserts every message through the DAO's insert adapter on the given connection.
     */
    public suspend operator fun invoke(_connection: SqlConnection) {
        val adapter = dao.`__insertAdapterOfTranscriptMessage`
        adapter.insert(_connection, messages)
    }
}
