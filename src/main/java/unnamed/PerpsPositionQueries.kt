package unnamed

import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation

/** The open positions of the wallet bound as the only argument. */
class OpenPositionsContinuation(private val sql: String, private val walletId: String, continuation: Continuation<*>?) : (SQLiteConnection) -> List<ActionState> {
    override fun invoke(connection: SQLiteConnection): List<ActionState> = connection.queryPositions(sql, walletId)
}

/** The same read for the observed flow of open positions. */
class PositionsQueryContinuation(private val sql: String, private val walletId: String, continuation: Continuation<*>?) : (SQLiteConnection) -> List<ActionState> {
    override fun invoke(connection: SQLiteConnection): List<ActionState> = connection.queryPositions(sql, walletId)
}

/** The position with the id bound as the only argument, or null. */
class PositionByIdContinuation(private val sql: String, private val positionId: String, continuation: Continuation<*>?) : (SQLiteConnection) -> ActionState? {
    override fun invoke(connection: SQLiteConnection): ActionState? = connection.queryPositions(sql, positionId).firstOrNull()
}

/** The same read for the observed position. */
class ObservePositionContinuation(private val sql: String, private val positionId: String, continuation: Continuation<*>?) : (SQLiteConnection) -> ActionState? {
    override fun invoke(connection: SQLiteConnection): ActionState? = connection.queryPositions(sql, positionId).firstOrNull()
}

/** The first column of the first row as a number (the query's COALESCE gives 0 without rows). */
class ObserveUnrealizedPnlContinuation(private val sql: String, private val walletId: String, continuation: Continuation<*>?) : (SQLiteConnection) -> Double {
    override fun invoke(connection: SQLiteConnection): Double {
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, walletId)
            return if (statement.step()) statement.getDouble(0) else 0.0
        } finally {
            statement.close()
        }
    }
}

/** Binds the wallet id, then each kept position id, and runs the delete. */
class DeleteOpenPositionsNotInContinuation(
    private val sql: String,
    private val walletId: String,
    private val positionIds: List<String>,
    continuation: Continuation<*>?,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, walletId)
            positionIds.forEachIndexed { index, id -> statement.bindText(index + 2, id) }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
