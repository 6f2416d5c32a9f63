/*
 * Suspend lambda taking a scope and a continuation that fetches one page from the repository into
 * a shared list. The page values and the list are captured at construction and copied unchanged
 * into each new instance made by create.
 */
package unnamed;

import unnamed.paging.Repository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ListFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Repository source;
    public final ArrayList items;
    public final int pageIndex;
    public final int pageSize;
    public final int pageCount;

    public ListFetchCoroutine(Repository viewModel, Continuation continuation, ArrayList arrayList, int page, int pageSize, int pageCount) {
        super(2, continuation);
        this.source = viewModel;
        this.items = arrayList;
        this.pageIndex = page;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListFetchCoroutine(this.source, continuation, this.items, this.pageIndex, this.pageSize, this.pageCount);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the given continuation and starts it with
        // Unit, so calls never share coroutine state, and the scope argument is not stored.
        return ((ListFetchCoroutine) this.create(((CoroutineScope) obj), ((Continuation) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result is checked first, then fetch runs with the captured values and its
        // return becomes this coroutine's result.
        CoroutineResults.throwOnFailure(obj);
        return this.source.getPage().fetch(this.pageIndex, this.pageSize, this.pageCount, this.items);
    }
}
