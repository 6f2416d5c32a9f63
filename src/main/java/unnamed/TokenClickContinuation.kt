/*
 * Calls the callback with the token, which may itself be null, only while valueState holds a
 * non-null value, and otherwise does nothing.
 */
package unnamed

import one.mixin.android.vo.safe.TokenItem

internal class TokenClickContinuation(
    private val callback: (TokenItem?) -> Unit,
    private val token: TokenItem?,
    private val valueState: MutableState<out List<*>?>
) {
    suspend operator fun invoke() {
        if (valueState.value != null) {
            callback(token)
        }
    }
}
