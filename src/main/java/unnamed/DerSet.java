/*
 * Base for ASN.1 SET values, holding an array of encodable elements and a flag that says whether
 * they are already in canonical order. Equality, hashing and the canonical form all work from the
 * elements' ASN.1 objects. toCanonical orders a copy by encoded bytes through lessThan and wraps
 * it in a CanonicalSet marked sorted, and asn1Equals compares two sets through those canonical
 * forms. TYPE ties the set conversion to the BER factory.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

abstract public class DerSet extends Asn1Object implements Iterable {
    public final Encodable[] elements;
    /**
     * True when the elements are known to be in canonical order; any array of fewer than two
     * elements counts as sorted.
     */
    public final boolean sorted;

    public static final BerTypeFactory TYPE = new BerTypeFactory(DerSet.class, (byte) 6);

    public DerSet(FormatCollector vector) {
        if (vector == null) {
            // throw null runs only if fail returns, so the constructor never finishes with a null
            // vector.
            Errors2.fail("'elementVector' cannot be null");
            throw null;
        }

        elements = vector.toArray();
        sorted = elements.length < 2;
    }

    public DerSet(){
        elements = FormatCollector.EMPTY;
        sorted = true;
    }

    /**
     * A caller passing isSorted true vouches for the order, and toCanonical then keeps the array's
     * order as given.
     */
    public DerSet(boolean isSorted, Encodable[] elements) {
        this.elements = elements;
        sorted = isSorted || elements.length < 2;
    }

    /**
     * Returns null after logging when encoding throws, so this step raises no exception.
     */
    public static byte[] encodeElement(Encodable element) {
        try {
            return element.toAsn1Object().getEncoded();
        } catch(IOException e) {
            Logger3.error("cannot encode object added to SET");
            return null;
        }
    }

    public static boolean lessThan(byte[] lhs, byte[] rhs) {
        // Clearing bit 32 maps both 0x30 and 0x10 to 0x10, so such a pair goes on to the byte
        // comparison.
        int t1 = lhs[0] & ~32;
        int t2 = rhs[0] & ~32;

        // Compare the tags, ignoring the constructed bit
        if(t1 != t2) {
            return t1 < t2;
        }

        // Same tag, compare contents
        int last = Math.min(lhs.length, rhs.length) - 1;

        // Compares bytes 1 up to but not including last as unsigned values, then decides on byte
        // last, so both arrays must be non-empty. For example, lhs {4,1,5} and rhs {4,1,7,0} give
        // last 2; byte 1 ties, and 5 <= 7 gives true.
        for(int i = 1; i < last; ++i) {
            byte l = lhs[i];
            byte r = rhs[i];

            if(l != r) {
                return (l & 0xFF) < (r & 0xFF);
            }
        }

        // The last compared octet decides; equal counts as less
        return (lhs[last] & 0xFF) <= (rhs[last] & 0xFF);
    }

    @Override
    public Asn1Object toDLObject(){
        // Builds a FieldGroup with the same sorted flag and the same element array, not a copy.
        return new FieldGroup(this.sorted, this.elements);
    }

    @Override
    public final int hashCode(){
        Encodable[] result = this.elements;

        int val = result.length;
        // The hash is the sum of the element hashes plus length + 1, so element order does not
        // matter. For example, two elements hashing to 3 and 5 give 3 + 3 + 5 = 11.
        int hash = val + 1;

        while (--val >= 0) {
            hash += result[val].toAsn1Object().hashCode();
        }

        return hash;
    }

    @Override
    public final Iterator iterator(){
        Encodable[] result = this.elements;

        // An empty set iterates the shared EMPTY array; otherwise the iterator gets a clone and
        // never holds this set's own array.
        if(result.length < 1){
            result = FormatCollector.EMPTY;
        } else {
            result = (Encodable[])result.clone();
        }

        ArrayIterator iter = new ArrayIterator(result, (byte) 1);

        return iter;
    }

    @Override
    public final boolean asn1Equals(Asn1Object other) {
        if(!(other instanceof DerSet)) {
            return false;
        }

        DerSet that = (DerSet) other;
        int count = this.elements.length;

        if(that.elements.length != count) {
            return false;
        }

        // Sizes are checked before canonicalising, so sets of different sizes skip the encoding
        // work. Elements are then compared by position, with an identity shortcut before
        // asn1Equals.
        DerSet lhs = (CanonicalSet) this.toCanonical();
        DerSet rhs = (CanonicalSet) that.toCanonical();

        for(int i = 0; i < count; ++i) {
            Asn1Object o1 = lhs.elements[i].toAsn1Object();
            Asn1Object o2 = rhs.elements[i].toAsn1Object();

            if(o1 != o2 && !o1.asn1Equals(o2)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean isConstructed() {
        return true;
    }

    @Override
    public final String toString() {
        Encodable[] v = this.elements;
        int count = v.length;

        if(count == 0) {
            return "[]";
        }

        // Produces "[a, b]" from each element's toString, adding a separator only between
        // elements.
        StringBuffer sb = new StringBuffer("[");
        int i = 0;

        while(true) {
            sb.append(v[i]);
            if(++i >= count) {
                break;
            }

            sb.append(", ");
        }

        sb.append(']');
        return sb.toString();
    }

    // Sorts a copy of the elements by their encodings; the two largest seen so far are held aside while scanning.
    @Override
    public Asn1Object toCanonical() {
        Encodable[] tmp = this.elements;

        // During the scan, o and minVal hold the smaller of the two held elements and its
        // encoding, and o2 and value hold the larger. Slots before i - 2 hold elements already
        // placed. A new element above both pushes o into slot i - 2 and becomes the larger, and
        // one between them pushes o out and replaces it. A smaller one is inserted into the placed
        // prefix by shifting entries up. At the end the held pair fills the last two slots.
        if(!this.sorted) {
            tmp = (Encodable[]) tmp.clone();
            int count = tmp.length;

            if(count >= 2) {
                Encodable o = tmp[0];
                Encodable o2 = tmp[1];

                byte[] minVal = encodeElement(o);
                byte[] value = encodeElement(o2);

                // The first two elements start in order and are swapped if the second one encodes
                // lower.
                if(lessThan(value, minVal)) {
                    Encodable o3 = o;
                    o = o2;
                    o2 = o3;
                    byte[] b1 = minVal;
                    minVal = value;
                    value = b1;
                }

                int i = 2;

                while(true) {
                    if(i >= count) {
                        tmp[count - 2] = o;
                        tmp[count - 1] = o2;
                        break;
                    }

                    Encodable o4 = tmp[i];

                    byte[] b3 = encodeElement(o4);

                    if(lessThan(value, b3)) {
                        tmp[i - 2] = o;
                        o = o2;
                        minVal = value;
                        o2 = o4;
                        value = b3;
                    } else if(lessThan(minVal, b3)) {
                        tmp[i - 2] = o;
                        minVal = b3;
                        o = o4;
                    } else {
                        int j = i - 1;
                        int j2;
                        while(true) {
                            j2 = j - 1;
                            if(j2 <= 0) {
                                break;
                            }
                            Encodable o5 = tmp[j2 - 1];
                            if(lessThan(encodeElement(o5), b3)) {
                                break;
                            }
                            tmp[j2] = o5;
                            j = j2;
                        }
                        tmp[j2] = o4;
                    }
                    ++i;
                }
            }
        }

        CanonicalSet canonicalSet = new CanonicalSet(true, tmp);
        canonicalSet.cachedSize = -1;

        return canonicalSet;
    }
}
