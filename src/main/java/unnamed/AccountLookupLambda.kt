/*
 * Runs an account lookup by id as a suspendable step. invoke builds a fresh instance holding the
 * same view model and account id, then starts it with Unit. invokeSuspend uses label as its resume
 * point: on the first run it calls the repository's find, and on the second it returns the resumed
 * result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1

class AccountLookupLambda(
    private val viewModel: LandingFragment,
    private val accountId: String,
    completion: Continuation<AccountLookupLambda>?
) : SuspendLambda(1, completion), Function1<Continuation<Unit>?, Any?> {

    private var label = 0

    override fun create(completion: Continuation<*>): Continuation<*> {
        return AccountLookupLambda(
            viewModel,
            accountId,
            completion as Continuation<AccountLookupLambda>
        )
    }

    override fun invoke(p1: Continuation<Unit>?): Any? {
        return (create(p1 as Continuation<*>) as AccountLookupLambda).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label != 0) {
            if (label == 1) {
                Results.throwOnFailure(result)
                return result
            }
            StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        Results.throwOnFailure(result)
        val repository: AccountRepository = viewModel.accountRepository
        // label is set before find because find may suspend and later resume this object, which
        // must then take the label 1 branch.
        label = 1
        return repository.find(accountId, this)
    }

}
