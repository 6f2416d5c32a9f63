/*
 * Flow wrapper that forwards start, state, completion, creation time and collection to its
 * upstream, or to FlowUtils.ROOT when none is given, while keeping its own merged transform.
 * cancel marks it done and may cascade to the upstream; map folds a new function into the
 * transform before handing work on.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Delegates to its upstream, or to the root instance when there is none, and merges its own transform
 * with the upstream's.
 */
public final class DelegatingFlow extends FlowBase {
    /**
     * When null, getUpstream returns FlowUtils.ROOT and every forwarding method goes there, but
     * cancel does not reach it.
     */
    public final FlowBase upstream;
    public final boolean isStrict;
    public final boolean cancelUpstream;
    public final long creationTime;
    public Function1 transform;

    public DelegatingFlow(FlowBase upstream, Function1 t, boolean isStrict, boolean cancelUpstream) {
        super(0L, FlowState.EMPTY);
        this.upstream = upstream;
        this.isStrict = isStrict;
        this.cancelUpstream = cancelUpstream;

        // Falls back to ROOT's transform when there is no upstream or the upstream has none, so
        // the merge always has a base.
        Function1 ut = (upstream != null) ? upstream.getTransform() : null;
        if (ut == null) ut = FlowUtils.ROOT.transform;
        this.transform = FlowUtils.merge(t, ut, isStrict);
        this.creationTime = Clock.now();
    }

    public final FlowBase getUpstream() {
        FlowBase u = upstream;
        return (u != null) ? u : FlowUtils.ROOT;
    }

    @Override
    public void resume() {
        SupportLinks.throwUnsupported();
        throw null;
    }

    @Override
    public void suspend() {
        SupportLinks.throwUnsupported();
        throw null;
    }

    @Override
    public void start() {
        getUpstream().start();
    }

    @Override
    public FlowState getState() {
        return getUpstream().getState();
    }

    @Override
    public Function1 getTransform() {
        return this.transform;
    }

    @Override
    public boolean isComplete() {
        return getUpstream().isComplete();
    }

    @Override
    public long getCreationTime() {
        return getUpstream().getCreationTime();
    }

    @Override
    public Function1 getOnFailure() {
        return null;
    }

    @Override
    public void cancel() {
        // done is set in every case; the upstream is cancelled only when cancelUpstream is true
        // and an explicit upstream exists.
        done = true;
        if (cancelUpstream && upstream != null) {
            upstream.cancel();
        }
    }

    @Override
    public void collect(FlowRecord record) {
        getUpstream().collect(record);
    }

    @Override
    public FlowBase map(Function1 function) {
        Function1 ct = FlowUtils.merge(function, this.transform, true);
        // Non-strict: the upstream is mapped with null and the result wrapped through
        // FlowUtils.delegate with the combined transform; strict: the combined transform goes
        // straight to the upstream's map.
        if (!isStrict) {
            FlowBase u = getUpstream();
            FlowBase ds = u.map(null);
            return FlowUtils.delegate(ds, ct, true);
        } else {
            return getUpstream().map(ct);
        }
    }
}
