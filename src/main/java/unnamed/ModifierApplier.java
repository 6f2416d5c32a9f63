/*
 * Holds Compose helpers for a scrollable item list, helpers for element descriptors, and one
 * encoder for an elliptic-curve point. RenderContent first records which arguments changed and
 * resolves defaulted arguments to null. It then builds or reuses remembered objects: an item
 * provider, semantics state, a coroutine scope, a measure strategy, bounds state and a state
 * lambda. These go, together with a chained modifier, to ItemLayoutComposer.layout. The other
 * methods turn descriptors into name sets or arrays, append or fold modifiers, pick an extreme
 * alignment position and write a compressed point encoding.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class ModifierApplier {
    /**
     * Shared zero-length result of toArray, so empty input never allocates a new array.
     */
    public static final ElementDescriptor[] EMPTY_ARRAY = new ElementDescriptor[0];

    /**
     * i and i2 hold per-argument changed flags in 3-bit slots, and i3 marks which of the last four
     * optional arguments were defaulted; dirty and dirty1 are built from these. In a slot, the low
     * value (2, 16, 128 and so on) means unchanged and the next value up (4, 32, 256) means
     * changed. A slot the caller left at 0 is settled by asking the composer, while a non-zero
     * slot is kept as given.
     */
    public static final void RenderContent(Modifier modifier, AnimatedView scrollState, PaddingValues buttonPadding, boolean z, EventKey eventKey, boolean z2, ElevationSpec elevationSpec, HorizontalAlignment horizontalAlignment, Shape shapeSpec, SizeValue2 sizeValue2, MarketScope marketScope, Function1 function1, ComposeHost composer, int i, int i2, int i3) {
        composer.startRestartGroup(924924659);
        // Collect which parameters changed since the last composition.
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.changed(scrollState) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changed(buttonPadding) ? 256 : 128;
        }
        // The same unchanged value is reused below for the function1 slot.
        int unchangedFlag = 1024;
        if ((i & 0xc00) == 0) {
            // The fourth slot is filled by comparing the constant false rather than an argument.
            dirty |= composer.changed(false) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.changed(z) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composer.changed(eventKey) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            dirty |= composer.changed(z2) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            dirty |= composer.changed(elevationSpec) ? 8388608 : 4194304;
        }
        // This slot is marked unchanged without asking the composer, and its bits are cleared
        // again later by the 0xf1ffffff mask.
        if ((i & 0x6000000) == 0) {
            dirty |= 0x2000000;
        }
        int alignmentDefault = i3 & 0x200;
        HorizontalAlignment alignment;
        // A defaulted argument gets both slot bits (here 0x30000000), so it is never compared and
        // its low bit reads as unchanged in the skip test.
        if (alignmentDefault != 0) {
            dirty |= 0x30000000;
            alignment = horizontalAlignment;
        } else {
            alignment = horizontalAlignment;
            if ((i & 0x30000000) == 0) {
                dirty |= composer.changed(horizontalAlignment) ? 536870912 : 268435456;
            }
        }
        int shapeDefault = i3 & 0x400;
        int dirty1;
        Shape shape;
        if (shapeDefault != 0) {
            dirty1 = i2 | 6;
            shape = shapeSpec;
        } else {
            shape = shapeSpec;
            if ((i2 & 6) == 0) {
                dirty1 = i2 | (composer.changed(shapeSpec) ? 4 : 2);
            } else {
                dirty1 = i2;
            }
        }
        int sizeDefault = i3 & 0x800;
        if (sizeDefault != 0) {
            dirty1 |= 0x30;
        } else if ((i2 & 0x30) == 0) {
            dirty1 |= composer.changed(sizeValue2) ? 32 : 16;
        }
        int scopeDefault = i3 & 0x1000;
        if (scopeDefault != 0) {
            dirty1 |= 0x180;
        } else if ((i2 & 0x180) == 0) {
            dirty1 |= composer.changed(marketScope) ? 256 : 128;
        }
        if ((i2 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(function1) ? 2048 : unchangedFlag;
        }
        SizeValue2 size;
        MarketScope scope1;
        // 0x12492493 selects bit 0 plus the low bit of each slot. The value equals 0x12492492 only
        // when every slot reads unchanged and bit 0 is clear, and dirty1 is tested the same way
        // with 0x493 against 0x492. Example: if only modifier changed, its slot holds 4, bit 1 is
        // clear, and the body runs.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composer.startDefaults();
            StickyPlacement noPlacement = null;
            int maskedDirty;
            // If bit 0 of i is set and defaults are still valid, default resolution is skipped and
            // the passed values are kept as they are.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                maskedDirty = dirty & 0xf1ffffff;
                size = sizeValue2;
                scope1 = marketScope;
            } else {
                // Otherwise each defaulted argument becomes null: i3 bit 0x200 maps to alignment,
                // 0x400 to shape, 0x800 to size and 0x1000 to scope.
                maskedDirty = dirty & 0xf1ffffff;
                if (alignmentDefault != 0) {
                    alignment = null;
                }
                if (shapeDefault != 0) {
                    shape = null;
                }
                if (sizeDefault != 0) {
                    size = null;
                } else {
                    size = sizeValue2;
                }
                if (scopeDefault != 0) {
                    scope1 = null;
                } else {
                    scope1 = marketScope;
                }
            }
            composer.endDefaults();
            int shr3 = maskedDirty >> 3;
            int stateBits = shr3 & 0xe;
            // Shifts the scrollState slot down to 0xe and the function1 slot to 0x70, so the usual
            // slot tests can run on one compact word.
            int providerDirty = dirty1 >> 6 & 0x70 | stateBits;
            StateValue contentState = StateFactory.rememberUpdatedState(function1, composer);
            // Slot test used throughout: if the slot's bits XOR 6 exceed 4, the slot is 0 or has
            // its top bit set, and the composer is asked; a slot reading exactly 4 counts as
            // changed.
            int providerInvalid = (providerDirty & 0xe ^ 6) > 4 && composer.changed(scrollState) || (providerDirty & 6) == 4 ? 1 : 0;
            Object provider = composer.rememberedValue();
            Object empty = ComposerDefaults.empty;
            // The provider is rebuilt only when scrollState changes. function1 is read through
            // rememberUpdatedState and a derived state, so new content lambdas reach the provider
            // without rebuilding it.
            if (providerInvalid != 0 || provider == empty) {
                ItemScopeImpl itemScope = new ItemScopeImpl();
                // Both size holders start at the largest int value.
                itemScope.maxWidthState = new IntStateHolder(Integer.MAX_VALUE);
                itemScope.maxHeightState = new IntStateHolder(Integer.MAX_VALUE);
                EqualityPolicy policy = EqualityPolicy.defaultPolicy;
                StateReadLambda contentRead = new StateReadLambda(contentState, (byte) 15);
                DerivedStateMarker marker = DerivedStateSupport.marker;
                DerivedValueState contentDerived = new DerivedValueState(contentRead, policy);
                ItemProviderFactory providerFactory = new ItemProviderFactory(contentDerived, scrollState, itemScope, (byte) 0);
                DerivedValueState providerDerived = new DerivedValueState(providerFactory, policy);
                // The stored provider is a property reference to the derived state's value getter,
                // so each read returns the current derived provider.
                provider = new BoundPropertyReference(providerDerived, ValueHolder.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 2);
                composer.updateRememberedValue(provider);
            }
            ItemProviderSource itemProvider = (ItemProviderSource) provider;
            int shr9 = maskedDirty >> 9;
            int semanticsDirty = stateBits | shr9 & 0x70;
            int semanticsInvalid = ((semanticsDirty & 0xe ^ 6) > 4 && composer.changed(scrollState) || (semanticsDirty & 6) == 4 ? 1 : 0)
                    | ((semanticsDirty & 0x70 ^ 0x30) > 32 && composer.changed(z) || (semanticsDirty & 0x30) == 32 ? 1 : 0);
            Object semantics = composer.rememberedValue();
            // The semantics state is rebuilt when scrollState or z reads as changed, or when
            // nothing is remembered yet.
            if (semanticsInvalid != 0 || semantics == empty) {
                semantics = new ListSemanticState(scrollState, z);
                composer.updateRememberedValue(semantics);
            }
            SemanticState semanticState = (SemanticState) semantics;
            Object objP = composer.rememberedValue();
            // The coroutine scope has no change test: it is created once and then reused for as
            // long as this remembered slot lives.
            if (objP == empty) {
                objP = DataStoreHubViewModel.createCompositionScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(objP);
            }
            CoroutineScope coroutineScope = (CoroutineScope) objP;
            GraphicsProvider graphics = (GraphicsProvider) composer.consume(ModifierKeys.localGraphics);
            // The sticky placement is stickToTop normally and null while a capture is in progress.
            StickyPlacement placement = !((Boolean) composer.consume(ModifierKeys.localCaptureInProgress)).booleanValue() ? StickyPlacements.stickToTop : noPlacement;
            int stateMask = maskedDirty & 0x70;
            int dirty1Shl18 = dirty1 << 18;
            // Packs the slots of every input the measure strategy captures into one word:
            // alignment is shifted down from dirty, while size, scope and shape are shifted up
            // from dirty1 into bits 22 to 30.
            int policyDirty = maskedDirty & 0xfff0 | shr9 & 0x380000 | dirty1Shl18 & 0x1c00000 | dirty1Shl18 & 0xe000000 | dirty1 << 27 & 0x70000000;
            // The measure strategy is rebuilt when any captured argument, the graphics provider or
            // the sticky placement reads as changed.
            boolean invalid = ((policyDirty & 0x70 ^ 0x30) > 32 && composer.changed(scrollState) || (policyDirty & 0x30) == 32)
                    | ((policyDirty & 0x380 ^ 0x180) > 256 && composer.changed(buttonPadding) || (policyDirty & 0x180) == 256)
                    | ((policyDirty & 0x1c00 ^ 0xc00) > 2048 && composer.changed(false) || (policyDirty & 0xc00) == 2048)
                    | ((0xe000 & policyDirty ^ 0x6000) > 16384 && composer.changed(z) || (policyDirty & 0x6000) == 16384) | composer.changed(0)
                    | ((policyDirty & 0x380000 ^ 0x180000) > 1048576 && composer.changed(alignment) || (policyDirty & 0x180000) == 1048576)
                    | ((policyDirty & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(size) || (policyDirty & 0xc00000) == 8388608)
                    | ((policyDirty & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(scope1) || (policyDirty & 0x6000000) == 67108864)
                    | ((policyDirty & 0x70000000 ^ 0x30000000) > 536870912 && composer.changed(shape) || (policyDirty & 0x30000000) == 536870912)
                    | composer.changed(graphics) | composer.changed(placement);
            Object remembered = composer.rememberedValue();
            Object measurePolicy;
            if (!invalid && remembered != empty) {
                measurePolicy = remembered;
            } else {
                measurePolicy = new ListMeasureStrategy(scrollState, z, buttonPadding, itemProvider, shape, scope1, coroutineScope, graphics, placement, alignment, size);
                composer.updateRememberedValue(measurePolicy);
            }
            LayoutMeasureStrategy measureStrategy = (LayoutMeasureStrategy) measurePolicy;
            ScrollOrientation orientation;
            if (z) {
                orientation = ScrollOrientation.Vertical;
            } else {
                orientation = ScrollOrientation.Horizontal;
            }
            Modifier boundsModifier;
            // Separate replace groups keep the two z2 branches apart. With z2 false, no bounds
            // state is remembered and the empty Modifier.Companion is used.
            if (z2) {
                composer.startReplaceGroup(-2077147368);
                boolean boundsInvalid = ((shr3 & 0xe ^ 6) > 4 && composer.changed(scrollState) || (shr3 & 6) == 4) | composer.changed(0);
                Object boundsState = composer.rememberedValue();
                if (boundsInvalid || boundsState == empty) {
                    boundsState = new ListBoundsState(scrollState);
                    composer.updateRememberedValue(boundsState);
                }
                boundsModifier = BoundsModifiers.boundsModifier((ListBoundsState) boundsState, scrollState.beyondBoundsInfo, orientation);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2076718545);
                composer.endReplaceGroup();
                boundsModifier = Modifier.Companion;
            }
            // stateMask == 32 means the scrollState slot reads as changed, which forces a new
            // state lambda.
            int stateChanged = stateMask == 32 ? 1 : 0;
            Object stateLambda = composer.rememberedValue();
            if (stateChanged != 0 || stateLambda == empty) {
                stateLambda = new ListStateLambda(scrollState, (byte) 1);
                composer.updateRememberedValue(stateLambda);
            }
            ScrollBehaviorSpec behaviorSpec = ScrollBehaviorSpecs.rememberSpec(z, (Function0) stateLambda, composer, shr9 & 0x7e);
            // The chain applies, in order: the caller's modifier, the remeasurement and
            // await-layout modifiers, list semantics, bounds, the item animator, and finally the
            // scroll container with orientation, elevation, z2, the event key, the interaction
            // source and the behaviour spec.
            ItemLayoutComposer.layout(itemProvider,
                    ScrollContainerModifiers.scrollContainer(TypeCaptureUtils.withItemAnimator(SemanticsModifiers.listSemantics(modifier.then(scrollState.remeasurementModifier).then(scrollState.awaitLayoutModifier), itemProvider, semanticState, orientation, z2).then(boundsModifier), scrollState.itemAnimator), scrollState, orientation, elevationSpec, z2,
                    eventKey, scrollState.interactionSource, behaviorSpec), scrollState.prefetchState, measureStrategy, composer, 0);
        } else {
            composer.skipToGroupEnd();
            // On a skip, the passed size and scope are kept so the restart block replays them
            // unchanged.
            size = sizeValue2;
            scope1 = marketScope;
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the resolved values plus the original i, i2 and i3, so a
            // later recomposition can call this function again with the same flags.
            restartScope.updateScope(new ModifierRestartBlock(modifier, scrollState, buttonPadding, z, eventKey, z2, elevationSpec, alignment, shape, size, scope1, function1, i, i2, i3));
        }
    }

    /**
     * A CachedNamesDescriptor returns its cached set as it is. Any other descriptor gets a new
     * HashSet of its element names, sized to the element count, and duplicate names collapse into
     * one entry.
     */
    public static final Set toSet(ElementDescriptor descriptor) {
        if (descriptor instanceof CachedNamesDescriptor) {
            return ((CachedNamesDescriptor) descriptor).getCachedNames();
        }
        descriptor.getClass();
        HashSet hashSet = new HashSet(descriptor.getElementCount());
        int count = descriptor.getElementCount();
        for (int i = 0; i < count; i++) {
            hashSet.add(descriptor.getElementName(i));
        }
        return hashSet;
    }

    /**
     * Null and empty lists both return EMPTY_ARRAY. For a non-empty list, toArray with a
     * zero-length array allocates a new array of the list's size.
     */
    public static final ElementDescriptor[] toArray(List list) {
        ElementDescriptor[] array;
        ElementDescriptor[] empty = EMPTY_ARRAY;
        if (list == null || list.isEmpty()) {
            list = null;
        }
        return (list == null || (array = (ElementDescriptor[]) list.toArray(empty)) == null) ? empty : array;
    }

    /**
     * Adds a TargetModifierElement after the existing elements of the chain.
     */
    public static Modifier withWrapper(Modifier modifier2, ModifierTarget target) {
        return modifier2.then(new TargetModifierElement(target));
    }

    // Writes the affine y coordinate and stores the parity of x in the top bit.
    public static void encodeWithSignBit(ProjectivePoint point, byte[] out) {
        // Leaves projective form by multiplying x and y by the inverse of z; each field value is
        // held in ten ints.
        int[] zInverse = new int[10];
        int[] x = new int[10];
        int[] y = new int[10];
        FieldInverse.invert(zInverse, point.z);
        FieldMultiply.multiply(x, point.x, zInverse);
        FieldMultiply.multiply(y, point.y, zInverse);
        FieldEncoder.toBytes(out, y);
        // The last byte of y's encoding is saved before x is encoded into a separate 32-byte
        // buffer.
        byte last = out[31];
        byte[] xBytes = new byte[32];
        FieldEncoder.toBytes(xBytes, x);
        // XORs bit 7 of the last byte with the low bit of x's first encoded byte; out must hold at
        // least 32 bytes.
        out[31] = (byte) (last ^ (xBytes[0] & 1) << 7);
    }

    /**
     * Returns the modifier untouched when any element passes the check. Otherwise it rebuilds the
     * modifier by folding each element in order, starting from Modifier.Companion, with a lambda
     * that holds the composer.
     */
    public static final Modifier rememberIfNeeded(ComposeHost composer, Modifier modifier2) {
        if (modifier2.any(new ModifierCheckLambda((byte) 27))) {
            return modifier2;
        }
        composer.startReplaceableGroup(1219399079);
        Modifier folded = (Modifier) modifier2.foldIn(Modifier.Companion, new ModifierFoldLambda((byte) 16, composer));
        composer.endReplaceGroup();
        return folded;
    }

    /**
     * Wraps rememberIfNeeded in its own replace group.
     */
    public static final Modifier rememberWrapped(ComposeHost composer, Modifier modifier2) {
        composer.startReplaceGroup(439770924);
        Modifier wrapped = rememberIfNeeded(composer, modifier2);
        composer.endReplaceGroup();
        return wrapped;
    }

    /**
     * Keeps the largest position when z is true and the smallest when z is false, and the first
     * key always seeds the result. Positions 3, 7 and 5 give 7 with z true and 3 with z false; an
     * empty key array returns f.
     */
    public static final float pickValue(HorizontalLayoutScope horizontalLayoutScope, boolean z, AlignmentKey[] keys, float f) {
        float best = Float.NaN;
        for (AlignmentKey key : keys) {
            float value = horizontalLayoutScope.positionOf(key);
            if (Float.isNaN(best) || z == value > best) {
                best = value;
            }
        }
        return Float.isNaN(best) ? f : best;
    }
}
