/*
 * Declares one method that supplies an optional string key.
 */
package unnamed

interface KeyProvider2 {
    fun key(): String?
}
