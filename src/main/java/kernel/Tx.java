/*
 * Proxies a Go transaction struct through its refnum. The hash and raw form are Strings and the
 * change is a Utxo proxy; all three are read and written by field name via Seq.struct, so every
 * getter call crosses into Go. Equality, hashing and the text form are built from the same three
 * fields.
 */
package kernel;

import go.Seq;

import java.util.Arrays;

/** Transaction result: hash, raw form and change. */
public final class Tx implements Seq.Proxy {
    static { Kernel.touch(); }

    private final int refnum;

    /**
     * Adds a Go reference for this proxy and returns the refnum unchanged.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    public Tx() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    /**
     * Adopts an existing Go struct, where the no-argument constructor allocates a new one.
     */
    public Tx(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static int __New() { return Seq.newStruct(); }

    /** Transaction hash ID */
    public final String getHash() { return (String) Seq.struct(refnum).get("Hash"); }
    public final void setHash(String v) { Seq.struct(refnum).set("Hash", v); }

    /** Serialized transaction */
    public final String getRaw() { return (String) Seq.struct(refnum).get("Raw"); }
    public final void setRaw(String v) { Seq.struct(refnum).set("Raw", v); }

    public final Utxo getChange() { return (Utxo) Seq.struct(refnum).get("Change"); }
    public final void setChange(Utxo v) { Seq.struct(refnum).set("Change", v); }

    /**
     * Each field ends in a comma, so a result looks like Tx{Hash:ab,Raw:cd,Change:null,}.
     */
    @Override public String toString() {
      StringBuilder b = new StringBuilder();
      b.append("Tx").append("{");
      b.append("Hash:").append(getHash()).append(",");
      b.append("Raw:").append(getRaw()).append(",");
      b.append("Change:").append(getChange()).append(",");
      return b.append("}").toString();
    }

    /**
     * Fields are compared null-safely: two nulls match, a null and a value do not, and the change
     * comparison defers to Utxo.equals.
     */
    @Override public boolean equals(Object o) {
      if (o == null || !(o instanceof Tx)) {
        return false;
      }
      Tx that = (Tx)o;
      String hash = getHash();
      String thatHash = that.getHash();
      if (hash == null) {
        if (thatHash != null)
          return false;
      } else if (!hash.equals(thatHash))
        return false;
      String raw = getRaw();
      String thatRaw = that.getRaw();
      if (raw == null) {
        if (thatRaw != null)
          return false;
      } else if (!raw.equals(thatRaw))
        return false;
      Utxo change = getChange();
      Utxo thatChange = that.getChange();
      if (change == null) {
        if (thatChange != null)
          return false;
      } else if (!change.equals(thatChange))
        return false;
      return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getHash(), getRaw(), getChange()});
    }

}
