/*
 * Immutable wrapper that keeps one Class reference in type.
 */
package unnamed;

public final class ClassHolder {
    public final Class type;

    public ClassHolder(Class klass) {
        this.type = klass;
    }
}
