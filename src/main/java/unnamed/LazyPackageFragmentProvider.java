/*
 * SearchIndex that hands out lazily built package fragments for queries, memoized by a
 * CacheFunction over a ConcurrentHashMap and the module's storage manager. getPackageFragment
 * wraps the query and an initializer bound to this provider in a CacheRequest and asks the cache
 * for the fragment. collectPackageFragments and getSubPackages both go through getPackageFragment,
 * so they share that cache. No query is ever reported as skipped.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class LazyPackageFragmentProvider implements SearchIndex {
    public final CacheParams context;
    public final CacheFunction fragmentCache;

    public LazyPackageFragmentProvider(ModuleContext moduleContext) {
        this.context = new CacheParams(moduleContext, TypeChecker.DEFAULT, new ValueHolder2(null));
        LockBasedStorageManager typeParameterOwner = moduleContext.typeParameterOwner;
        this.fragmentCache = new CacheFunction(typeParameterOwner, new ConcurrentHashMap<>(3, 1.0f, 2), new ByteSwitchFunction((byte) 20), (byte) 0);
    }

    @Override // unnamed.SearchIndex
    public final boolean isSkipped(SearchQuery searchQuery) {
        searchQuery.getClass();
        // No query is skipped; getClass only makes a null query throw.
        return false;
    }

    @Override // unnamed.SearchIndex
    public final void collectPackageFragments(SearchQuery searchQuery, ArrayList arrayList) {
        searchQuery.getClass();
        arrayList.add(getPackageFragment(searchQuery));
    }

    public final LazyPackageFragment getPackageFragment(SearchQuery searchQuery) {
        searchQuery.getClass();
        QueryHolder queryHolder = new QueryHolder(searchQuery);
        LazyInitializer lazyInitializer = new LazyInitializer(this, queryHolder, (byte) 11);
        CacheRequest request = new CacheRequest(searchQuery, lazyInitializer);
        // A null cache result is reported with code 3 and ends in throw null, so callers always
        // get a fragment back.
        Object invoke = this.fragmentCache.invoke(request);
        if (invoke != null) {
            return (LazyPackageFragment) invoke;
        }
        CacheFunction.reportNull(3);
        throw null;
    }

    @Override // unnamed.SearchIndex
    public final Collection getSubPackages(SearchQuery searchQuery, Function1 function1) {
        searchQuery.getClass();
        List list = (List) getPackageFragment(searchQuery).subPackages.invoke();
        // A null sub-package list becomes the shared empty list, so callers never see null; the
        // filter function is not used.
        return list == null ? EmptyList2.EMPTY_LIST : list;
    }

    @Override
    public final String toString() {
        return "LazyJavaPackageFragmentProvider of module " + ((ModuleContext) this.context.source).module;
    }
}
