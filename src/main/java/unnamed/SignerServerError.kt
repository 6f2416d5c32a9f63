/*
 * Server error holding a signer index, a request id and a code, all passed to ServerErrorBase;
 * toString prints all three.
 */
package unnamed

public final data class SignerServerError(
    private val signerIndex: Int,
    private val requestId: String,
    override val code: Int,
) : ServerErrorBase(signerIndex, requestId, code) {
    override fun toString(): String =
        "ServerError(signerIndex=$signerIndex, requestId=$requestId, code=$code)"
}
