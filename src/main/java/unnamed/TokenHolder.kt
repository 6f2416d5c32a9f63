/*
 * Wraps a SessionHandle in a BaseHolder2 subclass that adds no members.
 */
package unnamed

class TokenHolder(private val token: SessionHandle) : BaseHolder2() {
}
