/*
 * Continuation for WalletImportHelper.runImportPipeline, with fields for collectors, a finalizer,
 * a key, lists and an iterator. On resume it stores the result, sets label's sign bit, and
 * re-enters the pipeline with eight null arguments and itself.
 */
package unnamed;

import kotlin.jvm.functions.Function4;
import java.util.Iterator;
import java.util.List;

public final class ScanContinuation extends ContextualContinuation {
    public Function4 collector;
    public Function4 flow;
    public ImportFinalizer finalizer;
    int label;
    public String key;
    public List items;
    public List results;
    public Iterator iterator;
    public Object result;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WalletImportHelper.runImportPipeline(null, null, null, null, null, null, null, null, this);
    }

    public ScanContinuation(final SuspendContinuation continuation) {
        super(continuation);
    }
}
