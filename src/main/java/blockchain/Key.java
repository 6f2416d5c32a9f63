/*
 * Exposes a pair of byte arrays, a private key and a chain code, held in a Seq struct under an
 * integer refnum; getters and setters read and write that struct through Seq.struct(refnum), with
 * nothing stored in Java fields. equals, hashCode and toString are all built on those two getters.
 */
package blockchain;

import go.Seq;

import java.util.Arrays;

public final class Key implements Seq.Proxy {
    /**
     * The only Java-side state; final, so the proxy always names the same struct.
     */
    private final int refnum;

    static {
        // Forces Blockchain's static setup, including Seq.touch(), to run before this class is
        // first used.
        Blockchain.touch();
    }

    /**
     * Allocates a new struct through Seq and registers this proxy for its refnum.
     */
    public Key() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    /**
     * The result is cast from the generic get, so the struct must hold a byte array under this
     * name or the cast throws.
     */
    public final byte[] getPrivateKey() { return (byte[]) Seq.struct(refnum).get("PrivateKey"); }

    public final void setPrivateKey(byte[] value) { Seq.struct(refnum).set("PrivateKey", value); }

    public final byte[] getChainCode() { return (byte[]) Seq.struct(refnum).get("ChainCode"); }

    public final void setChainCode(byte[] value) { Seq.struct(refnum).set("ChainCode", value); }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Key)) {
            return false;
        }
        Key other = (Key) obj;
        byte[] a0 = getPrivateKey();
        byte[] b0 = other.getPrivateKey();
        // Checks the private key first and then the chain code, returning false at the first
        // mismatch; a null field matches only another null.
        if (a0 == null) {
            if (b0 != null) return false;
        } else if (!a0.equals(b0)) return false;
        byte[] a1 = getChainCode();
        byte[] b1 = other.getChainCode();
        if (a1 == null) {
            if (b1 != null) return false;
        } else if (!a1.equals(b1)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two arrays in the same order that equals checks them.
        return Arrays.hashCode(new Object[] {
            getPrivateKey(),
            getChainCode()
        });
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Key").append("{");
        // Appends each array followed by a comma, the same trailing-comma pattern as the other
        // structs in this package.
        b.append("PrivateKey:").append(getPrivateKey()).append(",");
        b.append("ChainCode:").append(getChainCode()).append(",");
        return b.append("}").toString();
    }

    /**
     * Wraps an existing refnum instead of allocating one, registering this proxy under it.
     */
    public Key(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Records another reference with Seq before returning the refnum.
     */
    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private static int __New() { return Seq.newStruct(); }
}
