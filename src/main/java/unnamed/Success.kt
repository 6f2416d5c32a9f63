/*
 * A Result2 case that carries a possibly null list of any element type, with equality and hashing
 * derived from data.
 */
package unnamed

import unnamed.results.Result2

data class Success(val data: List<*>?) : Result2()
