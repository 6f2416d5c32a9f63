/*
 * Exposes a transaction record of a hash, a raw transaction string and a fee, stored in Seq under
 * an integer refnum; each accessor reads or writes that struct through Seq.struct(refnum), so the
 * Java object holds only the number. equals, hashCode and toString all work on the three values
 * fetched through the getters, in the same field order.
 */
package blockchain;

import go.Seq;

import java.util.Arrays;

public final class BitcoinTransaction implements Seq.Proxy {
    /**
     * The only Java-side state; final, so it always names the struct it was created or wrapped
     * with.
     */
    private final int refnum;

    static {
        // Forces Blockchain's static setup, including Seq.touch(), to run before this class is
        // first used.
        Blockchain.touch();
    }

    /**
     * Creates a new struct in Seq and registers this proxy for the returned refnum.
     */
    public BitcoinTransaction() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Each getter reads the field by its name string, so the name must match the struct's field
     * exactly or the lookup goes to a different key.
     */
    public final String getTransactionHash() { return (String) Seq.struct(refnum).get("TransactionHash"); }

    public final void setTransactionHash(String value) { Seq.struct(refnum).set("TransactionHash", value); }

    public final String getRawTransaction() { return (String) Seq.struct(refnum).get("RawTransaction"); }

    public final void setRawTransaction(String value) { Seq.struct(refnum).set("RawTransaction", value); }

    /**
     * The fee travels as a long, read with getLong rather than the generic get used for the two
     * strings.
     */
    public final long getFee() { return Seq.struct(refnum).getLong("Fee"); }

    public final void setFee(long value) { Seq.struct(refnum).set("Fee", value); }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof BitcoinTransaction)) {
            return false;
        }
        BitcoinTransaction other = (BitcoinTransaction) obj;
        String a0 = getTransactionHash();
        String b0 = other.getTransactionHash();
        // Null fields match only null; otherwise String.equals decides, and the method returns
        // false at the first field that differs.
        if (a0 == null) {
            if (b0 != null) return false;
        } else if (!a0.equals(b0)) return false;
        String a1 = getRawTransaction();
        String b1 = other.getRawTransaction();
        if (a1 == null) {
            if (b1 != null) return false;
        } else if (!a1.equals(b1)) return false;
        // Compared last, after both strings have matched.
        long a2 = getFee();
        long b2 = other.getFee();
        if (a2 != b2) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three fields in the same order equals checks them, keeping equal
        // transactions on equal hash codes.
        return Arrays.hashCode(new Object[] {
            getTransactionHash(),
            getRawTransaction(),
            getFee()
        });
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BitcoinTransaction").append("{");
        b.append("TransactionHash:").append(getTransactionHash()).append(",");
        b.append("RawTransaction:").append(getRawTransaction()).append(",");
        // Each field ends with a comma, the last included: hash ab, raw tx 01 and fee 3 give
        // BitcoinTransaction{TransactionHash:ab,RawTransaction:01,Fee:3,}.
        b.append("Fee:").append(getFee()).append(",");
        return b.append("}").toString();
    }

    /**
     * Wraps an existing refnum rather than allocating one, and registers this proxy under it.
     */
    public BitcoinTransaction(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Registers one more reference with Seq, then returns the same number.
     */
    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Allocation is delegated to Seq, which supplies the new refnum.
     */
    private static int __New() { return Seq.newStruct(); }
}
