/*
 * Derives a private key and address for a chain id from a seed and account index. Each branch
 * builds the key and address one way and then compares the address with one from an independent
 * Blockchain generator given the seed as hex and a path. On a mismatch it logs and returns null,
 * and ids it doesn't support also give null. Ids in FIRST_WORDS share one Ethereum-style path,
 * while a few fixed ids each have their own branch.
 */
package unnamed

import blockchain.Blockchain
import one.mixin.android.crypto.Crypto
import org.bitcoinj.base.Base58.encode as encodeBase58
import unnamed.KnownUuids.uuidsFirst as FIRST_WORDS

object AddressDerivation {

    /**
     * Returns null on any mismatch or unsupported id, so callers must treat null as a failed
     * derivation, not an empty result.
     */
    fun deriveAddress(index: Int, seed: ByteArray, id: String): DerivedAddress? {
        when (id) {
            "c6d0c728-2624-429b-8e0d-d9d19b6592fa",
            "e1bf305c-0d49-397d-85bd-55b9eaadafba",
            "76c802a2-7c88-447f-a93e-c29c9e5dd9c8" -> {
                when (id) {
                    "c6d0c728-2624-429b-8e0d-d9d19b6592fa" -> {
                        val privateKey = Crypto.deriveBitcoinPrivateKey(index, seed)
                        val address = Crypto.addressFromPrivateKey("c6d0c728-2624-429b-8e0d-d9d19b6592fa", privateKey)
                        // The address derived from the private key must equal the one the
                        // generator builds from the seed and the same index path, or nothing is
                        // returned.
                        if (Blockchain.generateBitcoinSegwitAddress(toHex(seed), getBitcoinPath(index)) == address) {
                            return DerivedAddress(privateKey, address)
                        }
                        Logger3.reject("Generate illegal Bitcoin SegWit Address")
                        return null
                    }

                    "76c802a2-7c88-447f-a93e-c29c9e5dd9c8" -> {
                        val privateKey = Crypto.deriveLitecoinPrivateKey(index, seed)
                        val address = Crypto.addressFromPrivateKey("76c802a2-7c88-447f-a93e-c29c9e5dd9c8", privateKey)
                        // Litecoin is checked twice, first against the private key and then
                        // against the seed and path. Each check has its own log message, so the
                        // log shows which one failed.
                        if (address == Blockchain.generateLitecoinAddressFromPrivateKey(toHex(privateKey))) {
                            if (address == Blockchain.generateLitecoinAddress(toHex(seed), getLitecoinPath(index))) {
                                return DerivedAddress(privateKey, address)
                            }
                            Logger3.fail("Litecoin seed address mismatch")
                            return null
                        }
                        Logger3.fail("Litecoin private key address mismatch")
                        return null
                    }

                    "e1bf305c-0d49-397d-85bd-55b9eaadafba" -> {
                        // The result of Crypto.deriveFromSeed is returned as it is, with no
                        // Blockchain comparison in this branch.
                        return Crypto.deriveFromSeed(index, seed)
                    }
                }
                return Crypto.unsupportedChain(id)
            }

            "64692c23-8971-4cf4-84a7-4dd1271dd887" -> {
                // Hardened path m/44'/501'/index'/0'
                val solanaKeypair = solanaKeyPair(
                    paddedBytes(
                        32,
                        HdKeyPair.derive(
                            HdKeyPair.fromSeed(seed),
                            intArrayOf(-2147483604, -2147483147, index or Int.MIN_VALUE, Int.MIN_VALUE)
                        ).privateKey
                    )
                )
                // The address is the Base58 text of the public key bytes, compared as a string
                // with the generator's output for the same index.
                val address = encodeBase58(solanaKeypair.toPublicKey().bytes)
                if (address != Blockchain.generateSolanaAddress(
                        toHex(seed),
                        getSolanaPath(index)
                    )
                ) {
                    Logger3.reject("Generate illegal Solana Address")
                    return null
                }
                // The secret key bytes of the keypair are returned, not the padded derived key,
                // and `!!` throws if the keypair has no secret key bytes.
                return DerivedAddress(solanaKeypair.secretKey.bytes!!, address)
            }

            else -> {
                // Every id in FIRST_WORDS gets the same derivation and address form.
                if (id in FIRST_WORDS) {
                    // Path m/44'/60'/0'/0/index
                    val ecKeyPair = HdKeyPair.derive(
                        HdKeyPair.fromSeed(seed),
                        intArrayOf(-2147483604, -2147483588, Int.MIN_VALUE, 0, index)
                    )
                    val privateKey = paddedBytes(32, ecKeyPair.privateKey)
                    val publicKey = ecKeyPair.publicKey
                    // 128 hex digits cover the 64-byte public key.
                    val address = ChecksumUtil.toAddress(paddedHex(128, publicKey))
                    val checkedAddress = ChecksumUtil.toChecksumAddress(address)
                    // Strings are compared with case, so both sides must use the same checksum
                    // casing for a valid address to match.
                    if (checkedAddress != Blockchain.generateEthereumAddress(
                            toHex(seed),
                            "m/44'/60'/0'/0/$index"
                        )
                    ) {
                        Logger3.reject("Generate illegal Ethereum Address")
                        return null
                    }
                    return DerivedAddress(privateKey, checkedAddress)
                }
                Logger3.reject("Not supported chainId")
                return null
            }
        }
    }
}
