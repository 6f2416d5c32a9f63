/*
 * One Function1 implementation whose kind, fixed at construction, picks one of nineteen unrelated
 * callback bodies in invoke. captured supplies the object each body acts on, and the argument is
 * cast to the type that body expects. The bodies emit keys, fade views, cancel jobs or
 * continuations on a Throwable, clamp and pack color components, resize icon frames from a
 * bitmap-and-size pair, resolve built-in classes, set a flag, handle the copy key and pick
 * gradient colors. An argument or captured object of the wrong type for the kind fails with a
 * ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableDeferred;

public final class CallbackDispatcher2 implements Function1 {
    // Selects which callback body runs; captured holds the object it works on.
    public final byte kind;
    public Object captured;

    public CallbackDispatcher2(byte p1, Object p2) {
        this.kind = p1;
        this.captured = p2;
    }

    /**
     * Kind 12 constructor: captured holds the entries that case 12 indexes into.
     */
    public CallbackDispatcher2(IndexedEntries entries) {
        this.kind = 12;
        ValueLookup lookup = ValueLookup.INSTANCE;
        this.captured = entries;
    }

    /**
     * Kind 15 constructor leaves captured null, so case 15 ignores its argument until captured is
     * assigned a ToggleState.
     */
    public CallbackDispatcher2() {
        this.kind = 15;
    }

    @Override
    public final Object invoke(Object c) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                ProviderInput providerInput = (ProviderInput) c; 
                // getClass() only forces a NullPointerException for a null input; the returned
                // value comes from the holder's factory, not from the input.
                providerInput.getClass();
                return (ProvidedValue) ((ValueProviderHolder) this.captured).source.factory.invoke();

            case 1:
                Emitter emitter = (Emitter) c; 
                Key key = (Key) this.captured; 
                Emitter.emit(emitter, key, 0, 0);
                return Unit.INSTANCE;

            case 2:
                Emitter emitter2 = (Emitter) c;
                ArrayList keys = (ArrayList) this.captured;
                // Emits every key in list order; an empty list gives lastIndex -1 and emits
                // nothing.
                int lastIndex = keys.size() - 1;
                if (lastIndex >= 0) {
                    int i = 0;
                    while (true) {
                        Emitter.emit(emitter2, (Key) keys.get(i), 0, 0);
                        if (i == lastIndex) {
                            break;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;

            case 3:
                float alpha = ((Number) c).floatValue(); 
                AnimationState animationState = (AnimationState) this.captured; 
                AnimationTargets animationTargets = animationState.targets;
                animationTargets.contentView.setAlpha(alpha);
                // Content view, alpha tracker and overlay all receive the same alpha, so they fade
                // together.
                animationState.alphaTracker.update(alpha);
                ((FrameLayout) animationTargets.overlay).setAlpha(alpha);

                return Unit.INSTANCE;

            case 4:
                // Cases 4, 5 and 10 ignore the Throwable itself and only cancel or complete the
                // captured object.
                c = (Throwable) c;
                ((CancellableCall) this.captured).cancel();
                return Unit.INSTANCE;

            case 5:
                Throwable throwable = (Throwable) c;
                ((CancellableJob) this.captured).cancel();
                return Unit.INSTANCE;

            case 6:
                ColorComponents components = (ColorComponents) c;
                float lightness = components.lightness;
                // Each component is clamped before packing: lightness and alpha to 0..1, the two
                // chroma values to -0.5..0.5; for example 1.3 becomes 1.0 and -0.7 becomes -0.5.
                if (lightness < 0.0f) lightness = 0.0f;
                if (lightness > 1.0f) lightness = 1.0f;

                float chromaA = components.chromaA;
                if (chromaA < -0.5f) chromaA = -0.5f;
                if (chromaA > 0.5f) chromaA = 0.5f;

                float chromaB = components.chromaB;
                if (chromaB < -0.5f) chromaB = -0.5f;
                if (chromaB > 0.5f) chromaB = 0.5f;

                float componentAlpha = components.alpha;
                if (componentAlpha < 0.0f) componentAlpha = 0.0f;
                if (componentAlpha > 1.0f) componentAlpha = 1.0f;

                // The clamped values are packed in the BASE unit type and then converted to the
                // captured UnitType.
                return new TextUnitConverter(TextUnitConverter.convert(CornerRadiusKt.pack(lightness, chromaA, chromaB, componentAlpha, TextUnitTypes.BASE), (UnitType) this.captured));

            case 7:
                ResolvedDescriptor descriptor = (ResolvedDescriptor) c;
                // A null descriptor is reported and yields null instead of Unit; a non-null one is
                // added to the collector's target.
                if (descriptor == null) {
                    Logger3.reportNullArgument("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils$1$1.invoke must not be null");
                    return null;
                }

                ((DescriptorCollector) this.captured).target.add(descriptor);
                return Unit.INSTANCE;

            case 8:
                Pair pair = (Pair) c;
                Subscriber subscriber = (Subscriber) this.captured;
                // The icon frame is made square at the pair's size less 4 dp, floored at 0: with 4
                // dp equal to 12 px, a size of 40 gives 28 and any size below 12 gives 0.
                int size = ((Number) pair.getSecond()).intValue() - DimenUtils.dpToPx(4);
                int i2 = size < 0 ? 0 : size;

                View topEmblem = subscriber.iconFrame;
                ViewGroup.LayoutParams layoutParams = topEmblem.getLayoutParams();
                layoutParams.width = i2;
                layoutParams.height = i2;
                topEmblem.setLayoutParams(layoutParams);

                subscriber.iconImage.setImageBitmap((Bitmap) pair.getFirst());
                return Unit.INSTANCE;

            case 9:
                TypeParameterOwner typeParameterOwner = (TypeParameterOwner) c;
                BuiltInsProvider builtIns = (BuiltInsProvider) this.captured;
                ModuleView module = builtIns.getModule();
                // Looks the name up in the built-ins package scope; a null scope is reported and
                // throw null then raises a NullPointerException.
                FqName fqName = StandardNames.BUILT_INS_PACKAGE;
                ClassifierScope scope = module.getPackage(fqName).memberScope;
                if (scope == null) {
                    BuiltInsProvider.reportNull(11);
                    throw null;
                }

                Classifier classifier = scope.findClassifier(typeParameterOwner, 4);
                if (classifier != null) {
                    // A found classifier must be a BuiltInClass, else an AssertionError names
                    // both; when none is found, Failures.raise gets the full child name and null
                    // is returned if it comes back.
                    if (!(classifier instanceof BuiltInClass)) {
                        throw new AssertionError("Must be a class descriptor " + typeParameterOwner + ", but was " + classifier);
                    }
                    return (BuiltInClass) classifier;
                }

                Failures.raise(fqName.child(typeParameterOwner), " is not found", "Built-in class ");
                return null;

            case 10:
                c = (Throwable) c;
                CompletableDeferred completableDeferred = (CompletableDeferred) this.captured;
                Unit unit = Unit.INSTANCE;
                // Completes the deferred with Unit whatever the Throwable was.
                completableDeferred.complete(unit);
                return unit;

            case 11:
                float panelAlpha = ((Number) c).floatValue();
                OverlayPanel panel = (OverlayPanel) this.captured;
                PanelBinding binding = panel.binding;
                binding.contentView.setAlpha(panelAlpha);
                panel.alphaTracker.update(panelAlpha);
                // Unlike case 3, the overlay frame fades only while overlayVisible is true.
                if (panel.overlayVisible) {
                    ((FrameLayout) binding.overlayFrame).setAlpha(panelAlpha);
                }

                return Unit.INSTANCE;

            case 12:
                int index = ((Number) c).intValue();
                // Maps an index to an entry of the captured IndexedEntries and returns what
                // ValueLookup gives for that entry.
                return ValueLookup.INSTANCE.get(((EnumEntries) ((IndexedEntries) this.captured)).get(index));

            case 13:
                Pair pair2 = (Pair) c;
                // Cases 13 and 14 size the icon frame exactly to the pair's size, without the
                // inset used by case 8, and then show the bitmap.
                IconHostFragment fragment = (IconHostFragment) this.captured;
                View view = fragment.requireBinding().iconFrame;
                ViewGroup.LayoutParams layoutParams2 = fragment.requireBinding().iconFrame.getLayoutParams();
                layoutParams2.width = ((Number) pair2.getSecond()).intValue();
                layoutParams2.height = ((Number) pair2.getSecond()).intValue();
                view.setLayoutParams(layoutParams2);
                fragment.requireBinding().iconImage.setImageBitmap((Bitmap) pair2.getFirst());
                return Unit.INSTANCE;

            case 14:
                Pair pair3 = (Pair) c;
                RowBinding binding2 = (RowBinding) this.captured;
                View view2 = binding2.iconFrame;
                ViewGroup.LayoutParams layoutParams3 = view2.getLayoutParams();
                layoutParams3.width = ((Number) pair3.getSecond()).intValue();
                layoutParams3.height = ((Number) pair3.getSecond()).intValue();
                view2.setLayoutParams(layoutParams3);
                binding2.iconImage.setImageBitmap((Bitmap) pair3.getFirst());
                return Unit.INSTANCE;

            case 15:
                boolean booleanValue = ((Boolean) c).booleanValue();
                ToggleState toggleState = (ToggleState) this.captured;
                if (toggleState != null) {
                    toggleState.enabled = booleanValue;
                }

                return Unit.INSTANCE;

            case 16:
                KeyEvent keyEvent = ((KeyInput) c).nativeEvent;
                SelectionController selectionController = (SelectionController) this.captured;
                // Returns TRUE, marking the key as handled, only when the default key mapping
                // gives COPY; every other key returns FALSE.
                if (KeyMappings.DEFAULT.commandFor(keyEvent) == KeyCommand.COPY) {
                    selectionController.copySelection();
                    return Boolean.TRUE;
                }

                return Boolean.FALSE;

            case 17:
                c = (Throwable) c;
                SuspendedWaiter waiter = (SuspendedWaiter) this.captured;
                CancellableContinuation continuation = waiter.continuation;
                // The continuation is cancelled with the same cause and then cleared, so a
                // repeated call does not cancel it again; a null continuation is just cleared.
                if (continuation != null) {
                    continuation.cancel((Throwable) c);
                }

                waiter.continuation = null;
                return Unit.INSTANCE;

            default:
                GradientStop stop = (GradientStop) c;
                GradientHolder holder = (GradientHolder) this.captured;
                // Stops map by ordinal: 0 to the primary start, 1 to the primary end or, with no
                // primary colors, the secondary start, and 2 to the secondary end; a missing
                // ColorPair gives packInt(0).
                int ordinal = stop.ordinal();
                long color;
                if (ordinal == 0) {
                    ColorPair colors = holder.primary.state.current;
                    color = colors != null ? colors.start : CornerRadiusKt.packInt(0);
                } else if (ordinal == 1) {
                    ColorPair colors = holder.primary.state.current;
                    if (colors != null) {
                        color = colors.end;
                    } else {
                        ColorPair fallback = holder.secondary.state.current;
                        color = fallback != null ? fallback.start : CornerRadiusKt.packInt(0);
                    }
                } else if (ordinal == 2) {
                    ColorPair colors = holder.secondary.state.current;
                    color = colors != null ? colors.end : CornerRadiusKt.packInt(0);
                } else {
                    Checks.noWhenBranchMatched();
                    return null;
                }
                return new TextUnitConverter(color);
        }
    }
}
