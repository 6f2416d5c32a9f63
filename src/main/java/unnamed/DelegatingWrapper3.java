/*
 * An AmountFormatter subclass that only stores the ClassDescriptor given at construction.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public final class DelegatingWrapper3 extends AmountFormatter {
    public final ClassDescriptor upstream;

    public DelegatingWrapper3(ClassDescriptor upstream) {
        this.upstream = upstream;
    }
}
