/*
 * Gathers the entry points for addresses and transactions, each a one-line delegation to
 * go.kernel.KernelGo that returns an Address or Tx proxy. The static initializer runs Seq.touch
 * and _init before any call, and the proxy classes in this package call touch to trigger it.
 */
package kernel;

import go.Seq;

/** Native transaction building and signing. */
public abstract class Kernel {
    static { Seq.touch(); _init(); }

    private static void _init() {}

    private Kernel() {} // uninstantiable

    // touch is called from other bound packages to initialize this package
    public static void touch() {}

    /** Converts a string to an address. */
    public static Address newMainAddressFromString(String address) { return go.kernel.KernelGo.newMainAddressFromString(address); }

    /** Signs a transaction from mnemonic, to, amount and fee. */
    public static Tx signTransaction(String mnemonic, String to, String amount, long fee, boolean old) { return go.kernel.KernelGo.signTransaction(mnemonic, to, amount, fee, old); }

    /**
     * Arguments pass through in the same order, so swapping two String parameters compiles but
     * changes what the native side receives. Here fee is a String, while buildTx and
     * buildTxToKernelAddress take it as an int.
     */
    public static Tx buildWithdrawalTx(String token, String to, String fee, String amount, String sndTokens, String sndFee, String sndVouchers, byte[] offlineSenderPubKey, String userAgreementSig, String offlineToken, String offlineReceiveVoucher) { return go.kernel.KernelGo.buildWithdrawalTx(token, to, fee, amount, sndTokens, sndFee, sndVouchers, offlineSenderPubKey, userAgreementSig, offlineToken, offlineReceiveVoucher); }

    public static Tx buildTxToKernelAddress(String token, String to, int fee, String offset, byte[] offlineSenderPubKey, String amount, String sndFee, String sndInputs, String offlineToken) { return go.kernel.KernelGo.buildTxToKernelAddress(token, to, fee, offset, offlineSenderPubKey, amount, sndFee, sndInputs, offlineToken); }

    /**
     * Unlike buildTxToKernelAddress, amount comes before offlineSenderPubKey here, so the two
     * argument lists differ.
     */
    public static Tx buildTx(String token, String to, int fee, String offset, String amount, byte[] offlineSenderPubKey, String sndFee, String sndInputs, String offlineToken, String offlineReceiveVoucher) { return go.kernel.KernelGo.buildTx(token, to, fee, offset, amount, offlineSenderPubKey, sndFee, sndInputs, offlineToken, offlineReceiveVoucher); }

    public static Tx signTx(String token, String to, String fee, String offset, boolean endBlock) { return go.kernel.KernelGo.signTx(token, to, fee, offset, endBlock); }
}
