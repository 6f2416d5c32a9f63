/*
 * Declares an open, memberless class whose empty companion object can carry extension members.
 */
package unnamed

open class DefaultsHolder4 {
    companion object
}
