/*
 * Immutable holder of four values, with value equality, hashing and a readable toString.
 */
package unnamed;

public final class Quadruple {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public Quadruple(Object obj, Object obj2, Object obj3, Object obj4) {
        this.a = obj;
        this.b = obj2;
        this.c = obj3;
        this.d = obj4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Quadruple)) {
            return false;
        }
        Quadruple quadruple = (Quadruple) obj;
        // All four fields must be non-null, because equals and hashCode call methods on them.
        return this.a.equals(quadruple.a) && this.b.equals(quadruple.b) && this.c.equals(quadruple.c) && this.d.equals(quadruple.d);
    }

    @Override
    public final int hashCode() {
        // Polynomial hash ((a*31 + b)*31 + c)*31 + d. With Integers 1, 2, 3 and 4 that is 31810.
        return this.d.hashCode() + ((this.c.hashCode() + ((this.b.hashCode() + (this.a.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Quadruple(a=" + this.a + ", b=" + this.b + ", c=" + this.c + ", d=" + this.d + ")";
    }
}
