/*
 * Handles one ApiResponse as a suspending step. create keeps the response in source, and
 * invokeSuspend takes its data list and stores it through the repository's tokenDao with
 * insertTokens. The list is returned either at once or after the insert resumes the lambda under
 * label 1.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.ChatRepository as AccountApi

class ListFetchLambda(
    val repository: AccountApi,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), Function2<ApiResponse<*>?, Continuation<*>?, Any?> {

    /**
     * Holds the rows across the suspension so that branch 1 can return them.
     */
    var items: List<Any>? = null
    var source: Any? = null
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        ListFetchLambda(repository, completion)
            .also { it.source = value }

    override fun invoke(p1: ApiResponse<*>?, p2: Continuation<*>?): Any? =
        (create(p1, p2!!) as ListFetchLambda).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        val response = source as ApiResponse<*>?
        val pe = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                // A null data list returns null while label is still 0, so no insert happens; a
                // null response throws instead.
                val rows = response!!.data() as List<Any>? ?: return null
                val dao = repository.tokenDao
                // source is dropped once read, because only items is needed after resuming.
                source = null
                items = rows
                label = 1
                // If the insert finishes without suspending, the rows are returned directly and
                // branch 1 is never entered.
                if ((suspend { (dao as TokenDaoImpl).insertTokens(rows) }).startCoroutineUninterceptedOrReturn(this) === pe) return pe
                return rows
            }
            1 -> {
                val rows = items
                CoroutineResults.throwOnFailure(result)
                return rows
            }
            else -> {
                Logger3.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
