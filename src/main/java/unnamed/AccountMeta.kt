/*
 * Holds a pubkey string with signer and writable flags, all private.
 */
package unnamed

class AccountMeta(private val pubkey: String, private val isSigner: Boolean, private val isWritable: Boolean)
