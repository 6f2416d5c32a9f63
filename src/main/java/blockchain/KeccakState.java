/*
 * Operations that the proxy in Blockchain forwards to the Go-side object held under its refnum.
 */
package blockchain;

public interface KeccakState {
    long blockSize();

    long read(byte[] out);

    void reset();

    long size();

    byte[] sum(byte[] b);

    long write(byte[] p);
}
