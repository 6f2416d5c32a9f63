package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SupportedAssetSet {
    public static final LinkedHashSet SUPPORTED_ASSETS;

    static {
        // Built once at class load: one ROOT child per PrimitiveKind, in VALUES order, then the
        // three extra types. Each is mapped through ClassId.of. LinkedHashSet keeps that
        // order and drops duplicate descriptors.
        final Iterable inputCollection = (Iterable) PrimitiveKind.VALUES;
        final ArrayList returnList = new ArrayList<>(IterableUtils.sizeOrDefault(inputCollection, 10));

        final Iterator iterator = inputCollection.iterator();
        while (iterator.hasNext()) {
            PrimitiveKind kind = (PrimitiveKind) iterator.next();
            kind.getClass();
            returnList.add(BuiltinPackages.ROOT.child(kind.typeName));
        }

        SearchQuery searchQuery = BuiltinTypes.EXTRA_FIRST.toQualified();
        searchQuery.getClass();
        final List list4 = CollectionsKt.plus(returnList, searchQuery);
        searchQuery = BuiltinTypes.EXTRA_SECOND.toQualified();
        searchQuery.getClass();
        final List list7 = CollectionsKt.plus(list4, searchQuery);
        searchQuery = BuiltinTypes.EXTRA_THIRD.toQualified();
        searchQuery.getClass();
        final List list10 = CollectionsKt.plus(list7, searchQuery);
        final LinkedHashSet set = new LinkedHashSet<>();
        Iterator queryIterator = list10.iterator();
        while (queryIterator.hasNext()) {
            set.add(ClassId.topLevel((SearchQuery) queryIterator.next()));
        }

        SUPPORTED_ASSETS = set;
    }

}
