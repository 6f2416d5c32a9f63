/*
 * Exposes a record of a transaction hash and a satoshi amount whose storage sits in Seq under an
 * integer refnum: every getter and setter goes through Seq.struct(refnum), and nothing is cached
 * in Java fields. Equality, hashing and the text form are all built from those two fields read
 * through the getters.
 */
package blockchain;

import go.Seq;

import java.util.Arrays;

public final class BitcoinInput implements Seq.Proxy {
    /**
     * Identifies this object's struct in Seq; final, so one proxy never switches to another
     * struct.
     */
    private final int refnum;

    static {
        // Calling Blockchain.touch() forces Blockchain's static initializer, and with it
        // Seq.touch(), to run before this class is used.
        Blockchain.touch();
    }

    /**
     * Allocates a fresh struct through Seq and registers this proxy under its refnum.
     */
    public BitcoinInput() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    public final String getTransactionHash() { return (String) Seq.struct(refnum).get("TransactionHash"); }

    public final void setTransactionHash(String value) { Seq.struct(refnum).set("TransactionHash", value); }

    public final long getSatoshi() { return Seq.struct(refnum).getLong("Satoshi"); }

    public final void setSatoshi(long value) { Seq.struct(refnum).set("Satoshi", value); }

    @Override
    public boolean equals(Object obj) {
        // Two inputs match when their hashes are both null or equal strings and their satoshi
        // amounts are equal, even if they use different refnums.
        if (obj == null || !(obj instanceof BitcoinInput)) {
            return false;
        }
        BitcoinInput other = (BitcoinInput) obj;
        String a0 = getTransactionHash();
        String b0 = other.getTransactionHash();
        if (a0 == null) {
            if (b0 != null) return false;
        } else if (!a0.equals(b0)) return false;
        long a1 = getSatoshi();
        long b1 = other.getSatoshi();
        if (a1 != b1) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal inputs get equal hash codes;
        // the long is boxed to a Long for the array.
        return Arrays.hashCode(new Object[] {
            getTransactionHash(),
            getSatoshi()
        });
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("BitcoinInput").append("{");
        b.append("TransactionHash:").append(getTransactionHash()).append(",");
        // Every field, the last one included, is followed by a comma: hash ab with 5 satoshi
        // prints BitcoinInput{TransactionHash:ab,Satoshi:5,}.
        b.append("Satoshi:").append(getSatoshi()).append(",");
        return b.append("}").toString();
    }

    /**
     * Wraps an existing refnum instead of allocating a struct, registering this proxy under that
     * number.
     */
    public BitcoinInput(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    /**
     * Records one more reference to refnum with Seq before handing the number out.
     */
    @Override
    public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    private static int __New() { return Seq.newStruct(); }
}
