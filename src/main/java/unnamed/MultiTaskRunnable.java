/*
 * Bundles five unrelated tasks into one Runnable: kind selects the task, and up to five Object
 * slots plus one boolean carry its arguments, which run casts back to their real types. The typed
 * constructors fix kind 2 (a load) and kind 1 (panel state); the general constructor supplies any
 * kind with its slots in order. Any throwable from a task, checked or not, leaves run unwrapped
 * through sneakyThrow.
 */
package unnamed;

import android.os.Trace;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;

import one.mixin.android.ui.conversation.ConversationFragment;

public final class MultiTaskRunnable implements Runnable {

    /**
     * 0 measures text, 1 applies panel state, 2 runs a load, and 3 reports a load failure; any
     * other value runs the call-state update in the default branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;


    /**
     * The meaning of each slot depends on kind. A slot of the wrong type fails with
     * ClassCastException when run casts it, not here.
     */
    public MultiTaskRunnable(byte kind, Object first, Object second, Object third, Object fourth, Object fifth, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flag = flag;
    }

    /**
     * Kind 2 layout: coordinator, request, list and options in slots one to four, and completer in
     * the fifth.
     */
    public MultiTaskRunnable(LoadCoordinator coordinator, LoadRequest request, ImmutableObjectList2 list, LoadOptions options, boolean flag, FutureCompleter completer) {
        this.kind = 2;
        this.first = coordinator;
        this.second = request;
        this.third = list;
        this.fourth = options;
        this.flag = flag;
        this.fifth = completer;
    }

    /**
     * Kind 1 layout: entry first, then layout, view, fragment and drawable.
     */
    public MultiTaskRunnable(CacheEntry entry, boolean flag, RelativeLayout layout, View view, ConversationFragment fragment, CurvedTabDrawable drawable) {
        this.kind = 1;
        this.first = entry;
        this.flag = flag;
        this.second = layout;
        this.third = view;
        this.fourth = fragment;
        this.fifth = drawable;
    }

    @Override
    public void run() {
        try {
            switch(this.kind) {
                case 0 -> {
                    DpSizeValue style = (DpSizeValue)this.first;
                    Density direction = (Density)this.second;
                    String text = (String)this.third;
                    androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density)this.fourth;
                    FontFamily fontResolver = (FontFamily)this.fifth;
                    boolean includePadding = this.flag;
                    // The trace section is ended in the outer finally, so it closes even when
                    // snapshot creation or measurement throws.
                    Trace.beginSection("BackgroundTextMeasurement");

                    try {
                        StateSnapshot current = Snapshots.current();
                        MutableStateSnapshot mutable = current instanceof MutableStateSnapshot ? (MutableStateSnapshot) current : null;
                        MutableStateSnapshot snapshot;
                        // Measurement needs a nested mutable snapshot of the current one. If the
                        // current snapshot is not a MutableStateSnapshot, or nesting returns null,
                        // an IllegalStateException is thrown.
                        if (mutable == null || (snapshot = mutable.takeNestedMutable(null, null)) == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                        }

                        try {
                            // enter makes the nested snapshot current; the finally below restores
                            // the previous one whether or not measurement throws.
                            StateSnapshot previous = snapshot.enter();

                            try {
                                DpSizeValue resolved = SizeUtils.resolve(style, direction);
                                EmptyList2 empty = EmptyList2.EMPTY_LIST;
                                ParagraphMeasurement measurement = new ParagraphMeasurement(text, resolved, empty, empty, fontResolver, density, includePadding);
                                measurement.intrinsics.prepare();
                                measurement.measure();
                                Unit done = Unit.INSTANCE;
                            } finally {
                                StateSnapshot.restoreCurrent(previous);
                            }
                        } catch (Throwable failure) {
                            // On any failure the snapshot is disposed without being applied, then
                            // the failure propagates.
                            snapshot.dispose();
                            throw failure;
                        }
                        // Only a successful measurement reaches here: changes are applied, check()
                        // is called on the result, and the snapshot is then disposed.
                        snapshot.apply().check();
                        snapshot.dispose();
                    } finally {
                        Trace.endSection();
                    }

                    return;
                }
                case 1 -> {
                    CacheEntry entry = (CacheEntry)this.first;
                    RelativeLayout layout = (RelativeLayout)this.second;
                    View view = (View)this.third;
                    ConversationFragment fragment = (ConversationFragment)this.fourth;
                    CurvedTabDrawable drawable = (CurvedTabDrawable)this.fifth;
                    CommonHelper companion = ConversationFragment.Companion;
                    // The flag is stored on the entry before applyPanelState runs with that entry.
                    entry.shown = this.flag;
                    ConversationFragment.applyPanelState(drawable, entry, view, layout, fragment);
                    return;
                }
                case 2 -> {
                    LoadCoordinator coordinator = (LoadCoordinator)this.first;
                    LoadRequest request = (LoadRequest)this.second;
                    ImmutableObjectList2 list = (ImmutableObjectList2)this.third;
                    LoadOptions options = (LoadOptions)this.fourth;
                    boolean flag = this.flag;
                    FutureCompleter completer = (FutureCompleter)this.fifth;

                    try {
                        // The load runs on the current thread; only its result is handed to
                        // callbackExecutor, wrapped with the same request, flag and completer.
                        TaggedHolder2 result = coordinator.loader.load(request, list, coordinator.config, options);
                        coordinator.callbackExecutor.execute(new LoadResultTask(coordinator, request, result, flag, completer));
                    } catch (RuntimeException failure) {
                        completer.setException(failure);
                    }
                }
                case 3 -> {
                    EventForwarder forwarder = (EventForwarder)this.first;
                    // pair carries an Integer index and a QueueKey, passed to onFailed in that
                    // order along with the flag.
                    Pair pair = (Pair)this.second;
                    RequestSpec spec = (RequestSpec)this.third;
                    LoadData data = (LoadData)this.fourth;
                    IOException error = (IOException)this.fifth;
                    ((LoadEventListener) forwarder.owner.listener).onFailed((Integer) pair.first, (QueueKey) pair.second, spec, data, error, this.flag);
                }
                default -> {
                    CallStateHolder holder = (CallStateHolder)this.first;
                    StateMapper mapper = (StateMapper)this.second;
                    CallSession session = (CallSession)this.third;
                    ServiceLocator services = (CallServices)this.fourth;
                    EventSource source = (EventSource)this.fifth;
                    // Work for a session that is no longer current is dropped, so a late task
                    // cannot overwrite newer state.
                    if (session == holder.currentSession()) {
                        holder.state = mapper.map(session, true);
                        DefaultUiCallbacks callbacks = (DefaultUiCallbacks)services.get(CallServices.UI_CALLBACKS);
                        // A missing UI callbacks service throws NullPointerException here, after
                        // holder.state has already been updated.
                        Objects.requireNonNull(callbacks);
                        callbacks.dispatchEvent(holder.state, source, this.flag);
                        holder.refresh();
                    }

                    return;
                }
            }

        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
