/*
 * Serialises a record of the session's base64 public key and a timestamp, then rerolls its 32-byte
 * random field until the hash passes. It signs the JSON with bytes decoded from the private key
 * and returns the hex of the JSON text itself plus the base64 signature.
 */
package unnamed

import java.security.MessageDigest

// Retries random values until the SHA-256 of the record's JSON starts with the required zeros, then signs it.
suspend fun proofOfWorkCoroutine(sessionKey: SessionKey): Pair<String, String> {
    val createdAt = TimeUtil.currentTimestamp()
    val masterPublicKey = ByteUtils.encodeBase64(sessionKey.publicKey())
    val record = KeyRecord2(masterPublicKey = masterPublicKey, createdAt = createdAt)

    // Three hex zeros mean 12 zero bits, about one accepted try in 4096.
    val difficulty = 3
    val prefix = "0".repeat(difficulty)
    val seed = ByteArray(32)

    while (true) {
        RandomGenerator.Source.javaRandom().nextBytes(seed)
        record.random = ByteUtils.toHexString(seed)
        val json = JsonParser.registry.toJson(record)
        val digest = MessageDigest.getInstance("SHA256").digest(json.toByteArray(Charsets.UTF_8))
        val encodedHash = ByteUtils.toHexString(digest)
        if (!encodedHash.startsWith(prefix)) {
            continue
        }

        val finalJson = JsonParser.registry.toJson(record)
        val finalHash = ByteUtils.toHexString(finalJson.toByteArray(Charsets.UTF_8))
        val seedBytes = ArrayUtils.toByteArray(ByteArrays2.decode(sessionKey.privateKey()))
        val signature = Signatures.sign(seedBytes, finalJson.toByteArray(Charsets.UTF_8))
        return finalHash to ByteUtils.encodeBase64(signature)
    }
}
