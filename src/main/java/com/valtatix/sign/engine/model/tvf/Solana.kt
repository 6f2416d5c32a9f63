package com.valtatix.sign.engine.model.tvf

import org.bitcoinj.base.Base58 as Base58Codec
import java.util.Base64
import unnamed.Logger3

/**
 * Extracts the first signature from a raw (possibly unsigned) Solana transaction.
 *
 * Supports both base64 and base58 encoded input. Unsigned transactions have an empty
 * signatures array (signatures count = 0), in which case this function returns null.
 *
 * Solana transaction wire format:
 *   [signatures_len: compact-u16][signature_0: 64 bytes][signature_1: 64 bytes]...[message: rest]
 */
fun extractSignature(transaction: String): String? {
    val buffer =
        try {
            // Base64 is tried first. Any failure falls back to base58, whose own failure is not
            // caught here.
            Base64.getDecoder().decode(transaction)
        } catch (e: Exception) {
            Base58Codec.decode(transaction)
        }

    if (buffer.isEmpty()) {
        Logger3.warn("Transaction buffer is empty")
        return null
    }

    // Read the signature count from the first byte of the compact-u16 length
    val signaturesLength = buffer[0].toInt() and 0xFF

    // Unsigned transactions have no signatures
    if (signaturesLength <= 0 || buffer.size < 1 + 64) {
        Logger3.warn("No signatures found in transaction")
        return null
    }

    // Each signature is 64 bytes, starting at offset 1 (after the length byte)
    val signatureBytes = buffer.copyOfRange(1, 1 + 64)
    // The signature is always returned as base58, whatever encoding the input used.
    return Base58Codec.encode(signatureBytes)
}
