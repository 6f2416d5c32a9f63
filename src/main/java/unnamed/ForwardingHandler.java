/*
 * Routes many unrelated callback interfaces through one object whose single field, target, holds
 * the real collaborator. Each constructor fixes target: a byte kind picks a built value, a
 * detector is checked against a primitive class, or a list or arbitrary object is stored directly.
 * Every method casts target to the type it needs and forwards to it, so only the methods that
 * match how the instance was built can run. Any other method fails its cast. Several methods are
 * empty, return null, or shift list positions by one before passing them on.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaCodec;
import android.view.View;
import android.view.Window;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class ForwardingHandler implements CandidateResolver, ResultCallback10, SessionListener, Handler3, ListUpdateListener, ResultListener5, BinaryFunction, LevelControl, FailureCallback, SecureWindowHook, PipelineStage {
    /**
     * Runtime type is set by the constructor and decides which methods can run, because each
     * method casts it to a different type.
     */
    public Object target;

    /**
     * Kind 16 stores a buffer over a fresh 16-slot Interval array, kind 19 stores the
     * ExtraCroppingQuirk looked up from the defaults holder, and any other kind stores a
     * ConstantMap built with 9.
     */
    public ForwardingHandler(byte kind) {
        switch (kind) {
            case 16:
                target = new ObjectArrayBuffer(new Interval[16]);
                return;
            case 19: {
                ExtraCroppingQuirk quirk = (ExtraCroppingQuirk) DefaultsHolder3.getInstance().get(ExtraCroppingQuirk.class);
                target = quirk;
                return;
            }
            default:
                target = new ConstantMap((byte) 9);
                return;
        }
    }

    /**
     * Consumes the pending value under the holder's lock and refreshes only if that value differs
     * from the holder's current one. With nothing pending, it does nothing.
     */
    public final void flush() {
        PendingValueHolder holder = (PendingValueHolder) this.target;
        synchronized (holder.pendingValue) {
            // getAndSet(null) clears the slot, so a second flush without a new pending value is a
            // no-op.
            Integer value = (Integer) holder.pendingValue.getAndSet(null);
            if (value != null) {
                if (value.intValue() != holder.currentValue()) {
                    holder.refresh();
                }
                return;
            }
        }
    }

    @Override
    public final ResolvedCandidate resolveCandidate(ModuleDescriptor moduleDescriptor) {
        // getClass() acts as a null check, so a null descriptor fails here before any lookup.
        moduleDescriptor.getClass();
        SearchIndex searchIndex = (SearchIndex) this.target;
        DescriptorScope scope = moduleDescriptor.getScope();
        scope.getClass();
        // Returns the first non-null candidate in match order. Matches that are not
        // AnnotationDescriptor are skipped, and null is returned when none resolves.
        for (StateHolderContract stateHolderContract : (ArrayList<StateHolderContract>) ComposeHelpers5.collectMatches(searchIndex, scope)) {
            if (stateHolderContract instanceof AnnotationDescriptor) {
                ResolvedCandidate candidate = ((AnnotationDescriptor) stateHolderContract).resolver.resolveCandidate(moduleDescriptor);
                if (candidate != null) {
                    return candidate;
                }
            }
        }
        return null;
    }

    @Override
    public final void dispatchEvent(PresentedItemsSnapshot presentedItemsSnapshot) {
        // The snapshot is passed as a DerivedSnapshot when it is one, otherwise null, together
        // with a lambda that captures the original snapshot.
        ChannelState channelState = ((ChannelOwner) this.target).state;
        channelState.getClass();
        ((SyncHolder) channelState.payload).update(presentedItemsSnapshot instanceof DerivedSnapshot ? (DerivedSnapshot) presentedItemsSnapshot : null, new TaggedLambda2((byte) 5, presentedItemsSnapshot));
    }

    @Override
    public final Object timed(Object object) {
        ((Scheduler) this.target).getClass();
        // Pairs the value with the scheduler's current time in milliseconds.
        long now = Scheduler.now(TimeUnit.MILLISECONDS);
        return new TimedValue2(now, object);
    }

    @Override
    public final Object combine(Object object, Object object2) {
        // The first argument is ignored, and only the second is passed through the function.
        return ((com.google.common.base.Function) this.target).apply(object2);
    }

    /**
     * Writes each entry as key=value, putting the separator only before entries after the first.
     * For example, entries a→1 and b→2 with separator ", " give "a=1, b=2" as rendered. An empty
     * iterator appends nothing.
     */
    public final void appendEntries(StringBuilder builder, Iterator iterator) throws IOException {
        ViewFactoryKey viewFactoryKey = (ViewFactoryKey) this.target;
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ((Appendable) builder).append(ViewFactoryKey.render(entry.getKey()));
            ((Appendable) builder).append((CharSequence) "=");
            ((Appendable) builder).append(ViewFactoryKey.render(entry.getValue()));
            while (iterator.hasNext()) {
                ((Appendable) builder).append((CharSequence) viewFactoryKey.separator);
                Map.Entry nextEntry = (Map.Entry) iterator.next();
                ((Appendable) builder).append(ViewFactoryKey.render(nextEntry.getKey()));
                ((Appendable) builder).append((CharSequence) "=");
                ((Appendable) builder).append(ViewFactoryKey.render(nextEntry.getValue()));
            }
        }
    }

    /**
     * Completion needs no action.
     */
    @Override
    public final void onComplete() {
    }

    /**
     * Parses the serialized key format, validates it, creates a key from it, and packs the
     * detector's type name, the key's bytes and its material type into a new KeyData. A NamedBase
     * thrown during these steps is rethrown as a GeneralSecurityException.
     */
    public final KeyData buildKeyset(SerializedKey serializedKey) throws GeneralSecurityException {
        AbstractDetector abstractDetector = (AbstractDetector) this.target;
        try {
            KeyDataFactory factory = abstractDetector.getKeyFactory();
            ProtoMessage format = factory.parse(serializedKey);
            factory.validate(format);
            ProtoMessage key = factory.create(format);
            KeyDataBuilder builder = KeyData.newBuilder();
            String typeName = abstractDetector.getTypeName();
            builder.prepare();
            ((KeyData) builder.instance).setTypeName(typeName);
            ByteStringValue value = key.toBytes();
            builder.prepare();
            ((KeyData) builder.instance).setValue(value);
            KeyMaterialType materialType = abstractDetector.getMaterialType();
            builder.prepare();
            ((KeyData) builder.instance).setMaterialType(materialType);
            return (KeyData) builder.build();
        }
        catch (NamedBase namedBase) {
            throw new GeneralSecurityException("Unexpected proto", namedBase);
        }
    }

    /**
     * Positions are shifted up by one before forwarding, so position 0 arrives at the holder as 1.
     * The count is unchanged.
     */
    @Override
    public final void onRangeChanged(int position, int count) {
        ((SelectionHolder) this.target).notifyRangeChanged(position + 1, count);
    }

    /**
     * Binding needs no action here.
     */
    @Override
    public final void bindSession(Name fqNameConstant, SessionCallback sessionCallback) {
    }

    /**
     * Only the name "b" opens a session; every other name gets null.
     */
    @Override
    public final SessionHandler openSession(Name fqNameConstant) {
        if ("b".equals(fqNameConstant.asString())) {
            return new KeyedSessionHandler(this, (byte) 2);
        }
        return null;
    }

    /**
     * The event itself is ignored; the merged period's callback is told that a load is requested
     * for that period.
     */
    @Override
    public final void onResult(ResultEvent event) {
        MergedPeriod period = (MergedPeriod) this.target;
        period.callback.onLoadRequested(period);
    }

    /**
     * Same one-position shift as the range-changed case, applied to removals.
     */
    @Override
    public final void onRemoved(int position, int count) {
        ((SelectionHolder) this.target).notifyRemoved(position + 1, count);
    }

    /**
     * Relaying needs no action here.
     */
    @Override
    public final void relay(Name fqNameConstant, ModuleDescriptor moduleDescriptor, Name fqNameConstant2) {
    }

    /**
     * Never supplies a stage.
     */
    @Override
    public final PipelineStage withHandler(ModuleDescriptor moduleDescriptor, Name fqNameConstant) {
        return null;
    }

    /**
     * Same one-position shift, with the payload passed through unchanged.
     */
    @Override
    public final void onChanged(int position, int count, Object payload) {
        ((SelectionHolder) this.target).notifyChanged(position + 1, count, payload);
    }

    @Override
    public final void applySecureFlag() {
        // Nothing happens when the fragment has no dialog or the dialog has no window.
        Dialog dialog = ((KeyboardDialogFragment) this.target).currentDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(8192);
            }
        }
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Codec errors are reported with code 1 and all other failures with code 0. The message and
     * throwable are passed along in both cases.
     */
    @Override
    public final void onFailure(Throwable throwable) {
        ErrorSink errorSink = (ErrorSink) ((MultiTypeHandler) this.target).handler;
        if (throwable instanceof MediaCodec.CodecException) {
            Throwable codecException = (MediaCodec.CodecException) throwable;
            errorSink.onError(1, codecException.getMessage(), codecException);
            return;
        }
        errorSink.onError(0, throwable.getMessage(), throwable);
    }

    @Override
    public final void onSuccess(Object object) {
        // Beyond the cast, success has no effect.
        object = (Void) object;
    }

    /**
     * Both the source and destination positions are shifted up by one.
     */
    @Override
    public final void onMoved(int from, int to) {
        ((SelectionHolder) this.target).notifyMoved(from + 1, to + 1);
    }

    /**
     * Posting needs no action here.
     */
    @Override
    public final void post(Name fqNameConstant, Object object) {
    }

    /**
     * Zero velocity is refused without touching the scroll view. Otherwise any running scroll
     * animation is stopped before flinging with the velocity truncated to an int, so 1234.7 flings
     * at 1234.
     */
    @Override
    public final boolean accepts(float velocity) {
        if ((double) velocity == 0.0) {
            return false;
        }
        this.reset();
        ((NestedScrollView) this.target).fling((int) velocity);
        return true;
    }

    /**
     * Each call marks one more child as done. Only when the pending count drops to zero or below
     * are all children's track groups gathered into one set and the callback told the tracks are
     * ready.
     */
    public final void rebuildBindings() {
        MergedPeriod period = (MergedPeriod) this.target;
        if (--period.pendingCount > 0) {
            return;
        }
        MediaPeriodChild[] children = period.children;
        int total = 0;
        // First pass only sizes the flat array: children with 2 and 3 groups give a total of 5.
        for (MediaPeriodChild child : children) {
            child.ensurePrepared();
            total += child.trackGroups.length;
        }
        TrackGroupHolder[] groups = new TrackGroupHolder[total];
        MediaPeriodChild[] currentChildren = period.children;
        int index = 0;
        // Second pass copies groups in child order, so with 2 and 3 groups, slots 0–1 come from
        // the first child and slots 2–4 from the second.
        for (MediaPeriodChild child : currentChildren) {
            child.ensurePrepared();
            int count = child.trackGroups.length;
            int groupIndex = 0;
            while (groupIndex < count) {
                child.ensurePrepared();
                groups[index] = child.trackGroups.get(groupIndex);
                groupIndex++;
                index++;
            }
        }
        period.trackGroups = new TrackGroupSet(groups);
        period.callback.onTracksReady(period);
    }

    @Override
    public final Object lookupValue(String key) {
        // Forwards the key to the store with null as the second argument.
        return ((ValueStore) this.target).find(key, null);
    }

    @Override
    public final float getLevel() {
        // Reports the negated vertical scroll factor of the scroll view.
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public final void notifyListener(String text) {
        // The fragment's input callback is optional, but the fragment is closed whether or not one
        // is set.
        KeyboardDialogFragment fragment = (KeyboardDialogFragment) this.target;
        Function1 function1 = fragment.onInputChanged;
        if (function1 != null) {
            function1.invoke(text);
        }
        fragment.close();
    }

    @Override
    public final void reset() {
        ((NestedScrollView) this.target).mScroller.abortAnimation();
    }

    /**
     * With no old bounds, or an unchanged position and length, the item fades in from alpha 0.
     * Otherwise it is translated. Non-null viewBounds requires non-null viewBounds2. postAnimationRunner runs only
     * if an animation started.
     */
    public final void animateChange(androidx.recyclerview.widget.h holder, ViewBounds viewBounds, ViewBounds viewBounds2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        holder.u(false);
        ItemChangeAnimator animator = (ItemChangeAnimator) recyclerView.mItemAnimator;
        boolean started;
        // The labelled block lets the translation branch skip the fade-in setup while still
        // reaching the shared runner check.
        appear: {
            if (viewBounds != null) {
                int oldPosition = viewBounds.position;
                int newPosition = viewBounds2.position;
                if (oldPosition != newPosition || viewBounds.length != viewBounds2.length) {
                    started = animator.animateTranslation(holder, oldPosition, viewBounds.length, newPosition, viewBounds2.length);
                    break appear;
                }
            }
            animator.resetAnimation(holder);
            holder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(holder);
            started = true;
        }
        if (started) {
            recyclerView.postAnimationRunner();
        }
    }

    /**
     * Old coordinates come from viewBounds. New ones come from viewBounds2, or from the view's
     * current left and top when viewBounds2 is null. The holder is taken out of scrap and kept as
     * an animating view before either branch runs.
     */
    public final void animateMove(androidx.recyclerview.widget.h holder, ViewBounds viewBounds, ViewBounds viewBounds2) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.mRecycler.unscrapView(holder);
        recyclerView.addAnimatingView(holder);
        holder.u(false);
        ItemChangeAnimator animator = (ItemChangeAnimator) recyclerView.mItemAnimator;
        int oldLeft = viewBounds.position;
        int oldTop = viewBounds.length;
        View itemView = holder.itemView;
        int left;
        int top;
        if (viewBounds2 == null) {
            left = itemView.getLeft();
            top = itemView.getTop();
        } else {
            left = viewBounds2.position;
            top = viewBounds2.length;
        }
        boolean started;
        // A translation runs only when holder.l() is false and the position changed. Otherwise the
        // holder's animation is reset and it is queued as a pending removal.
        if (!holder.l() && (oldLeft != left || oldTop != top)) {
            // The view is laid out at its new spot at unchanged size before animating from the old
            // coordinates.
            itemView.layout(left, top, itemView.getWidth() + left, itemView.getHeight() + top);
            started = animator.animateTranslation(holder, oldLeft, oldTop, left, top);
        } else {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
            started = true;
        }
        if (started) {
            recyclerView.postAnimationRunner();
        }
    }

    public final void removeFrameMetricsListener(Activity activity) {
        ConstantMap tracker = (ConstantMap) this.target;
        ArrayList activityRefs = (ArrayList) tracker.activityRefs;
        Iterator iterator = activityRefs.iterator();
        while (iterator.hasNext()) {
            Reference reference = (WeakReference) iterator.next();
            // Only the first reference to this activity is removed. Breaking straight after the
            // list removal means the iterator is never advanced over the modified list.
            if (reference.get() == activity) {
                activityRefs.remove(reference);
                break;
            }
        }
        // The listener is unregistered from the window even if no matching reference was found.
        activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsListener) tracker.metricsListener);
    }

    public ForwardingHandler(AbstractDetector detector, Class primitiveClass) {
        // The detector is accepted only when the class is among its supported primitives or is
        // Void. Otherwise an argument error is reported and construction throws.
        if (!((Map) detector.primitives).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            Logger2.reportArgument(Strings.concat("Given internalKeyMananger ", detector.toString(), " does not support primitive class ", primitiveClass.getName()));
            throw null;
        }
        this.target = detector;
    }

    public ForwardingHandler(List list) {
        // getClass() rejects a null list up front.
        list.getClass();
        this.target = list;
    }

    /**
     * Stores any collaborator as is; callers must pick methods that match its type.
     */
    public ForwardingHandler(Object target) {
        this.target = target;
    }

    /**
     * Leaves target null, so every method that reads it fails until target is assigned.
     */
    public ForwardingHandler() {
    }
}
