/*
 * Suspending step that passes the received bbg argument and the messages list to persistence.c,
 * obtained from MessageDao2.persistenceOf(dao). It returns Unit once that call finishes, whether
 * directly or after resuming at label 1.
 */
package unnamed

class MessageBatchLambda(
    val dao: MessageDao2,
    val messages: List<one.mixin.android.vo.App>,
    continuation: t04?,
) : jmi(2, continuation), Function2<bbg?, t04?, Any?> {

    var argument: Any? = null
    var label = 0

    override fun create(value: Any?, completion: t04?): t04 =
        MessageBatchLambda(dao, messages, completion)
            .also { it.argument = value }

    override fun invoke(p1: bbg?, p2: t04?): Any? =
        (create(p1, p2) as MessageBatchLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val cxn = argument as bbg?
        val pe = pe4.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                fso.g(result)
                val persistence = MessageDao2.persistenceOf(dao)
                val values = messages
                argument = null
                label = 1
                // label is already 1, so a resume after COROUTINE_SUSPENDED goes to the second
                // branch and then returns Unit.
                if (persistence.c(cxn, values) === pe) return pe
            }
            1 -> fso.g(result)
            else -> {
                Logger3.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
