/*
 * Proxies a Go struct for one unspent output by refnum. The hash and amount are Strings and the
 * index is a long read with getLong, all accessed by field name through Seq.struct. Equality,
 * hashing and the text form use those three fields.
 */
package kernel;

import go.Seq;

import java.util.Arrays;

/** single unspent tx output */
public final class Utxo implements Seq.Proxy {
    static { Kernel.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Allocates a new Go struct; the refnum constructor below adopts an existing one instead.
     */
    public Utxo() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    public Utxo(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    private static int __New() { return Seq.newStruct(); }

    public final String getHash() { return (String) Seq.struct(refnum).get("Hash"); }
    public final void setHash(String v) { Seq.struct(refnum).set("Hash", v); }

    public final long getIndex() { return Seq.struct(refnum).getLong("Index"); }
    public final void setIndex(long v) { Seq.struct(refnum).set("Index", v); }

    public final String getAmount() { return (String) Seq.struct(refnum).get("Amount"); }
    public final void setAmount(String v) { Seq.struct(refnum).set("Amount", v); }

    /**
     * Trailing commas give output such as Utxo{Hash:ab,Index:0,Amount:5,}.
     */
    @Override public String toString() {
      StringBuilder b = new StringBuilder();
      b.append("Utxo").append("{");
      b.append("Hash:").append(getHash()).append(",");
      b.append("Index:").append(getIndex()).append(",");
      b.append("Amount:").append(getAmount()).append(",");
      return b.append("}").toString();
    }

    @Override public boolean equals(Object o) {
      if (o == null || !(o instanceof Utxo)) {
        return false;
      }
      Utxo that = (Utxo)o;
      String hash = getHash();
      String thatHash = that.getHash();
      if (hash == null) {
        if (thatHash != null)
          return false;
      } else if (!hash.equals(thatHash))
        return false;
      // The index is a primitive long from getLong, so it is compared directly and has no null
      // case.
      if (getIndex() != that.getIndex())
        return false;
      String amount = getAmount();
      String thatAmount = that.getAmount();
      if (amount == null) {
        if (thatAmount != null)
          return false;
      } else if (!amount.equals(thatAmount))
        return false;
      return true;
    }

    @Override public int hashCode() {
        // The index is boxed to Long in the array. Hashing the same fields that equals compares
        // keeps equal Utxos hashing alike.
        return java.util.Arrays.hashCode(new Object[] {getHash(), getIndex(), getAmount()});
    }

}
