// Stand-in for the Go native library behind the gomobile package `blockchain` (libgojni.so), which
// can't be had here. The bound functions in blockchain.Blockchain hand their calls to this class,
// which does the work in Java with bitcoinj (BIP39/BIP32, Base58, secp256k1) and BouncyCastle
// (Keccak, Ed25519). Where the first argument is named `mnemonic`, a
// hex seed is accepted too (callers pass toHex(seed)). Functions whose Go behaviour can't be
// derived here (Pearl addresses, Tron transaction ids, checksum-word search) throw
// UnsupportedOperationException, as a Go error would surface.
package go.blockchain;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bitcoinj.base.Base58;
import org.bitcoinj.base.BitcoinNetwork;
import org.bitcoinj.base.SegwitAddress;
import org.bitcoinj.base.Sha256Hash;
import org.bitcoinj.crypto.ChildNumber;
import org.bitcoinj.crypto.DeterministicKey;
import org.bitcoinj.crypto.ECKey;
import org.bitcoinj.crypto.HDKeyDerivation;
import org.bitcoinj.crypto.MnemonicCode;
import org.bouncycastle.crypto.digests.KeccakDigest;
import org.bouncycastle.crypto.digests.RIPEMD160Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;

/**
 * Bound functions that take a mnemonic or seed resolve a key the same way: seedOf gives the seed,
 * deriveSecp256k1 walks the master key through each level parsePath reads, and the result becomes
 * a bitcoinj ECKey. Each chain then encodes that key its own way. EVM and Tron both use the last
 * 20 bytes of Keccak-256 over the uncompressed X||Y, EVM shown as EIP-55 hex and Tron as
 * Base58Check under version 0x41. Bitcoin and Litecoin segwit use hash160 of the compressed public
 * key. Solana uses the 32-byte derived private key as an Ed25519 seed. The functions share no
 * state, and Keccak256State is the only object that keeps any.
 */
public final class BlockchainGo {
    private BlockchainGo() {}

    // ---- seeds and keys ----

    static byte[] seedOf(String mnemonicOrSeedHex) {
        String s = mnemonicOrSeedHex.trim();
        if (s.contains(" ")) {
            List<String> words = Arrays.asList(s.split("\\s+"));
            return MnemonicCode.toSeed(words, "");
        }
        return Hex.decode(s);
    }

    static DeterministicKey deriveSecp256k1(byte[] seed, String path) {
        DeterministicKey key = HDKeyDerivation.createMasterPrivateKey(seed);
        for (ChildNumber child : parsePath(path)) {
            key = HDKeyDerivation.deriveChildKey(key, child);
        }
        return key;
    }

    /** Parses m/44'/60'/0'/0/0 (hardened levels marked ' or h). */
    static java.util.List<ChildNumber> parsePath(String path) {
        java.util.List<ChildNumber> out = new java.util.ArrayList<>();
        for (String part : path.trim().split("/")) {
            if (part.isEmpty() || part.equals("m") || part.equals("M")) continue;
            boolean hardened = part.endsWith("'") || part.endsWith("h") || part.endsWith("H");
            int n = Integer.parseInt(hardened ? part.substring(0, part.length() - 1) : part);
            out.add(new ChildNumber(n, hardened));
        }
        return out;
    }

    static ECKey secpKey(String mnemonic, String path) {
        DeterministicKey k = deriveSecp256k1(seedOf(mnemonic), path);
        return ECKey.fromPrivate(k.getPrivKeyBytes());
    }

    static ECKey secpKeyFromHex(String privateKeyHex) {
        return ECKey.fromPrivate(Hex.decode(strip0x(privateKeyHex)));
    }

    static String strip0x(String hex) {
        return hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex;
    }

    /**
     * The ed25519 private seed at a path: the BIP-32 (secp256k1) private key there, 32 bytes, as the
     * app's AddressDerivation derives the Solana key it cross-checks against this library.
     */
    static byte[] deriveEd25519(byte[] seed, String path) {
        return deriveSecp256k1(seed, path).getPrivKeyBytes();
    }

    static byte[] keccak256(byte[] data) {
        KeccakDigest d = new KeccakDigest(256);
        d.update(data, 0, data.length);
        byte[] out = new byte[32];
        d.doFinal(out, 0);
        return out;
    }

    static byte[] sha256(byte[] data) {
        SHA256Digest d = new SHA256Digest();
        d.update(data, 0, data.length);
        byte[] out = new byte[32];
        d.doFinal(out, 0);
        return out;
    }

    static byte[] hash160(byte[] data) {
        byte[] sha = sha256(data);
        RIPEMD160Digest d = new RIPEMD160Digest();
        d.update(sha, 0, sha.length);
        byte[] out = new byte[20];
        d.doFinal(out, 0);
        return out;
    }

