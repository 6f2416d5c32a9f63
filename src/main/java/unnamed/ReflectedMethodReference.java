/*
 * Abstract Kotlin property reference that hands its receiver, owner class, name, descriptor and
 * flags straight to PropertyReference.
 */
package unnamed;

public abstract class ReflectedMethodReference extends kotlin.jvm.internal.PropertyReference {
    public ReflectedMethodReference(Object obj, Class owner, String name, String desc, int flags) {
        super(obj, owner, name, desc, flags);
    }
}
