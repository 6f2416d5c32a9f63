package blockchain;

import go.Seq;

/**
 * This class holds static entry points only. Because it is abstract with a private constructor, it
 * is never instantiated.
 */
public abstract class Blockchain {
    static {
        // go.Seq is initialized first, and only then does the native _init run. The proxy classes
        // reach this block by calling touch(), so it runs before any of their native methods.
        Seq.touch();
        _init();
    }

    private Blockchain() {
    }

    private static native void _init();

    /**
     * This method is empty. Calling it has the side effect of running this class's static
     * initializer, which happens at most once.
     */
    public static void touch() {
    }

    public static native byte[] aesDecrypt(byte[] key, byte[] ciphertext);

    public static native byte[] aesEncrypt(byte[] key, byte[] iv, byte[] plaintext);

    public static native String encodeTrc20TransferData(String contractAddress, String amount);

    public static native String exportBitcoinPrivateKey(String mnemonic, String derivationPath);

    public static native String exportEvmPrivateKey(String mnemonic, String derivationPath);

    public static native String exportLitecoinPrivateKey(String mnemonic, String derivationPath);

    public static native String exportSolanaPrivateKey(String mnemonic, String derivationPath);

    public static native String exportTronPrivateKey(String mnemonic, String derivationPath);

    public static native String exportTronPrivateKeyFromSeed(String seedHex, String derivationPath);

    public static native String generateBitcoinSegwitAddress(String mnemonic, String derivationPath);

    public static native String generateBitcoinSegwitAddressFromMnemonic(String mnemonic, String derivationPath);

    public static native String generateBitcoinSegwitAddressFromPrivateKey(String privateKey);

    public static native String generateBitcoinTaprootAddress(String key);

    public static native String generateDogecoinAddress(String key);

    public static native String generateEthereumAddress(String mnemonic, String derivationPath);

    public static native String generateEvmAddressFromMnemonic(String mnemonic, String derivationPath);

    public static native String generateEvmAddressFromPrivateKey(String hex);

    public static native String generateLitecoinAddress(String mnemonic, String derivationPath);

    public static native String generateLitecoinAddressFromMnemonic(String mnemonic, String derivationPath);

    public static native String generateLitecoinAddressFromPrivateKey(String privateKey);

    public static native String generatePearlAddress(String mnemonic, String derivationPath);

    public static native String generatePearlAddressFromMnemonic(String mnemonic, String derivationPath);

    public static native String generatePearlAddressFromPrivateKey(String privateKey);

    public static native String generateSolanaAddress(String mnemonic, String derivationPath);

    public static native String generateSolanaAddressFromMnemonic(String mnemonic, String derivationPath);

    public static native String generateSolanaAddressFromPrivateKey(String privateKey);

    public static native String generateSolanaAddressFromSeed(String seedHex, String derivationPath);

    public static native String generateTronAddress(String mnemonic, String derivationPath);

    public static native String generateTronAddressFromMnemonic(String mnemonic, String derivationPath);

    public static native String generateTronAddressFromPrivateKey(String hex);

    public static native boolean isMnemonicValid(String mnemo);

    public static native boolean isTronAddressValid(String addr);

    public static native String mnemonicChecksumWord(String mnemonic, long i);

    public static native String mnemonicToMasterKey(String mnemo);

    public static native KeccakState newKeccakState();

    public static native String newMnemonic(byte[] entropy);

    public static native String recoverTronMessageV2Address(String hex, String signatureHex);

    public static native String signTronMessageV2(String hex, String message);

    public static native String tronAddressFromHex(String addrHex);

    public static native String tronAddressToHex(String addr);

    public static native String tronTransactionID(String paramsJSON);

    /**
     * This implements KeccakState over a native object referenced by refnum. All six methods are
     * native, and the Java side keeps no state beyond refnum.
     */
    private static final class proxyKeccakState implements Seq.Proxy, KeccakState {
        private final int refnum;

        public proxyKeccakState(int refnum) {
            this.refnum = refnum;
            // This registers the proxy under refnum, tying it to the native object it wraps.
            Seq.trackGoRef(refnum, this);
        }

        @Override
        public final int incRefnum() {
            // The reference count is incremented before refnum is handed out.
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        @Override
        public native long blockSize();

        @Override
        public native long read(byte[] out);

        @Override
        public native void reset();

        @Override
        public native long size();

        @Override
        public native byte[] sum(byte[] b);

        @Override
        public native long write(byte[] p);

    }
}
