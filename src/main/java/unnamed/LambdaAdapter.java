/*
 * Function1 whose behavior is picked by the kind byte, with state holding the object each case
 * works on. The two-argument constructor takes any kind and state, the TabList constructor fixes
 * kind 8, and the no-argument one fixes kind 11 with null state. invoke casts the argument and
 * state to the types of the chosen case, so a mismatched pair fails with ClassCastException. The
 * cases cover type lookup, node placement, cancellation on a Throwable, frame scheduling, square
 * image sizing, built-in class lookup, tab names, a boolean flag, copy on a key event and matrix
 * transforms.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class LambdaAdapter implements Function1 {
    public final byte kind;
    public Object state;

    public LambdaAdapter(TabList tabList) {
        this.kind = (byte) 8;
        PerpsCategoryNameAccessor perpsCategoryNameAccessor = PerpsCategoryNameAccessor.INSTANCE;
        this.state = tabList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        byte kind = this.kind;
        boolean z = false;
        Object result = null;
        switch (kind) {
            // Returns the type made by the holder's source factory; the argument is only
            // null-checked through getClass.
            case 0:
                {
                    TypeContext typeContext = (TypeContext) o;
                    LazyTypeHolder holder = (LazyTypeHolder) this.state;
                    typeContext.getClass();
                    return (ResolvedType) holder.source.factory.invoke();
                }
            case 1:
                // Places the state node at offset (0, 0) within the given placer.
                LayoutPlacer.place((LayoutPlacer) o, (PlaceableNode) this.state, 0, 0);
                return Unit.INSTANCE;
            case 2:
                {
                    // The Throwable is not used; the stored task is simply cancelled, as in case
                    // 3.
                    Throwable cause = (Throwable) o;
                    ((CancellableTask) this.state).cancel();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Throwable cause = (Throwable) o;
                    ((CancellableRequest) this.state).cancel();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    FrameEvent event = (FrameEvent) o;
                    event.getClass();
                    // Pairs the event's frame with the processor in a callback and submits it on
                    // the processor's executor, returning whatever submit returns; the frame
                    // number read has no effect on the result.
                    FrameProcessor processor = (FrameProcessor) this.state;
                    FrameWrapper frame = event.getFrame();
                    FrameCallback callback = new FrameCallback(frame, processor);
                    ProcessorExecutor executor = processor.executor;
                    frame.image.getFrameNumber();
                    return TaskScheduler.submit(new ProcessTask(executor, callback), true);
                }
            case 5:
                {
                    DescriptorNode descriptor = (DescriptorNode) o;
                    // A null descriptor goes to ArgumentErrors.report instead of the sink, and
                    // result stays null if report returns.
                    if (descriptor != null) {
                        ((OverrideCollector) this.state).sink.accept(descriptor);
                        result = Unit.INSTANCE;
                    } else {
                        ArgumentErrors.report("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
                    }
                    return result;
                }
            case 6:
                {
                    Pair pair = (Pair) o;
                    ThumbBinding binding = (ThumbBinding) this.state;
                    View frame = binding.frame;
                    ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
                    // Width and height both take its second, so the frame is square. For example, 120
                    // gives 120 x 120. The first is the bitmap. Cases 9 and 10 do the same.
                    layoutParams.width = ((Number) pair.getSecond()).intValue();
                    layoutParams.height = ((Number) pair.getSecond()).intValue();
                    frame.setLayoutParams(layoutParams);
                    binding.image.setImageBitmap((Bitmap) pair.getFirst());
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    SimpleName name = (SimpleName) o;
                    BuiltInModule module = ((BuiltInsProvider) this.state).getModule();
                    SearchQuery packageName = BuiltInNames.BUILT_INS_PACKAGE;
                    // Looks the name up in the scope of the built-ins package; a null scope is
                    // reported with code 11 and ends in throw null.
                    ClassifierScope scope = module.getPackage(packageName).scope;
                    if (scope == null) {
                        BuiltInsProvider.reportNull(11);
                        throw null;
                    }
                    ClassifierNode classifier = scope.getClassifier(name, 4);
                    // A classifier that is not a ClassNode raises AssertionError; a missing one
                    // goes to throwError with the full name built from the package and the name.
                    if (classifier != null) {
                        if (!(classifier instanceof ClassNode)) {
                            String s = "Must be a class descriptor " + name + ", but was " + classifier;
                            throw new AssertionError(s);
                        }
                        result = (ClassNode) classifier;
                    } else {
                        ErrorMessages.throwError(packageName.child(name), " is not found", "Built-in class ");
                    }
                    return result;
                }
            case 8:
                {
                    // The argument is an index into the tab list, and the accessor turns that tab
                    // into its returned value; state must also be an IndexedTabList.
                    int intValue = ((Number) o).intValue();
                    return PerpsCategoryNameAccessor.INSTANCE.get(((IndexedTabList) (TabList) this.state).get(intValue));
                }
            case 9:
                {
                    Pair pair = (Pair) o;
                    // Unlike cases 6 and 10, the binding is fetched from the fragment through
                    // getBinding rather than held in state.
                    PreviewFragment fragment = (PreviewFragment) this.state;
                    View frame = fragment.getBinding().frame;
                    ViewGroup.LayoutParams layoutParams = fragment.getBinding().frame.getLayoutParams();
                    layoutParams.width = ((Number) pair.getSecond()).intValue();
                    layoutParams.height = ((Number) pair.getSecond()).intValue();
                    frame.setLayoutParams(layoutParams);
                    fragment.getBinding().image.setImageBitmap((Bitmap) pair.getFirst());
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Pair pair = (Pair) o;
                    PreviewBinding binding = (PreviewBinding) this.state;
                    View frame = binding.frame;
                    ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
                    layoutParams.width = ((Number) pair.getSecond()).intValue();
                    layoutParams.height = ((Number) pair.getSecond()).intValue();
                    frame.setLayoutParams(layoutParams);
                    binding.image.setImageBitmap((Bitmap) pair.getFirst());
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Unboxing makes a null argument throw. A null holder only skips the write, so
                    // the no-argument instance, whose state is null, just returns Unit.
                    boolean booleanValue = (Boolean) o;
                    FlagHolder holder = (FlagHolder) this.state;
                    if (holder != null) {
                        holder.enabled = booleanValue;
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    KeyEvent event = ((KeyEventWrapper) o).nativeEvent;
                    Session2 session = (Session2) this.state;
                    // Only an event that the default key mapping turns into COPY triggers a copy;
                    // the returned Boolean tells the caller whether the event was handled.
                    if (KeyMappings.DEFAULT.map(event) == KeyCommand.COPY) {
                        session.copy();
                        z = true;
                    }
                    return z;
                }
            case 13:
                {
                    Throwable cause = (Throwable) o;
                    PendingAwaiter awaiter = (PendingAwaiter) this.state;
                    CancellableContinuation continuation = awaiter.continuation;
                    if (continuation != null) {
                        // The pending continuation is cancelled with the given cause and then
                        // cleared, so a later call finds null and cancels nothing.
                        continuation.cancel(cause);
                    }
                    awaiter.continuation = null;
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Default branch for any kind not listed above: the owner applies its
                    // transform for these coordinates to the matrix values, but only while the
                    // coordinates are attached.
                    float[] values = ((MatrixHolder) o).values;
                    MixableBuffer coordinates = (MixableBuffer) this.state;
                    if (coordinates.isAttached()) {
                        LayoutNodes.requireOwner(coordinates).applyTransform(coordinates, values);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor: b selects the case in invoke, and obj becomes state.
     */
    public LambdaAdapter(byte b, Object obj) {
        this.kind = b;
        this.state = obj;
    }

    public LambdaAdapter() {
        this.kind = (byte) 11;
    }
}
