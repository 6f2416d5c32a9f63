/*
 * Stateless class; the Int constructor ignores its argument and delegates.
 */
package unnamed

class EmptyState() {
    constructor(@Suppress("UNUSED_PARAMETER") value: Int) : this()
}
