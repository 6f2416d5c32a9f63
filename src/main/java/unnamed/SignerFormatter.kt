/*
 * Turns a signer into its index written as decimal text; for example, index 3 becomes "3".
 */
package unnamed

class SignerFormatter(private val kind: Int) : (TipSigner) -> CharSequence {
    override fun invoke(signer: TipSigner): CharSequence = signer.index.toString()
}
