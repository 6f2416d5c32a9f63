/*
 * Pairs an account public key with signer and writable flags, both false by default.
 */
package unnamed

data class AccountMeta(val publicKey: Publickey, val signer: Boolean = false, val writable: Boolean = false)
