/*
 * Fetches a signature result for tipSource through the owner's tip object and turns a success into
 * a hex string with the given signer. It then builds and logs a notify URL carrying requestId and
 * that string. A failure is only logged.
 */
package unnamed

import android.net.Uri

internal class TipSignFlow(
    private val owner: LinkBottomSheetDialogFragment,
    private val tipSource: String,
    private val signer: TipSigner,
    private val signatureData: ByteArray?,
    private val notifyUri: Uri,
    private val requestId: String,
) {
    suspend fun run() {
        val tip = owner.tip
        val result = tip.fetchSignature(owner.requireContext(), tipSource)
        result.onSuccess { data ->
            val tipSigHex = when (signer) {
                is TipSigner.PublicKey -> signer.encode(data).also {
                    AppLogger.d("TIP_sign pub: $it")
                }

                is TipSigner.Signature -> {
                    // Only the Signature signer needs signatureData. If it is null, requireNotNull
                    // throws IllegalArgumentException, which propagates out of run since nothing
                    // here catches it.
                    val actionData = requireNotNull(signatureData) { "Signature action data can not be null" }
                    signer.sign(data, actionData).also {
                        AppLogger.d("TIP_sign sig: $it")
                    }
                }
            }
            val u =
                (notifyUri.getQueryParameter("notify") ?: "https://api.app.example/tip/notify") +
                    "?id=" + requestId + "&res=" + tipSigHex
            AppLogger.d("TIP_sign notify url: $u")
        }
        result.exceptionOrNull()?.let {
            AppLogger.d("TIP_sign ${it.format()}")
        }
    }
}
