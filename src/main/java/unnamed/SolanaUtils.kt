/*
 * Holds MarkdownExtension constants, small argument and state checks that hand failures to Errors,
 * Requirements or NullChecks, a decoder for base64 Solana transactions, and two helpers that treat
 * a Long as two 32-bit halves. decodeTransaction chooses a path from the first byte: a V1
 * transaction read through BufferSink and V1MessageReader, or a legacy envelope of signatures
 * followed by a message. That message is read either by V1MessageReader or by hand with
 * CompactLength. Each hand-parsed step calls hasBytes before slicing; rejected input is reported
 * and yields null, except a signature count mismatch, which throws.
 */
package unnamed

import java.util.Base64

object SolanaUtils {

    val STRIKETHROUGH = MarkdownExtension("STRIKETHROUGH")
    val TABLE = MarkdownExtension("TABLE")
    val HEADER = MarkdownExtension("HEADER")
    val ROW = MarkdownExtension("ROW")
    val INLINE_MATH = MarkdownExtension("INLINE_MATH")
    val BLOCK_MATH = MarkdownExtension("BLOCK_MATH")
    val ALERT = MarkdownExtension("ALERT")
    val HIGHLIGHT = MarkdownExtension("HIGHLIGHT")

    /**
     * Unlike require, it passes a caller-supplied message to Errors.illegalArgument.
     */
    fun requireWithMessage(message: String, condition: Boolean) {
        if (!condition) {
            Errors.illegalArgument(message)
        }
    }

    fun require(condition: Boolean) {
        if (!condition) {
            Requirements.failed()
        }
    }

    /**
     * Both bounds are inclusive; for example value 11 with range [0, 10] throws the too-high
     * message, while 0 and 10 pass.
     */
    fun checkRange(value: Int, name: String, min: Int, max: Int) {
        if (value < min) throw IllegalArgumentException("$name is out of range of [$min, $max] (too low)")
        if (value > max) throw IllegalArgumentException("$name is out of range of [$min, $max] (too high)")
    }

    fun checkNonNegative(value: Int) {
        if (value < 0) Requirements.failed()
    }

    fun checkNonNegativeWithMessage(value: Int, message: String) {
        if (value < 0) {
            Errors.illegalArgument(message)
        }
    }

    fun checkNotNull(value: Any?, message: String) {
        if (value == null) {
            NullChecks.missing(message)
        }
    }

    /**
     * Same shape as requireWithMessage, but it reports through Errors.illegalState.
     */
    fun requireState(message: String, condition: Boolean) {
        if (!condition) {
            Errors.illegalState(message)
        }
    }

