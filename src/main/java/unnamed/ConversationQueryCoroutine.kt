/*
 * Wraps one database read as a coroutine body. create copies the query arguments into a fresh
 * instance that holds the receiver, invoke runs that instance at once, and invokeSuspend binds the
 * parameters, maps each row and closes the statement. The statement is prepared from sql on every
 * run. Binding, column lookup and reading all happen inside the try, so the statement is closed on
 * success and on failure.
 */
package unnamed

/**
 * Runs the conversation query on the Database given as receiver and returns every row as a
 * ConversationSource. It never suspends, so only label 0 is valid. An empty result gives an empty list.
 */
class ConversationQueryCoroutine(
    @JvmField val sql: String,
    @JvmField val longSp: Long,
    @JvmField val longSp2: Collection<String>,
    @JvmField val fromIndex: Int,
    @JvmField val limit: Int,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Receiver stored by create; invokeSuspend casts it to Database, so it must be set before the
     * body runs.
     */
    @JvmField
    var owner: Any? = null

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val coroutine = ConversationQueryCoroutine(sql, longSp, longSp2, fromIndex, limit, completion)
        coroutine.owner = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // invoke goes through create, so every call runs on a new instance whose label is 0.
        return (create(p1 as Database, p2 as Continuation<*>) as ConversationQueryCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val driver2 = owner as Database
        // No shown code advances label, so the body runs straight through without a resume point.
        if (label != 0) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineResults.throwOnFailure(result)
        // Prepared outside the try, so a failing prepare leaves nothing to close.
        val driver = driver2.prepare(sql)

        try {
            // Parameter indexes start at 1: longSp takes index 1, and the strings follow from 2.
            var index = 1
            driver.bindLong(index++, longSp)

            // fromIndex must equal the number of strings for the limit to land right after them.
            // With three strings, they take indexes 2, 3 and 4, and the limit takes 3 + 2 = 5.
            for (item in longSp2) {
                driver.bindText(
                    index++,
                    item
                )
            }

            // The limit follows the leading value and every bound string.
            driver.bindLong(fromIndex + 2, limit.toLong())
            // Every column is looked up by name once, before any row is read, so a missing column
            // throws before reading starts.
            val col = CursorUtil.columnIndexOrThrow(driver, "conversation_id")
            val col2 = CursorUtil.columnIndexOrThrow(driver, "owner_id")
            val col3 = CursorUtil.columnIndexOrThrow(driver, "category")
            val col4 = CursorUtil.columnIndexOrThrow(driver, "name")
            val col5 = CursorUtil.columnIndexOrThrow(driver, "icon_url")
            val col6 = CursorUtil.columnIndexOrThrow(driver, "announcement")
            val col7 = CursorUtil.columnIndexOrThrow(driver, "code_url")
            val col8 = CursorUtil.columnIndexOrThrow(driver, "pay_type")
            val col9 = CursorUtil.columnIndexOrThrow(driver, "created_at")
            val col10 = CursorUtil.columnIndexOrThrow(driver, "pin_time")
            val col11 = CursorUtil.columnIndexOrThrow(driver, "last_message_id")
            val col12 = CursorUtil.columnIndexOrThrow(driver, "last_read_message_id")
            val col13 = CursorUtil.columnIndexOrThrow(driver, "unseen_message_count")
            val col14 = CursorUtil.columnIndexOrThrow(driver, "status")
            val col15 = CursorUtil.columnIndexOrThrow(driver, "draft")
            val col16 = CursorUtil.columnIndexOrThrow(driver, "mute_until")
            val col17 = CursorUtil.columnIndexOrThrow(driver, "last_message_created_at")
            val col18 = CursorUtil.columnIndexOrThrow(driver, "expire_in")
            val items = ArrayList<ConversationSource>()

            while (driver.step()) {
                // conversation_id, created_at and status are read without a null check; every
                // other column maps SQL NULL to null. unseen_message_count and status are narrowed
                // to Int, while expire_in stays Long.
                items.add(
                    ConversationSource(
                        driver.getText(col),
                        if (driver.isNull(col2)) null else driver.getText(col2),
                        if (driver.isNull(col3)) null else driver.getText(col3),
                        if (driver.isNull(col4)) null else driver.getText(col4),
                        if (driver.isNull(col5)) null else driver.getText(col5),
                        if (driver.isNull(col6)) null else driver.getText(col6),
                        if (driver.isNull(col7)) null else driver.getText(col7),
                        if (driver.isNull(col8)) null else driver.getText(col8),
                        driver.getText(col9),
                        if (driver.isNull(col10)) null else driver.getText(col10),
                        if (driver.isNull(col11)) null else driver.getText(col11),
                        if (driver.isNull(col12)) null else driver.getText(col12),
                        if (driver.isNull(col13)) null else driver.getLong(col13)
                            .toInt(),
                        driver.getLong(col14).toInt(),
                        if (driver.isNull(col15)) null else driver.getText(col15),
                        if (driver.isNull(col16)) null else driver.getText(col16),
                        if (driver.isNull(col17)) null else driver.getText(col17),
                        if (driver.isNull(col18)) null else driver.getLong(col18)
                    )
                )
            }
            return items
        } finally {
            // Runs on every path, including a throw while binding or reading.
            driver.close()
        }
    }
}
