/*
 * Reads a response's code, records it on the owner as lastCode, and reports whether it equals
 * 10104.
 */
package unnamed

import unnamed.holder.CountHolder

class CodeCheckCoroutine(
    private val owner: CountHolder,
) {

    suspend operator fun invoke(scope: ApiResponse<*>): Boolean {
        val code = scope.code()

        owner.lastCode = code
        return code == 10104
    }
}
