/*
 * Serves as the single entry point for the Go-backed key, address, mnemonic and AES functions:
 * each static method forwards its arguments unchanged to go.blockchain.BlockchainGo and returns
 * that result as is, adding no checks of its own. The static initializer runs Seq.touch() and then
 * _init() once, and the other classes in the package call touch() from their own static blocks so
 * that this setup has happened first. newKeccakState alone wraps its result, turning the returned
 * Go object into a refnum and handing back a proxy that routes each KeccakState call to the Go
 * object under that refnum.
 */
package blockchain;

import go.Seq;

public abstract class Blockchain {
    static {
        // Seq is set up before anything here can reach BlockchainGo, and before _init() runs.
        Seq.touch();
        _init();
    }

    /**
     * Private, and the class is abstract, so nothing creates an instance; all use goes through the
     * static methods.
     */
    private Blockchain() {
    }

    /**
     * Empty, so the static block's only real work is Seq.touch().
     */
    private static void _init() {}

    /**
     * The call itself is the point: invoking any static method makes the JVM run this class's
     * static initializer once, if it has not already run.
     */
    public static void touch() {
    }

    /**
     * Unlike aesEncrypt it has no iv parameter; both pass the byte arrays straight through with no
     * Java-side length check.
     */
    public static byte[] aesDecrypt(byte[] key, byte[] ciphertext) { return go.blockchain.BlockchainGo.aesDecrypt(key, ciphertext); }

    public static byte[] aesEncrypt(byte[] key, byte[] iv, byte[] plaintext) { return go.blockchain.BlockchainGo.aesEncrypt(key, iv, plaintext); }

    /**
     * The amount is passed as a String, so values outside the long range reach the Go side without
     * overflowing in Java.
     */
    public static String encodeTrc20TransferData(String contractAddress, String amount) { return go.blockchain.BlockchainGo.encodeTrc20TransferData(contractAddress, amount); }

    /**
     * The export and address methods that take a mnemonic also take a derivation path; the Java
     * layer passes both strings through without parsing them.
     */
    public static String exportBitcoinPrivateKey(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.exportBitcoinPrivateKey(mnemonic, derivationPath); }

    public static String exportEvmPrivateKey(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.exportEvmPrivateKey(mnemonic, derivationPath); }

    public static String exportLitecoinPrivateKey(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.exportLitecoinPrivateKey(mnemonic, derivationPath); }

    public static String exportSolanaPrivateKey(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.exportSolanaPrivateKey(mnemonic, derivationPath); }

    public static String exportTronPrivateKey(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.exportTronPrivateKey(mnemonic, derivationPath); }

    /**
     * Takes a hex seed string in place of a mnemonic; generateSolanaAddressFromSeed is the only
     * other method here that does.
     */
    public static String exportTronPrivateKeyFromSeed(String seedHex, String derivationPath) { return go.blockchain.BlockchainGo.exportTronPrivateKeyFromSeed(seedHex, derivationPath); }

    public static String generateBitcoinSegwitAddress(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generateBitcoinSegwitAddress(mnemonic, derivationPath); }

    public static String generateBitcoinSegwitAddressFromMnemonic(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generateBitcoinSegwitAddressFromMnemonic(mnemonic, derivationPath); }

    public static String generateBitcoinSegwitAddressFromPrivateKey(String privateKey) { return go.blockchain.BlockchainGo.generateBitcoinSegwitAddressFromPrivateKey(privateKey); }

    public static String generateBitcoinTaprootAddress(String key) { return go.blockchain.BlockchainGo.generateBitcoinTaprootAddress(key); }

    public static String generateDogecoinAddress(String key) { return go.blockchain.BlockchainGo.generateDogecoinAddress(key); }

    public static String generateEthereumAddress(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generateEthereumAddress(mnemonic, derivationPath); }

    public static String generateEvmAddressFromMnemonic(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generateEvmAddressFromMnemonic(mnemonic, derivationPath); }

    public static String generateEvmAddressFromPrivateKey(String hex) { return go.blockchain.BlockchainGo.generateEvmAddressFromPrivateKey(hex); }

    public static String generateLitecoinAddress(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generateLitecoinAddress(mnemonic, derivationPath); }

    public static String generateLitecoinAddressFromMnemonic(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generateLitecoinAddressFromMnemonic(mnemonic, derivationPath); }

    public static String generateLitecoinAddressFromPrivateKey(String privateKey) { return go.blockchain.BlockchainGo.generateLitecoinAddressFromPrivateKey(privateKey); }

    public static String generatePearlAddress(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generatePearlAddress(mnemonic, derivationPath); }

    public static String generatePearlAddressFromMnemonic(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generatePearlAddressFromMnemonic(mnemonic, derivationPath); }