    // ---- address encodings ----

    /** The 20-byte Ethereum-style account of a secp256k1 key (last 20 bytes of keccak(pubXY)). */
    static byte[] evmAccount(ECKey key) {
        byte[] pub = key.decompress().getPubKey();
        byte[] h = keccak256(Arrays.copyOfRange(pub, 1, pub.length));
        return Arrays.copyOfRange(h, 12, 32);
    }

    /** EIP-55 mixed-case checksum form. */
    static String checksumAddress(byte[] account) {
        String lower = Hex.toHexString(account);
        String hash = Hex.toHexString(keccak256(lower.getBytes(StandardCharsets.US_ASCII)));
        StringBuilder b = new StringBuilder("0x");
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            b.append(Character.digit(hash.charAt(i), 16) >= 8 ? Character.toUpperCase(c) : c);
        }
        return b.toString();
    }

    static String tronAddress(byte[] account) {
        return Base58.encodeChecked(0x41, account);
    }

    static String bitcoinSegwit(ECKey key) {
        return SegwitAddress.fromHash(BitcoinNetwork.MAINNET, hash160(key.getPubKey())).toString();
    }

    static String litecoinSegwit(ECKey key) {
        return Bech32Segwit.encode("ltc", 0, hash160(key.getPubKey()));
    }

    static String solanaAddress(byte[] seed32) {
        return Base58.encode(new Ed25519PrivateKeyParameters(seed32, 0).generatePublicKey().getEncoded());
    }

    static String solanaPrivateKey(byte[] seed32) {
        byte[] pub = new Ed25519PrivateKeyParameters(seed32, 0).generatePublicKey().getEncoded();
        byte[] full = new byte[64];
        System.arraycopy(seed32, 0, full, 0, 32);
        System.arraycopy(pub, 0, full, 32, 32);
        return Base58.encode(full);
    }

    // ---- bound functions ----

    /** AES-256-GCM; the result is the 12-byte nonce followed by the sealed data. */
    public static byte[] aesEncrypt(byte[] key, byte[] iv, byte[] plaintext) {
        try {
            byte[] nonce = iv != null && iv.length > 0 ? iv : new byte[12];
            if (iv == null || iv.length == 0) new SecureRandom().nextBytes(nonce);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
            byte[] sealed = c.doFinal(plaintext);
            byte[] out = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] aesDecrypt(byte[] key, byte[] ciphertext) {
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, ciphertext, 0, 12));
            return c.doFinal(ciphertext, 12, ciphertext.length - 12);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** ABI data of transfer(address,uint256) for a TRC-20 token. */
    public static String encodeTrc20TransferData(String contractAddress, String amount) {
        byte[] to = tronAddressBytes(contractAddress);
        byte[] account = Arrays.copyOfRange(to, to.length - 20, to.length);
        String addressWord = String.format("%64s", Hex.toHexString(account)).replace(' ', '0');
        String amountWord = String.format("%64s", new BigInteger(amount).toString(16)).replace(' ', '0');
        return "a9059cbb" + addressWord + amountWord;
    }

    public static String exportBitcoinPrivateKey(String mnemonic, String derivationPath) {
        return Hex.toHexString(secpKey(mnemonic, derivationPath).getPrivKeyBytes());
    }

    public static String exportEvmPrivateKey(String mnemonic, String derivationPath) {
        return "0x" + Hex.toHexString(secpKey(mnemonic, derivationPath).getPrivKeyBytes());
    }

    public static String exportLitecoinPrivateKey(String mnemonic, String derivationPath) {
        return Hex.toHexString(secpKey(mnemonic, derivationPath).getPrivKeyBytes());
    }

    public static String exportSolanaPrivateKey(String mnemonic, String derivationPath) {
        return solanaPrivateKey(deriveEd25519(seedOf(mnemonic), derivationPath));
    }

    public static String exportTronPrivateKey(String mnemonic, String derivationPath) {
        return Hex.toHexString(secpKey(mnemonic, derivationPath).getPrivKeyBytes());
    }

    public static String exportTronPrivateKeyFromSeed(String seedHex, String derivationPath) {
        return Hex.toHexString(secpKey(seedHex, derivationPath).getPrivKeyBytes());
    }

    public static String generateBitcoinSegwitAddress(String mnemonic, String derivationPath) {
        return bitcoinSegwit(secpKey(mnemonic, derivationPath));
    }

    public static String generateBitcoinSegwitAddressFromMnemonic(String mnemonic, String derivationPath) {
        return bitcoinSegwit(secpKey(mnemonic, derivationPath));
    }

    public static String generateBitcoinSegwitAddressFromPrivateKey(String privateKey) {
        return bitcoinSegwit(secpKeyFromHex(privateKey));
    }

    /** BIP-86 key-path-only taproot address of a hex private key. */
    public static String generateBitcoinTaprootAddress(String key) {
        ECKey k = secpKeyFromHex(key);
        ECPoint p = k.getPubKeyPoint().normalize();
        if (p.getAffineYCoord().testBitZero()) p = p.negate().normalize();
        byte[] x = p.getAffineXCoord().getEncoded();
        byte[] tag = sha256("TapTweak".getBytes(StandardCharsets.US_ASCII));
        byte[] msg = new byte[96];
        System.arraycopy(tag, 0, msg, 0, 32);
        System.arraycopy(tag, 0, msg, 32, 32);
        System.arraycopy(x, 0, msg, 64, 32);
        BigInteger t = new BigInteger(1, sha256(msg));
        ECPoint q = p.add(ECKey.ecDomainParameters().getG().multiply(t)).normalize();
        return SegwitAddress.fromProgram(BitcoinNetwork.MAINNET, 1, q.getAffineXCoord().getEncoded()).toString();
    }

    /** Dogecoin P2PKH (version 0x1e) of a hex private key. */
    public static String generateDogecoinAddress(String key) {
        return Base58.encodeChecked(0x1e, hash160(secpKeyFromHex(key).getPubKey()));
    }

    public static String generateEthereumAddress(String mnemonic, String derivationPath) {
        return checksumAddress(evmAccount(secpKey(mnemonic, derivationPath)));
    }

    public static String generateEvmAddressFromMnemonic(String mnemonic, String derivationPath) {
        return checksumAddress(evmAccount(secpKey(mnemonic, derivationPath)));
    }

    public static String generateEvmAddressFromPrivateKey(String hex) {
        return checksumAddress(evmAccount(secpKeyFromHex(hex)));
    }

    public static String generateLitecoinAddress(String mnemonic, String derivationPath) {
        return litecoinSegwit(secpKey(mnemonic, derivationPath));
    }

    public static String generateLitecoinAddressFromMnemonic(String mnemonic, String derivationPath) {
        return litecoinSegwit(secpKey(mnemonic, derivationPath));
    }

    public static String generateLitecoinAddressFromPrivateKey(String privateKey) {
        return litecoinSegwit(secpKeyFromHex(privateKey));
    }

    public static String generatePearlAddress(String mnemonic, String derivationPath) {
        throw new UnsupportedOperationException("Pearl addresses are not available in the Java stand-in");
    }

    public static String generatePearlAddressFromMnemonic(String mnemonic, String derivationPath) {
        throw new UnsupportedOperationException("Pearl addresses are not available in the Java stand-in");
    }

    public static String generatePearlAddressFromPrivateKey(String privateKey) {
        throw new UnsupportedOperationException("Pearl addresses are not available in the Java stand-in");
    }

    public static String generateSolanaAddress(String mnemonic, String derivationPath) {
        return solanaAddress(deriveEd25519(seedOf(mnemonic), derivationPath));
    }

    public static String generateSolanaAddressFromMnemonic(String mnemonic, String derivationPath) {
        return solanaAddress(deriveEd25519(seedOf(mnemonic), derivationPath));
    }

    /** The private key is base58 of seed||public (64 bytes) or of the 32-byte seed. */
    public static String generateSolanaAddressFromPrivateKey(String privateKey) {
        byte[] raw = Base58.decode(privateKey);
        return solanaAddress(Arrays.copyOfRange(raw, 0, 32));
    }

    public static String generateSolanaAddressFromSeed(String seedHex, String derivationPath) {
        return solanaAddress(deriveEd25519(Hex.decode(seedHex), derivationPath));
    }

    public static String generateTronAddress(String mnemonic, String derivationPath) {
        return tronAddress(evmAccount(secpKey(mnemonic, derivationPath)));
    }

    public static String generateTronAddressFromMnemonic(String mnemonic, String derivationPath) {
        return tronAddress(evmAccount(secpKey(mnemonic, derivationPath)));
    }

    public static String generateTronAddressFromPrivateKey(String hex) {
        return tronAddress(evmAccount(secpKeyFromHex(hex)));
    }

    public static boolean isMnemonicValid(String mnemo) {
        try {
            MnemonicCode.INSTANCE.check(Arrays.asList(mnemo.trim().split("\\s+")));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isTronAddressValid(String addr) {
        try {
            byte[] raw = Base58.decodeChecked(addr);
            return raw.length == 21 && raw[0] == 0x41;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String mnemonicChecksumWord(String mnemonic, long i) {
        throw new UnsupportedOperationException("mnemonicChecksumWord is not available in the Java stand-in");
    }

    /** The BIP-32 master key of a mnemonic, serialized as xprv. */
    public static String mnemonicToMasterKey(String mnemo) {
        return HDKeyDerivation.createMasterPrivateKey(seedOf(mnemo)).serializePrivB58(BitcoinNetwork.MAINNET);
    }

    public static blockchain.KeccakState newKeccakState() {
        return new Keccak256State();
    }

    public static String newMnemonic(byte[] entropy) {
        try {
            return String.join(" ", MnemonicCode.INSTANCE.toMnemonic(entropy));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    static byte[] tronMessageHash(byte[] message) {
        byte[] prefix = ("\u0019TRON Signed Message:\n" + message.length).getBytes(StandardCharsets.UTF_8);
        byte[] all = new byte[prefix.length + message.length];
        System.arraycopy(prefix, 0, all, 0, prefix.length);
        System.arraycopy(message, 0, all, prefix.length, message.length);
        return keccak256(all);
    }

    static byte[] messageBytes(String message) {
        String m = strip0x(message);
        if (message.startsWith("0x") && m.matches("([0-9a-fA-F]{2})*")) return Hex.decode(m);
        return message.getBytes(StandardCharsets.UTF_8);
    }

    /** TIP-191 signature (r||s||v, v = 27/28) of a message with a hex private key. */
    public static String signTronMessageV2(String hex, String message) {
        ECKey key = secpKeyFromHex(hex);
        Sha256Hash h = Sha256Hash.wrap(tronMessageHash(messageBytes(message)));
        ECKey.ECDSASignature sig = key.sign(h);
        byte recId = key.findRecoveryId(h, sig);
        byte[] out = new byte[65];
        System.arraycopy(fixed32(sig.r), 0, out, 0, 32);
        System.arraycopy(fixed32(sig.s), 0, out, 32, 32);
        out[64] = (byte) (27 + recId);
        return "0x" + Hex.toHexString(out);
    }

    /** Recovers the Tron address that made a TIP-191 signature of a hex message. */
    public static String recoverTronMessageV2Address(String hex, String signatureHex) {
        byte[] sig = Hex.decode(strip0x(signatureHex));
        int v = sig[64] & 0xff;
        int recId = v >= 27 ? v - 27 : v;
        ECKey.ECDSASignature s = new ECKey.ECDSASignature(
                new BigInteger(1, Arrays.copyOfRange(sig, 0, 32)), new BigInteger(1, Arrays.copyOfRange(sig, 32, 64)));
        ECKey key = ECKey.recoverFromSignature(recId, s, Sha256Hash.wrap(tronMessageHash(messageBytes(hex))), false);
        if (key == null) throw new IllegalArgumentException("invalid signature");
        return tronAddress(evmAccount(key));
    }

    public static String tronAddressFromHex(String addrHex) {
        byte[] raw = Hex.decode(strip0x(addrHex));
        if (raw.length == 20) return tronAddress(raw);
        return Base58.encodeChecked(raw[0] & 0xff, Arrays.copyOfRange(raw, 1, raw.length));
    }

    public static String tronAddressToHex(String addr) {
        return Hex.toHexString(tronAddressBytes(addr));
    }

    static byte[] tronAddressBytes(String addr) {
        if (addr.startsWith("T")) return Base58.decodeChecked(addr);
        return Hex.decode(strip0x(addr));
    }

    public static String tronTransactionID(String paramsJSON) {
        throw new UnsupportedOperationException("tronTransactionID is not available in the Java stand-in");
    }

    static byte[] fixed32(BigInteger v) {
        byte[] b = v.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(32, b.length);
        System.arraycopy(b, b.length - n, out, 32 - n, n);
        return out;
    }

    /** The Go side of blockchain.KeccakState: legacy Keccak-256 that can also be read as a sponge. */
    static final class Keccak256State extends KeccakDigest implements blockchain.KeccakState {
        Keccak256State() {
            super(256);
        }

        Keccak256State(Keccak256State other) {
            super(other);
        }

        @Override public long blockSize() {
            return getByteLength();
        }

        @Override public long read(byte[] out) {
            squeeze(out, 0, out.length * 8L);
            return out.length;
        }

        @Override public long size() {
            return getDigestSize();
        }

        @Override public byte[] sum(byte[] b) {
            Keccak256State copy = new Keccak256State(this);
            byte[] h = new byte[32];
            copy.doFinal(h, 0);
            byte[] base = b == null ? new byte[0] : b;
            byte[] out = Arrays.copyOf(base, base.length + 32);
            System.arraycopy(h, 0, out, base.length, 32);
            return out;
        }

        @Override public long write(byte[] p) {
            update(p, 0, p.length);
            return p.length;
        }
    }
}
