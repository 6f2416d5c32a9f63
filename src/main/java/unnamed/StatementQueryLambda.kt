/*
 * Completes without suspending: invokeSuspend accepts only label 0 and builds the whole row list
 * in one call.
 */
package unnamed

import java.util.ArrayList

// Runs [query] on the received connection and maps every row with [mapper].
class StatementQueryLambda(
    val query: p6g,
    val mapper: SafeSnapshotDaoImpl,
    continuation: t04?,
) : jmi(2, continuation), Function2<bbg?, t04?, Any?> {

    var argument: Any? = null
    var label = 0

    override fun create(value: Any?, completion: t04?): t04 =
        StatementQueryLambda(query, mapper, completion).also { it.argument = value }

    override fun invoke(p1: bbg?, p2: t04?): Any? =
        (create(p1, p2) as StatementQueryLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val connection = argument as bbg?
        if (label != 0) {
            Logger3.error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        fso.g(result)
        val spec = query
        // A null connection throws here; the statement comes from N0, given the query's a field.
        val statement = connection!!.N0(spec.a)
        try {
            // spec.a() is applied to the statement before any I0 call, and rows are collected
            // until I0 returns false, so an empty result gives an empty list.
            spec.a().invoke(statement)
            val rows = ArrayList<Any?>()
            while (statement.I0()) {
                rows.add(mapper.readRow(statement))
            }
            return rows
        } finally {
            // Runs even when spec.a() or readRow throws, so the statement is closed on every exit.
            statement.close()
        }
    }
}
