/*
 * Holds unrelated static helpers. The main one walks the classifiers of a member scope and keeps
 * each class that has a supertype matching a target class's default type. Before that check, a
 * companion object is swapped for the classifier the scope returns under the same name. It can
 * also recurse into inner-class scopes.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ClassUtils {
    /**
     * Index n holds 10 to the n, for n from 0 to 9; 10^9 is the largest power of ten that fits in
     * an int.
     */
    public static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

    public static final long shiftToHigh(int i) {
        // Reading the field makes sure its class is initialized.
        int i2 = Constants3.DEFAULT;
        // The int moves into the upper 32 bits and the lower 32 bits are zero, so 3 becomes
        // 12884901888. A negative int is sign-extended first, so the result stays negative.
        return ((long) i) << 32;
    }

    /**
     * Adds matches to the caller's set, which keeps insertion order and drops duplicates; z turns
     * on recursion into each kept class's inner-class scope.
     */
    public static final void collectClasses(ClassDescriptor classDescriptor2, LinkedHashSet<ClassDescriptor> linkedHashSet, smb memberScope, boolean z) {
        for (Object next : (Collection<?>) BytesUtils.listDescriptors(memberScope, DescriptorFilter.CLASSIFIERS, 2)) {
            if (next instanceof ClassDescriptor) {
                ClassDescriptor classDescriptor22 = (ClassDescriptor) next;
                // The companion object is replaced by whatever the scope returns for its name: a
                // ClassDescriptor is used as is, and for a zc5 the result of S0() is used.
                // Anything else becomes null and the entry is skipped.
                if (classDescriptor22.isCompanionObject()) {
                    Name name = classDescriptor22.getName();
                    VersionedSource classifier = memberScope.f(name, 13);
                    if (classifier instanceof ClassDescriptor) {
                        classDescriptor22 = (ClassDescriptor) classifier;
                    } else if (classifier instanceof zc5) {
                        classDescriptor22 = ((zc5) classifier).S0();
                    } else {
                        classDescriptor22 = null;
                    }
                }
                if (classDescriptor22 != null) {
                    int i = SourceTypes.DEFAULT;
                    for (Object type : (Collection<?>) classDescriptor22.getTypeConstructor().getSupertypes()) {
                        if (SourceTypes.matches((TypeBase) type, classDescriptor2.getDefaultType())) {
                            linkedHashSet.add(classDescriptor22);
                            // One matching supertype is enough; stopping here keeps the rest from
                            // being checked.
                            break;
                        }
                    }
                    // Recursion runs only for entries that are still non-null after the companion
                    // lookup, and it reuses the same target and set.
                    if (z) {
                        smb memberScope2 = classDescriptor22.getUnsubstitutedInnerClassesScope();
                        collectClasses(classDescriptor2, linkedHashSet, memberScope2, z);
                    }
                }
            }
        }
    }

    public static final fbm copy(ubm spec) {
        return new fbm(spec.a, spec.t);
    }

    /**
     * Throws the error built by NullChecks.unexpectedElement if the list has any element; an empty
     * list returns normally.
     */
    public static void requireEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw NullChecks.unexpectedElement(it);
        }
    }
}
