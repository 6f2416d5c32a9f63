/*
 * Coroutine continuation for LinkBottomSheetDialogFragment.handleUri. Its fields keep that
 * function's values, last result and state label across suspensions. Resuming re-enters handleUri
 * with this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.net.Uri;

public final class UriResumeContinuation extends ContinuationBase {
    public final LinkBottomSheetDialogFragment owner;
    public String cacheKey;
    public String displayName;
    public String title;
    public Uri uri;
    public Object result;
    int label;

    public UriResumeContinuation(LinkBottomSheetDialogFragment owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleUri(null, this);
    }
}
