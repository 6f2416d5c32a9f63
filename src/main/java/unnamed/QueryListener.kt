/*
 * Declares a single-method callback receiving each changed query string.
 */
package unnamed

fun interface QueryListener {
    fun onQueryChanged(query: String)
}
