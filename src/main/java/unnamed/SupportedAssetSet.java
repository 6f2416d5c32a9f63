/*
 * Exposes a static set of Kotlin built-in ClassIds for the numeric primitive types plus String,
 * Boolean and Enum, computed in the static initializer.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SupportedAssetSet {
    /**
     * Holds ClassId entries and is assigned once, at the end of the static block.
     */
    public static final LinkedHashSet SUPPORTED_ASSETS;

    static {
        // Built once at class load: one built-ins package child per number PrimitiveType, then
        // String, Boolean and Enum. Each is mapped through ClassId.topLevel. LinkedHashSet keeps that
        // order and drops duplicate descriptors.
        final Iterable inputCollection = (Iterable) PrimitiveType.NUMBER_TYPES;
        // IterableUtils.sizeOrDefault, with 10 as its fallback argument, sets the list's starting
        // capacity. This affects only allocation, not contents.
        final ArrayList returnList = new ArrayList<>(IterableUtils.sizeOrDefault(inputCollection, 10));

        final Iterator iterator = inputCollection.iterator();
        while (iterator.hasNext()) {
            PrimitiveType kind = (PrimitiveType) iterator.next();
            kind.getClass();
            // Each type name is appended as a child segment of the built-ins package name, giving
            // one FqName per number type.
            returnList.add(StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(kind.getTypeName()));
        }

        // toSafe converts the FqNameUnsafe constants to FqName so they fit in the same list.
        FqName searchQuery = StandardNames.FqNames.string.toSafe();
        searchQuery.getClass();
        // CollectionsKt.plus returns a new list each time, so returnList itself keeps only the
        // number types.
        final List list4 = CollectionsKt.plus(returnList, searchQuery);
        searchQuery = StandardNames.FqNames._boolean.toSafe();
        searchQuery.getClass();
        final List list7 = CollectionsKt.plus(list4, searchQuery);
        searchQuery = StandardNames.FqNames._enum.toSafe();
        searchQuery.getClass();
        final List list10 = CollectionsKt.plus(list7, searchQuery);
        final LinkedHashSet set = new LinkedHashSet<>();
        Iterator queryIterator = list10.iterator();
        while (queryIterator.hasNext()) {
            set.add(ClassId.topLevel((FqName) queryIterator.next()));
        }

        SUPPORTED_ASSETS = set;
    }

}
