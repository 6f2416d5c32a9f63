/*
 * Holds its dependencies; session and holder are only constructor parameters and are not stored.
 */
package unnamed

class DependencyHolder(
    val host: ServiceBinding,
    val store: LocalStore,
    session: SessionHandle,
    val config: ContactApi,
    val manager: AccountApi?,
    holder: Holder2?
) : BaseHolder2()
