// Part of the stand-in for the Go native library behind `blockchain`: BIP-173/350 segwit address
// encoding for any human-readable part (bitcoinj only encodes it for its own networks).
package go.blockchain;

import java.io.ByteArrayOutputStream;

/**
 * Encodes a witness version and program as a segwit address under any human-readable part: the
 * version, the program regrouped into 5-bit groups, then six checksum characters (Bech32 for
 * version 0, Bech32m otherwise).
 */
final class Bech32Segwit {
    private static final String CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

    private Bech32Segwit() {}

    private static int polymod(byte[] values) {
        int[] gen = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
        int chk = 1;
        for (byte v : values) {
            int top = chk >>> 25;
            chk = ((chk & 0x1ffffff) << 5) ^ (v & 0xff);
            for (int i = 0; i < 5; i++) {
                if (((top >>> i) & 1) != 0) chk ^= gen[i];
            }
        }
        return chk;
    }

    static String encode(String hrp, int witnessVersion, byte[] program) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(witnessVersion);
        int acc = 0, bits = 0;
        for (byte b : program) {
            acc = (acc << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                bits -= 5;
                data.write((acc >>> bits) & 31);
            }
        }
        if (bits > 0) data.write((acc << (5 - bits)) & 31);
        byte[] d = data.toByteArray();
        int constant = witnessVersion == 0 ? 1 : 0x2bc830a3;
        byte[] values = new byte[hrp.length() * 2 + 1 + d.length + 6];
        int n = 0;
        for (char c : hrp.toCharArray()) values[n++] = (byte) (c >> 5);
        values[n++] = 0;
        for (char c : hrp.toCharArray()) values[n++] = (byte) (c & 31);
        System.arraycopy(d, 0, values, n, d.length);
        int mod = polymod(values) ^ constant;
        StringBuilder sb = new StringBuilder(hrp).append('1');
        for (byte v : d) sb.append(CHARSET.charAt(v));
        for (int i = 0; i < 6; i++) sb.append(CHARSET.charAt((mod >>> (5 * (5 - i))) & 31));
        return sb.toString();
    }
}
