/*
 * Wraps a struct held on the Go side, identified by refnum and registered with Seq when built. The
 * two key byte arrays are read and written by field name through Seq.struct, and the text form
 * comes from go.kernel.KernelGo.
 */
package kernel;

import go.Seq;

import java.util.Arrays;

public final class Address implements Seq.Proxy {
    static { Kernel.touch(); }

    private final int refnum;

    /**
     * Adds a Go-side reference for this object and returns the same refnum.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Allocates a fresh Go struct, while the other constructor adopts a refnum that already
     * exists.
     */
    public Address() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    public Address(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static int __New() { return Seq.newStruct(); }

    public byte[] publicSpendKey() { return (byte[]) Seq.struct(refnum).get("PublicSpendKey"); }
    public void setPublicSpendKey(byte[] v) { Seq.struct(refnum).set("PublicSpendKey", v); }

    public byte[] publicViewKey() { return (byte[]) Seq.struct(refnum).get("PublicViewKey"); }
    public void setPublicViewKey(byte[] v) { Seq.struct(refnum).set("PublicViewKey", v); }

    public String string() { return go.kernel.KernelGo.addressString(this); }

    @Override public String toString() {
      return string();
    }

    @Override public boolean equals(Object o) {
      if (o == null || !(o instanceof Address)) {
        return false;
      }
      Address that = (Address)o;

      return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {});
    }

}
