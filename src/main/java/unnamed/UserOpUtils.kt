/*
 * Checks that a signed ERC-4337 user operation does exactly what the caller expects, then
 * recomputes its signing hash. recoverUserOpHash parses the paymaster data, sender and callData.
 * It decodes either one execute call or a batch of one or two calls, and requires one call to be
 * the expected withdrawal and the rest to be bounded estimate transfers. It then rebuilds the
 * EIP-712 digest and compares it with the signature's digest. The parse and read helpers all fail
 * through require, so any malformed field aborts the whole check with IllegalArgumentException.
 */
package unnamed

import java.math.BigInteger

internal object UserOpUtils {
    /**
     * Compared with the cross-chain entry point field and hashed into the cross-chain signature
     * hash.
     */
    private const val WALLET_ADDRESS = "0xe6cae83bde06e4c305530e199d7217f42808555b"
    /**
     * Verifying contract of the EIP-712 domain used for the user operation hash.
     */
    private const val ENTRYPOINT = "0x4337084d9e255ff0702461cf8895ce9e3b5ff108"

    /**
     * Validates a signed user operation against the expected withdrawal and estimate calls and
     * returns its EIP-712 hash together with the optional cross-chain signature hash.
     */
    fun recoverUserOpHash(
        signed: SignedUserOp,
        walletAddress: String,
        chainId: BigInteger,
        withdrawalToken: String?,
        withdrawalAmount: BigInteger,
        withdrawalRecipient: String,
        estimateToken: String?,
        estimateAmount: BigInteger,
    ): Pair<String, String?> {
        // Every check below uses require, so the first failing condition throws
        // IllegalArgumentException and no hash is returned.
        require(chainId.signum() > 0)
        val userOp = requireNotNull(signed.userOperation())
        val paymasterAndData = parseHexData(userOp.paymasterAndData)
        // paymasterAndData must hold at least 52 bytes, and its leading 20 bytes must not all be
        // zero.
        require(paymasterAndData.size >= 52 && paymasterAndData.take(20).any { it != 0.toByte() })
        parseAddress(walletAddress)
        // The sender comparison ignores hex letter case, so a mixed-case address matches its
        // lowercase form.
        require(walletAddress.equals(userOp.sender, ignoreCase = true))
        parseAddress(withdrawalRecipient)
        // The withdrawal must move a positive amount, while an estimate amount of zero is allowed;
        // both must fit in a uint256.
        require(withdrawalAmount.signum() > 0 && withdrawalAmount.bitLength() <= 256)
        require(estimateAmount.signum() >= 0 && estimateAmount.bitLength() <= 256)

        val top = parseHexData(userOp.callData)
        require(top.size >= 4)
        val selector = top.copyOfRange(0, 4)

        // Selectors are the first four bytes of the keccak256 of the signature text, and callData
        // with any other selector is rejected.
        val calls: List<Call> = if (selector.contentEquals(functionSelector("execute(address,uint256,bytes)"))) {
            decodeCall(4, top).let { (call, cursor) ->
                require(cursor == top.size)
                listOf(call)
            }
        } else {
            require(selector.contentEquals(functionSelector("executeBatch((address,uint256,bytes)[])")))
            // executeBatch layout: the word at 4 is the array offset (required to be 32), the word
            // at 36 is the length, then an offset table from byte 68, then the tuples.
            require(readIntAt(4, top) == 32)
            val count = readIntAt(36, top)
            require(count in 1..2)
            // The cursor starts just past the offset table. For count 2 that is 2*32+68 = 132, so
            // the first tuple offset must read 64, and if that tuple carries 68 data bytes (224
            // bytes in all) the second must read 288.
            var cursor = count * 32 + 68
            val batch = ArrayList<Call>(count)
            for (index in 0 until count) {
                // Each tuple offset is relative to the start of the array's offset table
                require(readIntAt(index * 32 + 68, top) == cursor - 68)
                val (call, next) = decodeCall(cursor, top)
                cursor = next
                batch.add(call)
            }
            // Landing exactly at the end forbids gaps or extra bytes after the last tuple.
            require(cursor == top.size)
            batch
        }

        // Only the first matching call counts as the withdrawal; a duplicate identical call falls
        // through to the estimate checks below.
        val withdrawalIndex = calls.indexOfFirst { call ->
            matchesTransfer(call, withdrawalToken, withdrawalRecipient, withdrawalAmount)
        }
        require(withdrawalIndex >= 0)
        for ((index, call) in calls.withIndex()) {
            if (index == withdrawalIndex) continue
            // With no estimate token each remaining call's native value is bounded; with a token,
            // the amount is read from the transfer calldata instead.
            val amount = if (estimateToken == null) {
                call.value
            } else {
                // 68 bytes is a 4-byte selector plus two 32-byte words; bytes 36..68 hold the
                // amount and bytes 16..36 the low 20 bytes of the recipient word.
                require(call.data.size == 68)
                BigInteger(1, call.data.copyOfRange(36, 68))
            }
            require(amount <= estimateAmount)
            val target = if (estimateToken == null) {
                call.target
            } else {
                val targetBytes = call.data.copyOfRange(16, 36)
                toHexString(targetBytes.size, true, targetBytes)
            }
            // Rebuilding the expected transfer from the decoded recipient and amount forces the
            // selector, token target, zero value and zero padding to match as well.
            require(matchesTransfer(call, estimateToken, target, amount))
        }

        val signature = requireNotNull(signed.signatureData)
        var initCode = parseHexData(userOp.initCode)
        // An EIP-7702 marker (0x7702 followed by zeros) stands in for the delegated account address
        if (initCode.size >= 2 && initCode[0] == 0x77.toByte() && initCode[1] == 0x02.toByte() &&
            initCode.take(20).drop(2).all { it == 0.toByte() }
        ) {
            initCode = parseAddress("0xe6cae83bde06e4c305530e199d7217f42808555b") + initCode.drop(20).toByteArray()
        }

        // Type hash of the packed user operation struct; dynamic bytes fields enter the struct
        // hash as their keccak256.
        val itemHash = ("PackedUserOperation(" +
            "address sender," +
            "uint256 nonce," +
            "bytes initCode," +
            "bytes callData," +
            "bytes32 accountGasLimits," +
            "uint256 preVerificationGas," +
            "bytes32 gasFees," +
            "bytes paymasterAndData)").toByteArray().keccak256()
        // ByteArray(12) plus the 20-byte sender pads the address to a 32-byte word. The two
        // 16-byte gas limits and the two 16-byte fee values are each joined into one bytes32,
        // matching accountGasLimits and gasFees in the type string, and initCode is the possibly
        // rewritten value from above.
        val structHash = (
            itemHash + ByteArray(12) +
                parseAddress(userOp.sender) +
                toPaddedBytes(32, parseBigInteger(userOp.nonce)) +
                initCode.keccak256() +
                parseHexData(userOp.callData).keccak256() +
                toPaddedBytes(16, parseBigInteger(userOp.verificationGasLimit)) +
                toPaddedBytes(16, parseBigInteger(userOp.callGasLimit)) +
                toPaddedBytes(32, parseBigInteger(userOp.preVerificationGas)) +
                toPaddedBytes(16, parseBigInteger(userOp.maxPriorityFeePerGas)) +
                toPaddedBytes(16, parseBigInteger(userOp.maxFeePerGas)) +
                parseHexData(userOp.paymasterAndData).keccak256()
            ).keccak256()
        // Domain separator for name ERC4337, version 1, the given chain and the fixed entry point
        // contract.
        val expectedEntryPointHash = (
            "EIP712Domain(string name,string version,uint256 chainId,address verifyingContract)".toByteArray().keccak256() +
                "ERC4337".toByteArray().keccak256() +
                "1".toByteArray().keccak256() +
                toPaddedBytes(32, chainId) +
                ByteArray(12) +
                parseAddress(ENTRYPOINT)
            ).keccak256()
        // EIP-712 digest: the 0x19 0x01 prefix, then the domain separator, then the struct hash.
        val expectedHash = (byteArrayOf(0x19, 0x01) + expectedEntryPointHash + structHash).keccak256()
        val digest = requireNotNull(signature.digest)
        // The signature's own digest must equal the recomputed one byte for byte.
        require(expectedHash.contentEquals(parseBytes32(digest.hash())))

        val crossChainSignature = signature.crossChain?.let {
            val raw = it.signature
            // A cross-chain entry with a null or blank signature yields a null second result
            // instead of failing.
            if (raw.isNullOrBlank()) null else {
                val inputChainId = parseBigInteger(it.chainId)
                require(inputChainId.signum() > 0 && inputChainId == chainId && inputChainId.bitLength() <= 256)
                require(WALLET_ADDRESS.equals(it.entryPoint, ignoreCase = true))
                val validUntil = parseBigInteger(it.validUntil)
                require(validUntil.bitLength() <= 64)
                val chainItem = UnsignedInteger.of(inputChainId)
                val addressItem = UnsignedInteger(decodeHex(WALLET_ADDRESS))
                val untilItem = UnsignedInteger.of(validUntil)
                // Hash of byte 5 followed by the RLP list (chain id, wallet address, validUntil);
                // the supplied signature field must equal this hash.
                val expectedSignatureHash = (byteArrayOf(5) +
                    rlpEncodeItem(RlpList(chainItem, addressItem, untilItem))).keccak256()
                require(expectedSignatureHash.contentEquals(parseBytes32(it.signature)))
                toHexString(expectedSignatureHash.size, true, expectedSignatureHash)
            }
        }
        // The first element is the user operation digest; the second is the cross-chain hash, or
        // null when no cross-chain signature was supplied.
        return toHexString(expectedHash.size, true, expectedHash) to crossChainSignature
    }

