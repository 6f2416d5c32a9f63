/*
 * Declares three abstract operations subclasses must supply: refresh, suspending dispose, and
 * applying a session.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class AccountHolder {
    abstract fun refresh()
    abstract suspend fun dispose()
    abstract fun applySession(session: Session, completion: Continuation<*>): Any?
}
