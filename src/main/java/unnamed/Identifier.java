/*
 * Holds a validated name with a type and two flags, and tags visited objects under that name. The
 * constructor accepts only ASCII identifiers starting with a letter, then derives a 64-bit mask
 * from the object's identity hash.
 */
package unnamed;

import java.util.Iterator;

public class Identifier {
    public final boolean flagC;
    public final boolean flagD;
    public final long keyHashBits;
    public final String name;
    public final Class<?> type;

    public Identifier(String str, Class<?> cls, boolean z, boolean z2) {
        this.name = str;
        this.type = cls;
        this.flagC = z;
        this.flagD = z2;
        // Fields are assigned before validation, and a rejected name stops construction at the
        // Logger3 call: "1a" fails the first-character test and "a-b" fails in the loop at index
        // 1.
        if (str.isEmpty()) {
            Logger3.throwIllegalArgument("identifier must not be empty");
            throw null;
        }
        char charAt = str.charAt(0);
        if ((charAt >= 'a' && charAt <= 'z') || (charAt >= 'A' && charAt <= 'Z')) {
            for (int i = 1; i < str.length(); i++) {
                char charAt2 = str.charAt(i);
                if ((charAt2 < 'a' || charAt2 > 'z') && ((charAt2 < 'A' || charAt2 > 'Z') && ((charAt2 < '0' || charAt2 > '9') && charAt2 != '_'))) {
                    Logger3.throwIllegalArgument("identifier must contain only ASCII letters, digits or underscore: ".concat(str));
                    throw null;
                }
            }
            // Set five bits derived from the identity hash, six bits at a time
            int identityHash = System.identityHashCode(this);
            long bits = 0L;
            for (int i2 = 0; i2 < 5; i2++) {
                // Only the low 30 bits of the hash are used, and repeated positions collide, so
                // fewer than five bits may be set: hash 65 sets bit 1 twice and then bit 0 three
                // times, giving 3.
                bits |= 1L << (identityHash & 63);
                identityHash >>>= 6;
            }
            this.keyHashBits = bits;
            return;
        }
        Logger3.throwIllegalArgument("identifier must start with an ASCII letter: ".concat(str));
        throw null;
    }

    public void visitAll(Iterator<? extends Object> it, LogContextBuilder visitor) {
        while (it.hasNext()) {
            visit(it.next(), visitor);
        }
    }

    /**
     * Each object is appended to the builder paired with this identifier's name, which visitAll
     * repeats for every element of the iterator.
     */
    public void visit(Object obj, LogContextBuilder visitor) {
        visitor.appendEntry(obj, this.name);
    }

    public final String toString() {
        String name = getClass().getName();
        return Helpers.appendAll(this.name, "[", this.type.getName(), "]", StringBuilderFactory.builderOf(name, "/"));
    }
}