    fun parseAddress(value: String): ByteArray {
        // Requires the 0x prefix and exactly 40 hex digits, so the result is 20 bytes.
        val result = BundleFactory.matches("0x[0-9a-fA-F]{40}", value)
        require(result)
        return decodeHex(value)
    }

    /**
     * Rejects negative values and values wider than the width: for width 16, 2^128 has bit length
     * 129 and fails, while 2^128 - 1 passes.
     */
    fun toPaddedBytes(width: Int, value: BigInteger): ByteArray {
        val result = value.signum() >= 0 && value.bitLength() <= width * 8
        require(result)
        return toFixedBytes(width, value)
    }

    /**
     * The 0x prefix is optional here, unlike in parseAddress and parseHexData.
     */
    fun parseBytes32(hex: String?): ByteArray {
        val value = requireNotNull(hex)
        val result = BundleFactory.matches("(?:0x)?[0-9a-fA-F]{64}", value)
        require(result)
        return decodeHex(value)
    }

    /**
     * Accepts 0x or 0X hex or unsigned decimal, so "0x1f" and "31" both give 31.
     */
    fun parseBigInteger(value: String?): BigInteger {
        val text = requireNotNull(value)
        val match = BundleFactory.matches("(?:0[xX][0-9a-fA-F]+|[0-9]+)", text)
        require(match)
        return if (text.startsWith("0x", ignoreCase = true)) {
            BigInteger(text.substring(2), 16)
        } else {
            BigInteger(text)
        }
    }

