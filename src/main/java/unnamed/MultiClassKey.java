/*
 * Mutable value object whose equality and hash cover three classes.
 */
package unnamed;

public final class MultiClassKey {

    public Class first;
    public Class second;

    public Class third;

    public MultiClassKey(Class first, Class second, Class cls) {
        this.first = first;
        this.second = second;
        this.third = cls;
    }

    public MultiClassKey() {
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MultiClassKey.class != o.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) o;
        // first and second must be non-null here and in hashCode; third may be null and is
        // compared null-safely.
        return this.first.equals(multiClassKey.first) && this.second.equals(multiClassKey.second) && java.util.Objects.equals(this.third, multiClassKey.third);
    }

    public int hashCode() {
        // Hashes are combined with factor 31; for example, hashes 1 and 2 with a null third give
        // (1*31+2)*31+0 = 1023.
        int result = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class cls = this.third;
        return result + (cls != null ? cls.hashCode() : 0);
    }

    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
