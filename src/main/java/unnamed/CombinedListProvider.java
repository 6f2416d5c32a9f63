/*
 * Computes one of several derived lists for a ProjectSource each time invoke runs, chosen by the
 * kind byte fixed at construction. Kinds 0, 1, 2 and 4 join two of the owner's LazyValue2 member
 * collections with CollectionsKt.plus, which returns a new list holding the first collection's
 * elements followed by the second's. Kind 3 delegates to ReflectClasses.collect on the owner's
 * descriptor. Kind 5 wraps descriptors from the descriptor's inner scope as ClassImpl, and every
 * other kind does the same for subclass descriptors. In both mapping branches, entries without a
 * Java class are left out.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CombinedListProvider extends Lambda implements Function0 {
    public final byte kind;
    public final ProjectSource owner;

    public CombinedListProvider(ProjectSource projectSource, byte b) {
        super(0);
        this.kind = b;
        this.owner = projectSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        ProjectSource projectSource = this.owner;
        // Pairs per kind, first operand first: 0 is allNonStaticMembers then allStaticMembers, 1
        // is declaredNonStaticMembers then inheritedNonStaticMembers, 2 is declaredStaticMembers
        // then inheritedStaticMembers, and 4 is declaredNonStaticMembers then
        // declaredStaticMembers.
        switch (b) {
            case 0:
                LazyValue2 lazyValue2 = projectSource.allNonStaticMembers;
                KProperty[] marketEntryArr = ProjectSource.PROPERTIES;
                KProperty marketEntry = marketEntryArr[14];
                Object invoke = lazyValue2.invoke();
                // getClass() throws NullPointerException when the first lazy value is null, so
                // that case fails before plus is reached; the second operand is only cast.
                invoke.getClass();
                return CollectionsKt.plus((Collection) invoke, (Iterable) ((Collection) projectSource.allStaticMembers.invoke()));
            case 1:
                LazyValue2 lazyValue22 = projectSource.declaredNonStaticMembers;
                KProperty[] marketEntryArr2 = ProjectSource.PROPERTIES;
                KProperty marketEntry2 = marketEntryArr2[10];
                Object invoke2 = lazyValue22.invoke();
                invoke2.getClass();
                return CollectionsKt.plus((Collection) invoke2, (Iterable) ((Collection) projectSource.inheritedNonStaticMembers.invoke()));
            case 2:
                LazyValue2 lazyValue23 = projectSource.declaredStaticMembers;
                KProperty[] marketEntryArr3 = ProjectSource.PROPERTIES;
                KProperty marketEntry3 = marketEntryArr3[11];
                Object invoke3 = lazyValue23.invoke();
                invoke3.getClass();
                return CollectionsKt.plus((Collection) invoke3, (Iterable) ((Collection) projectSource.inheritedStaticMembers.invoke()));
            case 3:
                return ReflectClasses.collect(projectSource.descriptor());
            case 4:
                LazyValue2 lazyValue24 = projectSource.declaredNonStaticMembers;
                KProperty[] marketEntryArr4 = ProjectSource.PROPERTIES;
                KProperty marketEntry4 = marketEntryArr4[10];
                Object invoke4 = lazyValue24.invoke();
                invoke4.getClass();
                return CollectionsKt.plus((Collection) invoke4, (Iterable) ((Collection) projectSource.declaredStaticMembers.invoke()));
            case 5:
                // descriptorsOf is called with null and 3. Its entries that SourceTypes.isSkipped
                // flags are dropped, and each remaining entry is then cast to
                // ContainingDeclaration, so an element of any other type would throw
                // ClassCastException.
                smb scope = projectSource.descriptor().innerScope();
                scope.getClass();
                Iterable iterable = (Iterable) BytesUtils.descriptorsOf(scope, null, 3);
                ArrayList arrayList = new ArrayList();
                for (Object obj : iterable) {
                    if (!SourceTypes.isSkipped((ContainingDeclaration) obj)) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList();
                for (ContainingDeclaration containingDeclaration : (ArrayList<ContainingDeclaration>) arrayList) {
                    ClassImpl classImpl = null;
                    // Only ClassDescriptor entries for which ReflectClasses.javaClassOf gives a
                    // non-null Class become ClassImpl. All others are skipped, so the result can
                    // be shorter than the filtered list.
                    ClassDescriptor classDescriptor2 = containingDeclaration instanceof ClassDescriptor ? (ClassDescriptor) containingDeclaration : null;
                    Class cls = classDescriptor2 != null ? ReflectClasses.javaClassOf(classDescriptor2) : null;
                    if (cls != null) {
                        classImpl = new ClassImpl(cls);
                    }
                    if (classImpl != null) {
                        arrayList2.add(classImpl);
                    }
                }
                return arrayList2;
            default:
                // Serves every kind outside 0 to 5, negative bytes included. Each subclass
                // descriptor is cast to ClassDescriptor and wrapped the same way, and descriptors
                // without a Java class are dropped.
                Collection descriptors = projectSource.descriptor().subclassDescriptors();
                descriptors.getClass();
                Iterable iterable2 = (Iterable) descriptors;
                ArrayList arrayList3 = new ArrayList();
                for (Object obj2 : iterable2) {
                    ClassDescriptor classDescriptor22 = (ClassDescriptor) obj2;
                    classDescriptor22.getClass();
                    Class cls2 = ReflectClasses.javaClassOf(classDescriptor22);
                    ClassImpl classImpl2 = cls2 != null ? new ClassImpl(cls2) : null;
                    if (classImpl2 != null) {
                        arrayList3.add(classImpl2);
                    }
                }
                return arrayList3;
        }
    }
}