    fun parseHexData(value: String?): ByteArray {
        val text = requireNotNull(value)
        // Requires the 0x prefix and an even digit count; "0x" alone gives an empty array.
        val result = BundleFactory.matches("0x(?:[0-9a-fA-F]{2})*", text)
        require(result)
        return decodeHex(text)
    }

    fun functionSelector(signature: String): ByteArray = signature.toByteArray().keccak256().copyOfRange(0, 4)

    /** Checks whether [call] is a plain value transfer, or an ERC-20 transfer when [token] is given. */
    private fun matchesTransfer(call: Call, token: String?, recipient: String, amount: BigInteger): Boolean {
        if (token == null) {
            return call.target.equals(recipient, ignoreCase = true) && call.value == amount && call.data.isEmpty()
        }
        parseAddress(token)
        return call.target.equals(token, ignoreCase = true) &&
            call.value == BigInteger.ZERO &&
            call.data.contentEquals(
                functionSelector("transfer(address,uint256)") + ByteArray(12) + parseAddress(recipient) +
                    toPaddedBytes(32, amount),
            )
    }

    /** Decodes an ABI-encoded (address,uint256,bytes) tuple at [offset]; returns it with the offset after it. */
    private fun decodeCall(offset: Int, data: ByteArray): Pair<Call, Int> {
        // Tuple head: target word, value word, data offset word, then the data length word and the
        // padded data.
        val target = readUint256At(offset, data)
        require(target.bitLength() <= 160)
        val value = readUint256At(offset + 32, data)
        // The bytes offset is relative to the tuple start and must be 0x60, just after the three
        // head words.
        require(readIntAt(offset + 64, data) == 0x60)
        val byteLength = readIntAt(offset + 96, data)
        val allowedLength = byteLength == 0 || byteLength == 68
        require(allowedLength)
        val start = offset + 128
        // Data is padded up to a multiple of 32 bytes, so 68 bytes take 96 and end = start + 96;
        // the padding bytes must all be zero.
        val end = start + 32 * ((byteLength + 31) / 32)
        require(end <= data.size)
        require(data.copyOfRange(start + byteLength, end).all { it == 0.toByte() })
        val targetBytes = toPaddedBytes(20, target)
        return Call(
            target = toHexString(targetBytes.size, true, targetBytes),
            value = value,
            data = data.copyOfRange(start, start + byteLength),
        ) to end
    }

    fun readIntAt(offset: Int, data: ByteArray): Int {
        val value = readUint256At(offset, data)
        // Capping the word at the data length keeps toInt in range and rejects offsets or lengths
        // beyond the buffer.
        val withinDataLength = value <= data.size.toBigInteger()
        require(withinDataLength)
        return value.toInt()
    }

    fun readUint256At(offset: Int, data: ByteArray): BigInteger {
        // A full 32-byte word is needed, so data shorter than 32 bytes gives an empty range and
        // fails.
        val inBounds = offset in 0..(data.size - 32)
        require(inBounds)
        return BigInteger(1, data.copyOfRange(offset, offset + 32))
    }

    /**
     * One decoded tuple, whose target is the 20-byte address rendered by toHexString.
     */
    private data class Call(
        val target: String,
        val value: BigInteger,
        val data: ByteArray,
    )

}