    // Decodes a base64 Solana transaction, either a V1 transaction (leading 0x81)
    // or a legacy envelope of compact-length signatures followed by the message.
    fun decodeTransaction(encoded: String): SolanaTransaction? {
        // java.util.Base64 throws IllegalArgumentException on text that is not valid base64,
        // before any check below runs.
        val bytes = Base64.getDecoder().decode(encoded)
        if (bytes.isEmpty()) {
            Errors.illegalArgument("Empty Solana transaction")
            return null
        }
        // Masking turns the signed byte into 0..255, so 0x81 compares as 129 rather than -127.
        val discriminator = bytes[0].toInt().and(0xFF)
        return if (discriminator == 0x81) {
            // The 4096 limit applies to the whole decoded input, before any parsing.
            if (bytes.size > 4096) {
                Errors.illegalArgument("V1 transaction exceeds 4096 bytes")
                return null
            }
            val buffer = BufferSink()
            buffer.write(bytes, 0, bytes.size)
            val message = V1MessageReader.read(buffer)
            // The buffer's size after the message is read is taken as the signature tail; with 3
            // required signatures it must be 192 bytes.
            val signatureTailLength = buffer.size
            val signatureCount = message.header.numRequiredSignatures
            // Each signature takes 64 bytes after the message.
            if (signatureTailLength != signatureCount.toLong() shl 6) {
                Errors.illegalArgument("Invalid V1 signature tail length")
                return null
            }
            // Signatures are taken in order from the tail, 64 bytes each, and each is encoded with
            // ByteEncoding.
            val signatures = MutableList(signatureCount) {
                ByteEncoding.encode(buffer.readByteArray(64))
            }

            SolanaTransaction(message, signatures)
        } else if (discriminator in 0..0x7F) {
            // CompactLength.decode yields the count and the bytes after it, so a count of 2 needs
            // 128 signature bytes before the message.
            val (signatureCountRaw, messageStart) = CompactLength.decode(bytes)
            var rest = messageStart
            val signatureCount = signatureCountRaw.toInt()
            if (!hasBytes(rest, signatureCount.toLong() * 64)) {
                return null
            }
            val signatures = MutableList(signatureCount) {
                val signatureBytes = rest.slice(0 until 64)
                rest = rest.drop(64).toByteArray()
                ByteEncoding.encode(signatureBytes.toByteArray())
            }
            // A count that uses up every byte leaves no message, which is rejected here.
            if (rest.isEmpty()) {
                Errors.illegalArgument("Empty Solana message")
                return null
            }
            val message = if (rest[0].toInt().and(0xFF) == 0x81) {
                if (rest.size > 4096) {
                    Errors.illegalArgument("V1 message exceeds 4096 bytes")
                    return null
                }
                val buffer = BufferSink()
                buffer.write(rest, 0, rest.size)
                val v1Message = V1MessageReader.read(buffer)
                // An embedded V1 message must use up all of rest, so no bytes may follow it.
                if (!buffer.exhausted()) {
                    Errors.illegalArgument("Trailing data after V1 message")
                    return null
                }
                // For example, a 4000-byte message with 2 required signatures totals 4128 bytes
                // and is rejected.
                if (rest.size + (v1Message.header.numRequiredSignatures shl 6) > 4096) {
                    Errors.illegalArgument("V1 transaction exceeds 4096 bytes")
                    return null
                }
                v1Message
            } else {
                // A legacy message starts directly with its header byte, which stays in rest; 0x80
                // marks version 0 and is dropped, so both layouts continue at the header.
                val versionByte = rest.first().toInt().and(0xFF)
                val version = when {
                    versionByte <= 0x7F -> MessageVersion.Legacy
                    versionByte == 0x80 -> {
                        rest = rest.drop(1).toByteArray()
                        MessageVersion.V0
                    }
                    else -> {
                        Errors.unsupported("Unsupported Solana message version: $versionByte")
                        return null
                    }
                }
                // Four bytes cover the three header bytes plus at least the first byte of the
                // account count.
                if (!hasBytes(rest, 4)) {
                    return null
                }
                val numRequiredSignatures = rest.first()
                rest = rest.drop(1).toByteArray()
                val numReadonlySigned = rest.first()
                rest = rest.drop(1).toByteArray()
                val numReadonlyUnsigned = rest.first()
                // The third header byte is not dropped from rest here, so the drop(1) inside this
                // call skips it before the account count is decoded.
                val (accountCountRaw, accountsStart) = CompactLength.decode(rest.drop(1).toByteArray())
                val accountCount = accountCountRaw.toInt()
                rest = accountsStart
                // Needs 32 bytes per account key plus 32 for the recent blockhash; for example, 3
                // keys need 128 bytes.
                if (!hasBytes(rest, accountCount.toLong() * 32 + 32)) {
                    return null
                }
                val accountKeys = MutableList(accountCount) {
                    val accountBytes = rest.slice(0 until 32)
                    rest = rest.drop(32).toByteArray()
                    AccountKey(accountBytes.toByteArray())
                }
                val recentBlockhash = rest.slice(0 until 32).toByteArray()
                val (instructionCountRaw, instructionsStart) = CompactLength.decode(rest.drop(32).toByteArray())
                val instructionCount = instructionCountRaw.toInt()
                rest = instructionsStart
                // Each instruction takes at least three bytes (program index, index length, data
                // length), so this is only a lower bound; exact sizes are checked in the loop.
                if (!hasBytes(rest, instructionCount.toLong() * 3)) {
                    return null
                }
                val instructions = buildList<CompiledInstruction>(instructionCount) {
                    repeat(instructionCount) {
                        // buildList is inline, so return null leaves decodeTransaction itself, not
                        // just the lambda.
                        if (!hasBytes(rest, 2)) {
                            return null
                        }
                        val programIdIndex = rest.first()
                        val (accountIndexRaw, indexesStart) = CompactLength.decode(rest.drop(1).toByteArray())
                        val accountIndexCount = accountIndexRaw.toInt()
                        // The extra byte keeps room for at least the data length that follows the
                        // indexes.
                        if (!hasBytes(indexesStart, accountIndexCount.toLong() + 1)) {
                            return null
                        }
                        val accounts = indexesStart.slice(0 until accountIndexCount).map { index -> index.toInt() }
                        val (dataCountRaw, dataStart) =
                            CompactLength.decode(indexesStart.drop(accountIndexCount).toByteArray())
                        val dataCount = dataCountRaw.toInt()
                        if (!hasBytes(dataStart, dataCount.toLong())) {
                            return null
                        }
                        val data = dataStart.slice(0 until dataCount).toByteArray()
                        // rest moves past this instruction's data, so the next iteration starts at
                        // its program index.
                        rest = dataStart.drop(dataCount).toByteArray()
                        add(
                            CompiledInstruction(
                                data,
                                accounts,
                                programIdIndex
                            )
                        )
                    }
                }
                // Only V0 messages carry address table lookups after the instructions; legacy
                // messages get an empty list.
                val addressTableLookups = if (version == MessageVersion.V0) {
                    val (lookupCountRaw, lookupsStart) = CompactLength.decode(rest)
                    val lookupCount = lookupCountRaw.toInt()
                    rest = lookupsStart
                    // 34 bytes is the smallest lookup: a 32-byte table key and two one-byte
                    // lengths.
                    if (!hasBytes(rest, lookupCount.toLong() * 34)) {
                        return null
                    }
                    val parsedLookups = MutableList(lookupCount) {
                        // 33 bytes cover the table key and the first byte of the writable count;
                        // the +1 below keeps room for the readonly count.
                        if (!hasBytes(rest, 33)) {
                            return null
                        }
                        val accountKeyBytes = rest.slice(0 until 32).toByteArray()
                        val (writableCountRaw, writableStart) = CompactLength.decode(rest.drop(32).toByteArray())
                        val writableCount = writableCountRaw.toInt()
                        if (!hasBytes(writableStart, writableCount.toLong() + 1)) {
                            return null
                        }
                        val writableIndexes = writableStart.slice(0 until writableCount).toByteArray()
                        val (readonlyCountRaw, readonlyStart) =
                            CompactLength.decode(writableStart.drop(writableCount).toByteArray())
                        val readonlyCount = readonlyCountRaw.toInt()
                        if (!hasBytes(readonlyStart, readonlyCount.toLong())) {
                            return null
                        }
                        val readonlyIndexes = readonlyStart.slice(0 until readonlyCount).toByteArray()
                        rest = readonlyStart.drop(readonlyCount).toByteArray()

                        AddressTableLookup(
                            AccountKey(accountKeyBytes),
                            writableIndexes,
                            readonlyIndexes
                        )
                    }
                    parsedLookups
                } else {
                    ArrayList<AddressTableLookup>()
                }
                SolanaMessage(
                    version,
                    MessageHeader(
                        numRequiredSignatures,
                        numReadonlySigned,
                        numReadonlyUnsigned
                    ),
                    accountKeys,
                    ByteEncoding.encode(recentBlockhash),
                    instructions,
                    addressTableLookups,
                    TransactionConfig(null, null, null, null)
                )
            }
            // Any message whose version is V1 is refused inside the legacy envelope.
            if (message.version == MessageVersion.V1) {
                Errors.illegalArgument("V1 message in legacy transaction envelope")
                return null
            }
            // A signature count of zero skips this match, so an unsigned envelope is accepted with
            // any header; a mismatch throws rather than returning null.
            if (signatureCount > 0 && message.header.numRequiredSignatures != signatureCount) {
                throw Exception("numRequireSignatures is not equal to signatureCount")
            }
            SolanaTransaction(message, signatures)
        } else {
            Errors.illegalArgument("Invalid Solana transaction discriminator")
            return null
        }
    }

