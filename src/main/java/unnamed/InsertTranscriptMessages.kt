/*
 * Wraps a bulk insert of transcript messages as a function of a SQLite connection, so the caller
 * chooses the connection it runs on.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import one.mixin.android.vo.TranscriptMessage

class InsertTranscriptMessages(
    private val dao: TranscriptMessageDaoImpl,
    private val messages: Array<out TranscriptMessage>,
) : (SQLiteConnection) -> Unit {
    override operator fun invoke(_connection: SQLiteConnection) {
        val adapter = dao.`__insertAdapterOfTranscriptMessage`
        adapter.insert(_connection, messages)
    }
}
