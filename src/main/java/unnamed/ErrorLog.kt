/*
 * Logs its arguments, joined with no separator, as one Timber error.
 */
package unnamed

import timber.log.Timber

object ErrorLog {
    @JvmStatic
    fun log(vararg parts: Any?) = Timber.e(parts.joinToString(""))
}
