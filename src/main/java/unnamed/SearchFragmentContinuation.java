/*
 * Continuation for SearchFragment.updateTokens, with a List slot and a label. invokeSuspend stores
 * the resumed result, sets the sign bit of label, and calls updateTokens again, passing this
 * object as its continuation.
 */
package unnamed;

import kotlin.reflect.KProperty;

import java.util.List;

public final class SearchFragmentContinuation extends ContextualContinuation
{
    public List L$0;
    public Object result;
    int label;
    public final SearchFragment this$0;

    public SearchFragmentContinuation(SearchFragment searchFragment, ContextualContinuation continuation)
    {
        this.this$0 = searchFragment;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.label |= 0x80000000;
        KProperty[] entries = SearchFragment.$$delegatedProperties;
        return this.this$0.updateTokens(null, this);
    }
}
