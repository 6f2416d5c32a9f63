package one.mixin.android.crypto

import ed25519.Ed25519
import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.HdKeyPair
import unnamed.paddedBytes

/**
 * The app's key classes against published test vectors: BIP-32 test vector 1 (the wallet's HD keys,
 * HdKeyPair) and RFC 8032 section 7.1 tests 1 and 2 (the Ed25519 binding the sign-in's session key
 * is made and signed with).
 */
class KeyVectorsTest {
    @Test
    fun hdKeysFollowBip32TestVector1() {
        val master = HdKeyPair.fromSeed(Hex.decode("000102030405060708090a0b0c0d0e0f"))
        fun priv(vararg path: Int) = Hex.toHexString(paddedBytes(32, HdKeyPair.derive(master, path).privateKey))
        assertEquals("edb2e14f9ee77d26dd93b4ecede8d16ed408ce149b6cd80b0715a2d911a0afea", priv(Int.MIN_VALUE))
        assertEquals(
            "471b76e389e528d6de6d816857e012c5455051cad6660850e58372a6c3e6e7c8",
            priv(Int.MIN_VALUE, 1, 2 or Int.MIN_VALUE, 2, 1000000000),
        )
    }

    @Test
    fun ed25519KeysAndSignaturesFollowRfc8032() {
        fun check(seed: String, public: String, message: String, signature: String) {
            val key = Ed25519.newKeyFromSeed(Hex.decode(seed))
            assertEquals(public, Hex.toHexString(key.copyOfRange(32, 64)))
            assertEquals(signature, Hex.toHexString(Ed25519.sign(key, Hex.decode(message))))
        }
        check(
            "9d61b19deffd5a60ba844af492ec2cc44449c5697b326919703bac031cae7f60",
            "d75a980182b10ab7d54bfed3c964073a0ee172f3daa62325af021a68f707511a", "",
            "e5564300c360ac729086e2cc806e828a84877f1eb8e5d974d873e065224901555fb8821590a33bacc61e39701cf9b46bd25bf5f0595bbe24655141438e7a100b",
        )
        check(
            "4ccd089b28ff96da9db6c346ec114e0f5b8a319f35aba624da8cf6ed4fb8a6fb",
            "3d4017c3e843895a92b70aa74d1b7ebc9c982ccf2ec4968cc0cd55f12af4660c", "72",
            "92a009a9f0d4cab8720e820b5f642540a2b27b5416503f8fb3762223ebdb69da085ac1e43e15996e458f3613d0f11d8c387b2eaeb4302aeeb00d291612bb0c00",
        )
    }
}
