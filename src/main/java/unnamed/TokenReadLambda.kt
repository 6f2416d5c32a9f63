/*
 * Coroutine body run on a database connection that reads one token row for an asset id and maps it
 * to a TokenItem, or returns null when no row matches. create stores the connection passed to
 * invoke, and invokeSuspend reads it back, runs the statement once and closes it.
 */
package unnamed

import androidx.sqlite.SQLiteConnection as DbConnection
import kotlin.coroutines.Continuation
import one.mixin.android.vo.WithdrawalMemoPossibility
import one.mixin.android.vo.safe.TokenItem

class TokenReadLambda(
    val databasePath: String,
    val assetId: String,
    val repository: TokenDaoImpl,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<DbConnection, Continuation<Any?>, Any?> {
    var connection: Any? = null
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val lambda = TokenReadLambda(databasePath, assetId, repository, completion as Continuation<Any?>)
        // The connection arrives as invoke's first argument and must be kept here, since
        // invokeSuspend takes only the resume result.
        lambda.connection = value
        return lambda
    }

    override fun invoke(p1: DbConnection, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as TokenReadLambda).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val connection = connection as DbConnection
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        CoroutineResults.throwOnFailure(result)
        // databasePath is the statement text prepared here; assetId binds to parameter 1.
        val statement = connection.prepare(databasePath)
        val item = try {
            statement.bindText(1, assetId)
            // Only the first row is read; further matches are ignored.
            if (statement.step()) {
                // Columns 0 to 9 are read without isNull checks, so the query must return values
                // there.
                val text = statement.getText(0)
                val text2 = statement.getText(1)
                val text3 = statement.getText(2)
                val text4 = statement.getText(3)
                val text5 = statement.getText(4)
                val text6 = statement.getText(5)
                val text7 = statement.getText(6)
                val text8 = statement.getText(7)
                val text9 = statement.getText(8)
                val text10 = statement.getText(9)
                // Stored as an integer: null stays null, any nonzero value means true, e.g. 2
                // gives true.
                val isHidden = if (statement.isNull(10)) {
                    null
                } else {
                    statement.getLong(10).toInt() != 0
                }
                // Read without a null check and narrowed with toInt, which keeps only the low 32
                // bits of larger values.
                val collectionHash = statement.getLong(11).toInt()
                val chainSymbol = if (statement.isNull(12)) null else statement.getText(12)
                val assetKey = if (statement.isNull(13)) null else statement.getText(13)
                val relationships = if (statement.isNull(14)) null else statement.getText(14)
                val chainRelationships = if (statement.isNull(15)) null else statement.getText(15)
                val price = if (statement.isNull(16)) null else statement.getText(16)
                val memoText = if (statement.isNull(17)) null else statement.getText(17)
                // The memo column text goes through the repository's converter rather than
                // straight into the item.
                val withdrawalMemoPossibility: WithdrawalMemoPossibility? =
                    TokenDaoImpl.getWithdrawalMemoConverter(repository).fromValue(memoText)
                val changeBTC = if (statement.isNull(18)) null else statement.getText(18)
                val dust = statement.getLong(19).toInt()
                val confirmations = if (statement.isNull(20)) null else statement.getText(20)
                // Arguments follow column order except for one null in the twentieth position,
                // which no column fills.
                TokenItem(
                    text,
                    text2,
                    text3,
                    text4,
                    text5,
                    text6,
                    text7,
                    text8,
                    text9,
                    text10,
                    isHidden,
                    collectionHash,
                    chainSymbol,
                    assetKey,
                    relationships,
                    chainRelationships,
                    price,
                    withdrawalMemoPossibility,
                    changeBTC,
                    null,
                    dust,
                    confirmations,
                )
            } else {
                null
            }
        } finally {
            // Closed in finally so the statement is released even when binding or reading throws.
            statement.close()
        }
        return item
    }
}
