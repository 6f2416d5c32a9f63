/*
 * Encrypts the held text through CryptoUtil, passing the caller's index along with fixed extra
 * arguments.
 */
package unnamed

import one.mixin.android.crypto.CryptoUtil

class CryptoSessionJob(
    private val text: String,
) {
    suspend fun invoke(index: Int): Any? {
        return CryptoUtil.encryptText(text, index, "76c802a2-7c88-447f-a93e-c29c9e5dd9c8", "")
    }
}
