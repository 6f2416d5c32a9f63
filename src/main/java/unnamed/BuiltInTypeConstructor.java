/*
 * Supplies the type constructor for a function-like class descriptor. It exposes that descriptor's
 * type parameters and works out its supertypes on request. computeSupertypes picks a list of
 * supertype class ids from the descriptor's kind ordinal and resolves each one in the module of
 * the containing declaration. It then builds a type from each found class, using as many of the
 * descriptor's own type parameters as that class declares. The other accessors return the
 * descriptor itself, the shared built-ins instance or a fixed value.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BuiltInTypeConstructor extends BaseTypeConstructor {
    public final FunctionClassDescriptor descriptor;

    public BuiltInTypeConstructor(FunctionClassDescriptor descriptor) {
        this.descriptor = descriptor;
        super(descriptor.storageManager);
    }

    @Override
    public final VersionedSource getDeclarationDescriptor() {
        return this.descriptor;
    }

    @Override
    public final ClassDescriptor getClassDescriptor() {
        return this.descriptor;
    }

    @Override
    public final BuiltInsHolder getBuiltIns() {
        return BuiltInsHolder.INSTANCE;
    }

    @Override
    public final boolean isDenotable() {
        return true;
    }

    @Override
    public final List getParameters() {
        return this.descriptor.typeParameters;
    }

    @Override
    public final Collection computeSupertypes() {
        Iterable iterable;
        FunctionClassDescriptor classDescriptor = this.descriptor;
        int i = classDescriptor.arity;
        // Ordinals 0 and 1 get only the default supertype. Ordinals 2 and 3 get the shared
        // supertype plus the numbered class of matching arity, from the function package or the
        // suspend package. Any other ordinal ends in the unreachable-check failure. For example,
        // arity 2 with ordinal 2 gives the shared id plus the class named by
        // Function.numberedClassName(2) in the function package.
        int i2 = classDescriptor.functionKind.ordinal();
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        UnreachableCheck.fail();
                        return null;
                    }
                    ClassId moduleDescriptor = FunctionClassDescriptor.SHARED_SUPERTYPE_ID;
                    iterable = ListFactory.listOf(new ClassId[]{moduleDescriptor, new ClassId(KindPackages.SUSPEND_PACKAGE, FunctionalTypeKind.SuspendFunction.numberedClassName(i))});
                } else {
                    ClassId moduleDescriptor2 = FunctionClassDescriptor.SHARED_SUPERTYPE_ID;
                    iterable = ListFactory.listOf(new ClassId[]{moduleDescriptor2, new ClassId(KindPackages.FUNCTION_PACKAGE, FunctionalTypeKind.Function.numberedClassName(i))});
                }
            } else {
                iterable = CollectionsKt.listOf(FunctionClassDescriptor.DEFAULT_SUPERTYPE_ID);
            }
        } else {
            iterable = CollectionsKt.listOf(FunctionClassDescriptor.DEFAULT_SUPERTYPE_ID);
        }
        Object obj = this.descriptor.containingDeclaration;
        ClassDescriptor3 module = ((ReflectedValue) obj).moduleDescriptor();
        ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            ClassId classId = (ClassId) it.next();
            // Every id must resolve in the module. A missing class throws IllegalStateException
            // naming the id, so no partial supertype list is returned.
            ClassDescriptor found = Base83Decoder.findClass(module, classId);
            if (found != null) {
                List list = this.descriptor.typeParameters;
                // Only the first n type parameters are passed, where n is the found class's
                // parameter count. A descriptor with 3 parameters and a supertype declaring 2
                // passes the first two; if the descriptor has fewer than n, take returns all of
                // them.
                Iterable iterable2 = CollectionsKt.take(list, found.getTypeConstructor().getParameters().size());
                ArrayList arrayList2 = new ArrayList(IterableUtils.sizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    VersionedSource parameter = (Lookup) it2.next();
                    arrayList2.add(new TypeAdapterWrapper(parameter.getDefaultType()));
                }
                TypeKeyedMap.Companion.getClass();
                arrayList.add(ComposeRuntime.createType(TypeKeyedMap.EMPTY, found, arrayList2));
            } else {
                throw new IllegalStateException(("Built-in class " + classId + " not found").toString());
            }
        }
        return CollectionsKt.toList(arrayList);
    }

    @Override
    public final String toString() {
        return this.descriptor.toString();
    }
}
