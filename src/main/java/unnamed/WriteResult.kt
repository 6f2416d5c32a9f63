/*
 * Wraps an optional WriteResponse; EMPTY is a shared instance holding none.
 */
package unnamed

data class WriteResult(val response: WriteResponse? = null) {

    companion object {
        val EMPTY = WriteResult()
    }
}
