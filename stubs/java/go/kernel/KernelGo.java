// Stand-in for the Go native library behind the gomobile package `kernel` (libgojni.so), which
// can't be had here. kernel.Kernel and kernel.Address hand their calls to this class. Main-net
// addresses are "XIN" + Base58(spend key || view key || checksum), the checksum being the first
// four bytes of SHA3-256("XIN" || spend || view) (BouncyCastle, bitcoinj Base58). Building and
// signing kernel transactions needs the Go kernel's transaction encoder, which has no Java
// counterpart here: those calls fail with UnsupportedOperationException, as a Go error surfaces.
package go.kernel;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bitcoinj.base.Base58;
import org.bouncycastle.crypto.digests.SHA3Digest;

import kernel.Address;
import kernel.Tx;

public final class KernelGo {
    static final String PREFIX = "XIN";

    private KernelGo() {}

    static byte[] checksum(byte[] spend, byte[] view) {
        SHA3Digest d = new SHA3Digest(256);
        byte[] p = PREFIX.getBytes(StandardCharsets.US_ASCII);
        d.update(p, 0, p.length);
        d.update(spend, 0, spend.length);
        d.update(view, 0, view.length);
        byte[] out = new byte[32];
        d.doFinal(out, 0);
        return Arrays.copyOf(out, 4);
    }

    public static String addressString(Address a) {
        byte[] spend = a.publicSpendKey();
        byte[] view = a.publicViewKey();
        byte[] data = new byte[68];
        System.arraycopy(spend, 0, data, 0, 32);
        System.arraycopy(view, 0, data, 32, 32);
        System.arraycopy(checksum(spend, view), 0, data, 64, 4);
        return PREFIX + Base58.encode(data);
    }

    public static Address newMainAddressFromString(String address) {
        if (address == null || !address.startsWith(PREFIX)) {
            throw new IllegalArgumentException("invalid address network " + address);
        }
        byte[] data = Base58.decode(address.substring(PREFIX.length()));
        if (data.length != 68) throw new IllegalArgumentException("invalid address format " + address);
        byte[] spend = Arrays.copyOfRange(data, 0, 32);
        byte[] view = Arrays.copyOfRange(data, 32, 64);
        if (!Arrays.equals(checksum(spend, view), Arrays.copyOfRange(data, 64, 68))) {
            throw new IllegalArgumentException("invalid address checksum " + address);
        }
        Address a = new Address();
        a.setPublicSpendKey(spend);
        a.setPublicViewKey(view);
        return a;
    }

    private static UnsupportedOperationException noEncoder(String what) {
        return new UnsupportedOperationException(what + " needs the Go kernel transaction encoder");
    }

    public static Tx signTransaction(String mnemonic, String to, String amount, long fee, boolean old) {
        throw noEncoder("signTransaction");
    }

    public static Tx buildWithdrawalTx(String token, String to, String fee, String amount, String sndTokens, String sndFee, String sndVouchers, byte[] offlineSenderPubKey, String userAgreementSig, String offlineToken, String offlineReceiveVoucher) {
        throw noEncoder("buildWithdrawalTx");
    }

    public static Tx buildTxToKernelAddress(String token, String to, int fee, String offset, byte[] offlineSenderPubKey, String amount, String sndFee, String sndInputs, String offlineToken) {
        throw noEncoder("buildTxToKernelAddress");
    }

    public static Tx buildTx(String token, String to, int fee, String offset, String amount, byte[] offlineSenderPubKey, String sndFee, String sndInputs, String offlineToken, String offlineReceiveVoucher) {
        throw noEncoder("buildTx");
    }

    public static Tx signTx(String token, String to, String fee, String offset, boolean endBlock) {
        throw noEncoder("signTx");
    }
}
