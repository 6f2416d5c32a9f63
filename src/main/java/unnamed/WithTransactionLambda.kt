/*
 * Suspending block that runs ConversationDaoLambda for id and otherId. It passes that block, the
 * database taken from dao, and the flags true and false to x8p.d, and returns what that call
 * produces. label 0 starts the call, and label 1 returns the value the call resumes with.
 */
package unnamed

class WithTransactionLambda(
    conversationDao: ConversationDao,
    s: String,
    s1: String,
    t: t04<in WithTransactionLambda>?
) :
    jmi(1, t), Function1<t04<*>, Any?> {
    val id: String
    val dao: ConversationDao
    val otherId: String
    var label = 0

    init {
        dao = conversationDao
        id = s
        otherId = s1
    }

    @Override
    public override fun create(t: t04<*>): t04<*> {
        return WithTransactionLambda(
            dao,
            id,
            otherId,
            t as t04<in WithTransactionLambda>?
        )
    }

    @Override
    override fun invoke(obj: t04<*>): Any? {
        return (create(obj) as WithTransactionLambda).invokeSuspend(Unit)
    }

    @Override
    public override fun invokeSuspend(o: Any?): Any? {
        val coroutineSingletons = pe4.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                fso.g(o)
                val database: w5g = ConversationDao.getDatabase(dao)
                val block = ConversationDaoLambda(id, otherId, null)
                // label is advanced before x8p.d runs, so a suspension resumes into state 1 and
                // does not start a second call.
                label = 1
                val obj2: Any? = x8p.d(database, true, false, block, this)
                if (obj2 === coroutineSingletons) {
                    return coroutineSingletons
                }
                return obj2
            }
            1 -> {
                fso.g(o)
                return o
            }
            else -> {
                Logger2.failState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
