/*
 * Holds a Solana message with one Base58 signature slot per required signer. It can add
 * signatures, estimate fees and produce the wire bytes. sign fills the slots with a placeholder
 * for 64 zero bytes and then replaces the signer's slot. serialize accepts only a full set of
 * slots and writes them either before or after the message bytes, depending on the message kind.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

class SolanaSignatureSet(
    val message: SolanaMessage,
    val signatures: ArrayList<String>,
) {
    val isFullySigned: Boolean
        get() {
            val numRequiredSig = message.header.numRequiredSignatures
            if (numRequiredSig != signatures.size) return false
            // Fully signed means the slot count equals the required count and no slot still holds
            // the unsigned placeholder.
            return signatures.isEmpty() || signatures.none { it == WalletUtils.encodeBase58(ByteArray(64)) }
        }

    fun getFeeForPayer(payer: String): BigDecimal {
        // With exactly one required signature the fee is computed whatever the payer is. Otherwise
        // it is zero unless the payer is the first account key.
        if (message.header.numRequiredSignatures != 1 && WalletUtils.encodeBase58(message.accountKeys.first().publicKey) != payer) return BigDecimal.ZERO
        // The base part is 5000 per required signature. For 2 signers, 10000 is passed to
        // secondsCeiling, the priority fee is added, and the sum is rounded up to 9 decimals.
        return (Curve25519Field
            .secondsCeiling(BigDecimal(message.header.numRequiredSignatures * 5000))
            .add(getTransactionFee()))
            .setScale(9, RoundingMode.CEILING)
    }

    fun getTransactionFee(): BigDecimal {
        when (message.kind) {
            VersionedSolanaMessage.Kind.Legacy,
            VersionedSolanaMessage.Kind.V0,
            -> {
                // Fee from the data of the two compute budget instructions
                val accountKeys = message.accountKeys
                val candidates = ArrayList<ByteArray>()
                for (ix in message.instructions) {
                    if (accountKeys[ix.accountIndex] == SolanaPrograms.COMPUTE_BUDGET_PROGRAM) {
                        candidates.add(ix.payload)
                    }
                }
                // Only a pair of compute budget instructions gives a priority fee. Zero, one or
                // three of them yield zero.
                if (candidates.size != 2) {
                    return BigDecimal.ZERO
                }
                var units = 0
                var price = 0L
                candidates.forEach {
                    val dataBuffer = BufferSink()
                    dataBuffer.write(it)

                    // The first byte picks the field: tag 2 reads an Int of units and tag 3 reads
                    // a Long of price. Any other tag makes the fee zero.
                    val ixEnum = dataBuffer.readByte().toInt()
                    when (ixEnum) {
                        2 -> {
                            units = dataBuffer.readInt()
                        }
                        3 -> {
                            price = dataBuffer.readLong()
                        }
                        else -> return BigDecimal.ZERO
                    }
                }

                // If both instructions carry the same tag, the other value stays 0 and the fee is
                // zero. For example, 200000 units at price 1000 give 200000000, which divided by
                // 10^6 is 200.
                return if (units == 0 || price == 0L) {
                    BigDecimal.ZERO
                } else {
                    val microLamportsFee =
                        BigDecimal(units)
                            .multiply(BigDecimal(price))
                    val fee =
                        microLamportsFee.divide(BigDecimal.TEN.pow(6))
                    Curve25519Field.secondsCeiling(fee)
                }
            }
            // Uses the fee from the message's extras and falls back to 0 when it is absent.
            VersionedSolanaMessage.Kind.TransactionData ->
                return Curve25519Field.secondsCeiling(
                    BigDecimal(message.extras.feeInfo?.fee?.toULong()?.toString() ?: "0"),
                )
        }
    }

    /**
     * True if any slot holds something other than the unsigned placeholder.
     */
    fun hasAnySignature(): Boolean {
        val blank = WalletUtils.encodeBase58(ByteArray(64))
        return signatures.any { it != blank }
    }

    fun serialize(): ByteArray {
        // Throws when there are no slots or the slot count differs from the required count.
        if (signatures.isEmpty() || signatures.size != message.header.numRequiredSignatures) throw Exception("Signature verification failed")
        val messageSerialized = message.toBytes()

        return when (message.kind) {
            VersionedSolanaMessage.Kind.Legacy,
            VersionedSolanaMessage.Kind.V0,
            -> {
                val out = BufferSink()
                // Legacy and V0 prefix the signatures with their count in short-vec form, followed
                // by the message.
                var buf = ShortVec.encode(signatures.size)
                out.write(buf, 0, buf.size)
                writeSignatures(out)
                out.write(messageSerialized, 0, messageSerialized.size)
                out.readByteArray(out.size)
            }
            // This kind writes the message first and then the signatures, with no count prefix.
            VersionedSolanaMessage.Kind.TransactionData -> {
                val out = BufferSink()
                out.write(messageSerialized, 0, messageSerialized.size)
                writeSignatures(out)
                out.readByteArray(out.size)
            }
        }
    }

    fun sign(signer: Signer) {
        val messageData = message.toBytes()
        val signerIndex =
            message.accountKeys.take(message.header.numRequiredSignatures).indexOf(signer.publicKey())
        // The signer's position among the first required account keys is the index of its slot.
        if (signerIndex < 0) return Logger3.illegalArgument("Account is not a required Solana signer")
        if (signatures.isEmpty()) {
            repeat(message.header.numRequiredSignatures) {
                signatures.add(WalletUtils.encodeBase58(ByteArray(64)))
            }
        }
        // Slots that were filled earlier must match the required count, or the signature is not
        // stored.
        if (signatures.size == message.header.numRequiredSignatures) {
            signatures[signerIndex] = WalletUtils.encodeBase58(signer.signMessage(messageData))
            return
        }
        Logger3.illegalArgument("Invalid signature count")
    }

    fun getSignatureFor(publicKey: String): String? {
        val signerIndex = message.run { accountKeys.take(header.numRequiredSignatures) }.indexOfFirst {
            WalletUtils.encodeBase58(it.publicKey) == publicKey
        }
        // Also gives null when the signer's index has no slot yet, for example before any call to
        // sign.
        if (signerIndex < 0 || signerIndex >= signatures.size) return Logger3.illegalArgument("Account is not a required Solana signer").let { null }
        return signatures[signerIndex]
    }

    /**
     * Each slot must decode to 64 bytes. At the first slot that does not, the error is reported
     * and writing stops.
     */
    fun writeSignatures(out: BufferSink) {
        signatures.forEach {
            val thisSig = WalletUtils.decodeBase58(it)
            if (thisSig.size != 64) {
                Logger3.illegalArgument("Invalid Solana signature length")
                return
            }
            out.write(thisSig, 0, thisSig.size)
        }
    }
}