    /**
     * Refuses negative counts and counts larger than the remaining array, reporting the input as
     * truncated; every caller returns null when it gets false.
     */
    private fun hasBytes(bytes: ByteArray, count: Long): Boolean {
        if (count < 0 || bytes.size.toLong() < count) {
            Errors.illegalArgument("Truncated Solana transaction")
            return false
        }
        return true
    }

    // Rounds the two floats packed into the halves of a long and packs the results as ints.
    fun roundFloatHalves(v: Long): Long {
        // Math.round turns each float into its nearest int; for example, 1.5f gives 2 and 2.4f
        // gives 2.
        val high = Math.round(Float.fromBits((v shr 32).toInt())).toLong()
        val low = Math.round(Float.fromBits((v and 0xFFFFFFFFL).toInt())).toLong()
        // Masking keeps a negative low int, which sign-extends to all ones, from overwriting the
        // high half.
        return (high shl 32) or (low and 0xFFFFFFFFL)
    }

    // Converts the two ints packed into the halves of a long to floats and packs their bits.
    fun floatBitsHalves(v: Long): Long {
        // Each half is read as a signed int and converted to a float whose bit pattern is kept;
        // for example, halves 3 and 5 become the bits of 3.0f and 5.0f.
        val high = (v shr 32).toInt().toFloat().toRawBits().toLong()
        val low = (v and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong()
        return (high shl 32) or (low and 0xFFFFFFFFL)
    }
}
