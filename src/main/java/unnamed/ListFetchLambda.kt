package unnamed

class ListFetchLambda(
    val repository: AccountApi,
    continuation: t04?,
) : jmi(2, continuation), Function2<DataResponse?, t04?, Any?> {

    var items: List<Any>? = null
    var source: Any? = null
    var label = 0

    override fun create(value: Any?, completion: t04?): t04 =
        ListFetchLambda(repository, completion)
            .also { it.source = value }

    override fun invoke(p1: DataResponse?, p2: t04?): Any? =
        (create(p1, p2) as ListFetchLambda).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val response = source as DataResponse?
        val pe = pe4.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                fso.g(result)
                // A null payload returns null, and insertTokens is never called.
                val rows = response!!.payload() as List<Any>? ?: return null
                val dao = repository.tokenDao
                // The rows are kept in items before suspending because branch 1 returns items once
                // insertTokens resumes. source is cleared at the same point.
                source = null
                items = rows
                label = 1
                if ((dao as TokenDaoImpl).insertTokens(rows, this) === pe) return pe
                // Reached only when insertTokens completes without suspending.
                return rows
            }
            1 -> {
                val rows = items
                fso.g(result)
                return rows
            }
            else -> {
                Logger3.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