    public static String generatePearlAddressFromPrivateKey(String privateKey) { return go.blockchain.BlockchainGo.generatePearlAddressFromPrivateKey(privateKey); }

    public static String generateSolanaAddress(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generateSolanaAddress(mnemonic, derivationPath); }

    public static String generateSolanaAddressFromMnemonic(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generateSolanaAddressFromMnemonic(mnemonic, derivationPath); }

    public static String generateSolanaAddressFromPrivateKey(String privateKey) { return go.blockchain.BlockchainGo.generateSolanaAddressFromPrivateKey(privateKey); }

    public static String generateSolanaAddressFromSeed(String seedHex, String derivationPath) { return go.blockchain.BlockchainGo.generateSolanaAddressFromSeed(seedHex, derivationPath); }

    public static String generateTronAddress(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generateTronAddress(mnemonic, derivationPath); }

    public static String generateTronAddressFromMnemonic(String mnemonic, String derivationPath) { return go.blockchain.BlockchainGo.generateTronAddressFromMnemonic(mnemonic, derivationPath); }

    public static String generateTronAddressFromPrivateKey(String hex) { return go.blockchain.BlockchainGo.generateTronAddressFromPrivateKey(hex); }

    /**
     * Both validators return the Go side's boolean; the wrapper does not pre-check for null or
     * empty input.
     */
    public static boolean isMnemonicValid(String mnemo) { return go.blockchain.BlockchainGo.isMnemonicValid(mnemo); }

    public static boolean isTronAddressValid(String addr) { return go.blockchain.BlockchainGo.isTronAddressValid(addr); }

    /**
     * The index is a long in Java and is forwarded unchanged.
     */
    public static String mnemonicChecksumWord(String mnemonic, long i) { return go.blockchain.BlockchainGo.mnemonicChecksumWord(mnemonic, i); }

    public static String mnemonicToMasterKey(String mnemo) { return go.blockchain.BlockchainGo.mnemonicToMasterKey(mnemo); }

    /**
     * Seq.newGoRef turns the Go object into a refnum, and the proxy keeps only that number, not
     * the object itself.
     */
    public static KeccakState newKeccakState() { return new proxyKeccakState(Seq.newGoRef(go.blockchain.BlockchainGo.newKeccakState())); }

    public static String newMnemonic(byte[] entropy) { return go.blockchain.BlockchainGo.newMnemonic(entropy); }

    public static String recoverTronMessageV2Address(String hex, String signatureHex) { return go.blockchain.BlockchainGo.recoverTronMessageV2Address(hex, signatureHex); }

    public static String signTronMessageV2(String hex, String message) { return go.blockchain.BlockchainGo.signTronMessageV2(hex, message); }

    public static String tronAddressFromHex(String addrHex) { return go.blockchain.BlockchainGo.tronAddressFromHex(addrHex); }

    public static String tronAddressToHex(String addr) { return go.blockchain.BlockchainGo.tronAddressToHex(addr); }

    /**
     * Takes all its parameters as one JSON string, so any parsing or validation happens on the Go
     * side.
     */
    public static String tronTransactionID(String paramsJSON) { return go.blockchain.BlockchainGo.tronTransactionID(paramsJSON); }

    /**
     * Holds only a refnum; each call looks the Go object up again with Seq.goObject and casts it
     * to KeccakState, so the proxy keeps no hashing state of its own.
     */
    private static final class proxyKeccakState implements Seq.Proxy, KeccakState {
        private final int refnum;

        /**
         * Registers the proxy with Seq under the given refnum, as the struct classes in this
         * package do.
         */
        public proxyKeccakState(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        /**
         * Records another reference to refnum with Seq, then returns the number to the caller.
         */
        @Override
        public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        /**
         * Every forwarding method repeats this lookup and cast; if the object under refnum does
         * not implement KeccakState, the cast throws ClassCastException.
         */
        @Override
        public long blockSize() { return ((KeccakState) Seq.goObject(refnum)).blockSize(); }

        @Override
        public long read(byte[] out) { return ((KeccakState) Seq.goObject(refnum)).read(out); }

        @Override
        public void reset() { ((KeccakState) Seq.goObject(refnum)).reset(); }

        @Override
        public long size() { return ((KeccakState) Seq.goObject(refnum)).size(); }

        @Override
        public byte[] sum(byte[] b) { return ((KeccakState) Seq.goObject(refnum)).sum(b); }

        /**
         * write and read return the long that the Go object returns; sum returns whatever array
         * the Go object gives back for b.
         */
        @Override
        public long write(byte[] p) { return ((KeccakState) Seq.goObject(refnum)).write(p); }

    }
}
