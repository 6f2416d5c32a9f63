/*
 * Draws an expandable alert-group card in Compose and provides static helpers for unsigned 160-bit
 * integers held as five int limbs, plus two small type-dispatch utilities. The composable keeps
 * its expansion flag in remembered state across recompositions. It reads the group's alerts from a
 * Hilt-provided view model's repository and shows them in an animated section under a clickable
 * header. The arithmetic routines work on caller-owned arrays: five limbs for operands and sums,
 * and ten limbs for the full products from multiply, multiplyAddCarry and square. Carries and
 * borrows are returned rather than stored, so callers chain them themselves. toLimbs and
 * toBigInteger convert between BigInteger and the limb form.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.math.BigInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.wallet.alert.components.AlertGroupItemKt$AlertGroupItem$lambda$5$0$0$$inlined$ConstraintLayout$3;
import one.mixin.android.ui.wallet.alert.components.AlertGroupItemKt$AlertGroupItem$lambda$5$0$0$$inlined$ConstraintLayout$4;
import one.mixin.android.ui.wallet.alert.components.AlertGroupItemKt$AlertGroupItem$lambda$5$0$0$$inlined$ConstraintLayout$5;

// Multi-word helpers work on 160-bit values stored as five 32-bit limbs, least significant first.
public abstract class FieldArithmetic {
    /**
     * Emits a column holding a bordered box, with a constraint-layout header that toggles the
     * expanded flag and an animated section that lists the group's alerts; changed carries the
     * caller's stability bits and is passed on unchanged when the scope restarts.
     */
    public static final void alertGroupItem(AlertGroupState alertGroupState, boolean expanded, Function1 onAction, Composer composer, int changed) {
        composer.startRestartGroup(-367694891);
        // Each parameter gets a two-bit slot ORed onto changed: 4 or 2 for alertGroupState, 32 or
        // 16 for expanded, 256 or 128 for onAction, where the larger value means the argument
        // differs from the previous composition.
        int dirty = changed | (composer.changed(alertGroupState) ? 4 : 2) | (composer.changed(expanded) ? 32 : 16)
                | (composer.changedInstance(onAction) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of each slot, and 146 is 2 + 16 + 128, the "all
        // unchanged" pattern; for example, a new expanded value sets 32 instead of 16, so the
        // masked value becomes 130 and the body runs.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x93) != 146)) {
            Object expandedValue = composer.rememberedValue();
            EmptyValue empty = ComposerCompanion.EMPTY;
            // The flag is seeded from expanded only on first composition; later changes to the
            // expanded argument do not reset it, because the slot is no longer EMPTY.
            if (expandedValue == empty) {
                expandedValue = MutableStateFactory.mutableStateOf(expanded);
                composer.updateRememberedValue(expandedValue);
            }
            MutableState expandedState = (MutableState) expandedValue;
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.current(composer);
            // With no ViewModelStoreOwner the error is reported and the function returns before
            // building any layout.
            if (owner == null) {
                Logger2.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            CreationExtras extras = ViewTreeOwnerHelper.defaultExtras(owner);
            AlertViewModel2 alertViewModel = (AlertViewModel2) ViewModelProviderKt.viewModel(
                    ReflectionFactory.FACTORY.getKotlinClass(AlertViewModel2.class), owner, factory, extras, composer);
            String id = alertGroupState.id;
            Repository repository = alertViewModel.repository;
            // Alerts for this group id are collected as Compose state, so the expanded section
            // recomposes whenever the DAO stream emits.
            MutableState alerts = ComposeStates.collectAsState(((AlertDao) repository.dao).observeAlerts(id),
                    DispatcherHolder.DEFAULT, null, composer, 48, 2);
            // The arrow angle animates to 0 when expanded and to -180 when collapsed.
            FloatState rotation = AnimateHelper.animateFloatAsState(
                    ((Boolean) expandedState.getValue()).booleanValue() ? 0.0F : -180.0F, null, "", composer, 3072, 22);
            composer.consume(LocalContext.local);
            AlignmentValue start = Alignment.VERTICAL_TOP;
            ArrangementValue top = ArrangementTop.TOP;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = RowLayoutProvider.rowMeasurePolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierBuilder = Modifier.Companion;
            Modifier columnModifier = ModifierMaterializer.materialize(composer, modifierBuilder);
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused. The same pattern repeats for the box and the inner row below.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            // The measure policy, composition locals, key hash and modifier are applied to the
            // current node in this order, with commit run before the modifier is set.
            ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
            NodeUpdater setLocals = ComposeKeys.SET_LOCALS;
            ComposerHelper.set(composer, locals, setLocals);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = ComposeKeys.SET_KEY_HASH;
            ComposerHelper.set(composer, keyHashValue, setKeyHash);
            ComposerHelper.commit(composer);
            NodeUpdater setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, columnModifier, setModifier);
            Modifier paddedModifier = ColorPacking.symmetricPadding(DimensionHelper.fillMaxWidth(modifierBuilder, 1.0F), 6.0F, 0.0F, 2);
            CompositionLocal colors = ThemeDefaults.defaultTheme;
            // The box uses the theme's surface color as its fill and its outline color for the
            // border, read from the same theme local.
            Modifier boxModifier = PaddingValues.styled(paddedModifier, ((ColorScheme) composer.consume(colors)).surface,
                    ((ColorScheme) composer.consume(colors)).outline, 0.0F, 12);
            MeasurePolicy boxPolicy = Spacers.measurePolicy(Alignment.TOP_START, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedBox = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, boxPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, boxLocals, setLocals);
            ComposeSupport.applyKeyHash(boxKeyHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, materializedBox, setModifier);
            // The inner row gets 20 horizontal padding, then 16 on the top and bottom.
            Modifier innerModifier = ColorPacking.padding(
                    ColorPacking.symmetricPadding(DimensionHelper.fillMaxWidth(modifierBuilder, 1.0F), 20.0F, 0.0F, 2),
                    0.0F, 16.0F, 0.0F, 16.0F, 5);
            androidx.compose.ui.layout.MeasurePolicy innerPolicy = RowLayoutProvider.rowMeasurePolicy(top, start, composer, 0);
            int innerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedInner = ModifierMaterializer.materialize(composer, innerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, innerPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, innerLocals, setLocals);
            ComposeSupport.applyKeyHash(innerKeyHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, materializedInner, setModifier);
            Modifier layoutModifier = DimensionHelper.fillMaxWidth(modifierBuilder, 1.0F);
            Object interactionValue = composer.rememberedValue();
            InteractionSource interactionSource = (InteractionSource) (interactionValue == empty
                    ? ComposeSupport.rememberInteractionSource(composer) : interactionValue);
            // The toggle callback wraps expandedState and is created only once, so every click
            // goes through the same remembered action.
            Object toggleValue = composer.rememberedValue();
            if (toggleValue == empty) {
                toggleValue = new ToggleAction(expandedState, (byte) 5);
                composer.updateRememberedValue(toggleValue);
            }
            Modifier clickableModifier = Clickable.clickable(layoutModifier, interactionSource, null, false, null, (Function0) toggleValue, 28);
            composer.startReplaceGroup(-1003410150);
            composer.startReplaceGroup(212064437);
            composer.endReplaceGroup();
            Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
            // The measurer keeps the density that was current on first composition, because it is
            // not rebuilt when the density changes.
            Object measurerValue = composer.rememberedValue();
            if (measurerValue == empty) {
                measurerValue = new ConstraintMeasurer(density);
                composer.updateRememberedValue(measurerValue);
            }
            ConstraintMeasurer measurer = (ConstraintMeasurer) measurerValue;
            Object layoutScopeValue = composer.rememberedValue();
            if (layoutScopeValue == empty) {
                layoutScopeValue = new ConstraintLayoutScope();
                composer.updateRememberedValue(layoutScopeValue);
            }
            ConstraintLayoutScope layoutScope = (ConstraintLayoutScope) layoutScopeValue;
            Object remeasureValue = composer.rememberedValue();
            if (remeasureValue == empty) {
                remeasureValue = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remeasureValue);
            }
            MutableState remeasureRequested = (MutableState) remeasureValue;
            Object constraintSetValue = composer.rememberedValue();
            if (constraintSetValue == empty) {
                constraintSetValue = new InlineConstraintSet(layoutScope);
                composer.updateRememberedValue(constraintSetValue);
            }
            InlineConstraintSet constraintSet = (InlineConstraintSet) constraintSetValue;
            // NEVER_EQUAL makes every write of Unit count as a change, so this state can force the
            // layout content to recompose even though its value never varies.
            Object contentTrackerValue = composer.rememberedValue();
            if (contentTrackerValue == empty) {
                Unit unit = Unit.INSTANCE;
                EqualityPolicy policy = EqualityPolicy.NEVER_EQUAL;
                MutableStateImpl tracker = new MutableStateImpl(unit, policy);
                composer.updateRememberedValue(tracker);
                contentTrackerValue = tracker;
            }
            MutableState contentTracker = (MutableState) contentTrackerValue;
            // The measure policy is rebuilt on first composition, or when the measurer instance or
            // the constant 257 reports a change to the composer.
            boolean measurerChanged = composer.changedInstance(measurer) | composer.changed(257);
            Object measurePolicyValue = composer.rememberedValue();
            if (measurerChanged || measurePolicyValue == empty) {
                measurePolicyValue = new ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, 257, remeasureRequested);
                composer.updateRememberedValue(measurePolicyValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyValue;
            Object helpersChangedValue = composer.rememberedValue();
            if (helpersChangedValue == empty) {
                helpersChangedValue = new AlertGroupItemKt$AlertGroupItem$lambda$5$0$0$$inlined$ConstraintLayout$3(remeasureRequested, constraintSet);
                composer.updateRememberedValue(helpersChangedValue);
            }
            Function0 onHelpersChanged = (Function0) helpersChangedValue;
            boolean measurerInstanceChanged = composer.changedInstance(measurer);
            Object semanticsValue = composer.rememberedValue();
            // The semantics callback captures the measurer, so it is recreated whenever a
            // different measurer instance appears.
            if (measurerInstanceChanged || semanticsValue == empty) {
                semanticsValue = new AlertGroupItemKt$AlertGroupItem$lambda$5$0$0$$inlined$ConstraintLayout$4(measurer);
                composer.updateRememberedValue(semanticsValue);
            }
            // Semantics are added on top of the clickable modifier, and the content lambda
            // receives the tracker, scope, helper callback, group state, rotation and expansion
            // flag.
            LayoutComposable.layout(SemanticsModifier.semantics(clickableModifier, false, (Function1) semanticsValue),
                    ComposableLambdas.rememberLambda(1200550679,
                    new AlertGroupItemKt$AlertGroupItem$lambda$5$0$0$$inlined$ConstraintLayout$5(contentTracker, layoutScope,
                    onHelpersChanged, alertGroupState, rotation, expandedState), composer), measurePolicy, composer, 48);
            composer.endReplaceGroup();
            Modifier visibilityModifier = DimensionHelper.fillMaxWidth(modifierBuilder, 1.0F);
            // Visibility follows the remembered flag, not the expanded argument; the content gets
            // the collected alerts and onAction.
            VisibilityAnimation.animatedVisibility((Boolean) expandedState.getValue(), visibilityModifier, null, null, null,
                    ComposableLambdas.rememberLambda(1622122827, new ExpandedContent(alerts, onAction, (byte) 0), composer),
                    composer, 1573254, 28);
            LoadingIndicator.spacer(composer, ComposeSupport.endNodesAndHeight(composer, true, true, modifierBuilder, 6.0F));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When the restart scope recomposes, it calls the function again with the same arguments
        // and the original changed bits.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RestartAction(alertGroupState, expanded, onAction, changed, (byte) 0));
        }
    }

    // z = x + y, returns the carry out of the top limb.
    public static int add(int[] x, int[] y, int[] z) {
        // Masking with 4294967295L reads each limb as unsigned, so each sum is at most 2^33 - 1
        // and bit 32 is the carry. For example, 0xFFFFFFFF + 1 gives z[0] = 0 and a carry of 1
        // into the next limb. z may be the same array as x or y, because each index is read before
        // it is written.
        long sum0 = (x[0] & 4294967295L) + (y[0] & 4294967295L);
        z[0] = (int) sum0;
        long sum1 = (x[1] & 4294967295L) + (y[1] & 4294967295L) + (sum0 >>> 32);
        z[1] = (int) sum1;
        long sum2 = (x[2] & 4294967295L) + (y[2] & 4294967295L) + (sum1 >>> 32);
        z[2] = (int) sum2;
        long sum3 = (x[3] & 4294967295L) + (y[3] & 4294967295L) + (sum2 >>> 32);
        z[3] = (int) sum3;
        long sum4 = (x[4] & 4294967295L) + (y[4] & 4294967295L) + (sum3 >>> 32);
        z[4] = (int) sum4;
        // The returned carry is 0 or 1.
        return (int) (sum4 >>> 32);
    }

    // z = x + y + z, returns the carry out of the top limb.
    public static int add3(int[] x, int[] y, int[] z) {
        // Three limbs plus an incoming carry stay below 2^34, so each carry, including the
        // returned one, is 0, 1 or 2.
        long sum0 = (x[0] & 4294967295L) + (y[0] & 4294967295L) + (z[0] & 4294967295L);
        z[0] = (int) sum0;
        long sum1 = (x[1] & 4294967295L) + (y[1] & 4294967295L) + (z[1] & 4294967295L) + (sum0 >>> 32);
        z[1] = (int) sum1;
        long sum2 = (x[2] & 4294967295L) + (y[2] & 4294967295L) + (z[2] & 4294967295L) + (sum1 >>> 32);
        z[2] = (int) sum2;
        long sum3 = (x[3] & 4294967295L) + (y[3] & 4294967295L) + (z[3] & 4294967295L) + (sum2 >>> 32);
        z[3] = (int) sum3;
        long sum4 = (x[4] & 4294967295L) + (y[4] & 4294967295L) + (z[4] & 4294967295L) + (sum3 >>> 32);
        z[4] = (int) sum4;
        return (int) (sum4 >>> 32);
    }

    public static boolean isEqual(int[] x, int[] y) {
        // Scans from the most significant limb and returns false at the first limb that differs.
        for (int i = 4; i >= 0; i--) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }

    public static int[] toLimbs(BigInteger bigInteger) {
        // Rejects negative values and values wider than 160 bits, so the loop below runs at most
        // five times.
        if (bigInteger.signum() < 0 || bigInteger.bitLength() > 160) {
            CallbackDispatcher2.throwIllegalArgument();
            return null;
        }
        int[] limbs = new int[5];
        int i = 0;
        // intValue takes the low 32 bits before each shift; for example, 2^32 + 5 yields {5, 1, 0,
        // 0, 0}, and zero yields all-zero limbs.
        while (bigInteger.signum() != 0) {
            limbs[i] = bigInteger.intValue();
            bigInteger = bigInteger.shiftRight(32);
            i++;
        }
        return limbs;
    }

    public static Object castComponent(Class cls, Object holder) {
        // Holders are unwrapped recursively until a ComponentType is reached. cls.cast throws
        // ClassCastException if the result is not of type cls, and a null holder fails both checks
        // and throws at getClass.
        if (holder instanceof ComponentType) {
            return cls.cast(holder);
        } else if (holder instanceof ComponentHolder) {
            return castComponent(cls, ((ComponentHolder) holder).component());
        } else {
            StringBuilder sb = new StringBuilder("Given component holder ");
            sb.append(holder.getClass());
            sb.append(" does not implement ");
            sb.append(ComponentType.class);
            sb.append(" or ");
            sb.append(ComponentHolder.class);
            throw new IllegalStateException(sb.toString());
        }
    }

    // Unsigned comparison, most significant limb first.
    public static boolean isGreaterOrEqual(int[] x, int[] y) {
        for (int i = 4; i >= 0; i--) {
            // Flipping the sign bit makes signed int comparison order limbs as unsigned. For
            // example, 0xFFFFFFFF becomes 0x7FFFFFFF and 1 becomes 0x80000001, so 0xFFFFFFFF
            // correctly compares greater.
            int xi = x[i] ^ Integer.MIN_VALUE;
            int yi = y[i] ^ Integer.MIN_VALUE;
            if (xi < yi) {
                return false;
            }
            if (xi > yi) {
                return true;
            }
        }
        // Equal values count as greater-or-equal.
        return true;
    }

    public static boolean isOne(int[] x) {
        // The low limb is checked first, since it is the only one that must be nonzero.
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 5; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isZero(int[] x) {
        for (int i = 0; i < 5; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static ObjectProvider wrapSerializable(ObjectProvider objectProvider) {
        // Providers that are already wrapped are returned as they are, so repeated calls never
        // nest wrappers. Other providers are wrapped according to whether they implement
        // Serializable.
        if (!(objectProvider instanceof NonSerializableObjectProvider)) {
            if (objectProvider instanceof SerializableObjectProvider) {
                return objectProvider;
            }
            return objectProvider instanceof Serializable
                    ? new SerializableObjectProvider(objectProvider) : new NonSerializableObjectProvider(objectProvider);
        }
        return objectProvider;
    }

    // zz (ten limbs) = x * y
    public static void multiply(int[] x, int[] y, int[] zz) {
        // zz must be a separate array of at least ten ints; writing partial products into zz while
        // x or y are read from it would corrupt the inputs.
        long y0 = y[0] & 4294967295L;
        long y1 = y[1] & 4294967295L;
        long y2 = y[2] & 4294967295L;
        long y3 = y[3] & 4294967295L;
        long y4 = y[4] & 4294967295L;
        long x0 = x[0] & 4294967295L;
        // The first row x0 * y fills zz[0..5] directly, since zz holds no earlier content to add.
        long c0 = x0 * y0;
        zz[0] = (int) c0;
        // A 32-bit by 32-bit product plus a carry is at most 2^64 - 1. This overflows a signed
        // long but keeps the correct bits, which >>> and the int cast treat as unsigned.
        long c1 = (c0 >>> 32) + (x0 * y1);
        zz[1] = (int) c1;
        long c2 = (c1 >>> 32) + (x0 * y2);
        zz[2] = (int) c2;
        long c3 = (c2 >>> 32) + (x0 * y3);
        zz[3] = (int) c3;
        long c4 = (x0 * y4) + (c3 >>> 32);
        zz[4] = (int) c4;
        zz[5] = (int) (c4 >>> 32);
        // Each later row adds xi * y into zz[i..i+4] and writes its top carry to zz[i+5], which no
        // earlier row has written.
        for (int i = 1; i < 5; i++) {
            long xi = x[i] & 4294967295L;
            // Product, existing limb and carry together are at most (2^32 - 1)^2 + 2(2^32 - 1) =
            // 2^64 - 1, so no bits are lost.
            long t0 = (xi * y0) + (zz[i] & 4294967295L);
            zz[i] = (int) t0;
            long t1 = (xi * y1) + (zz[i + 1] & 4294967295L) + (t0 >>> 32);
            zz[i + 1] = (int) t1;
            long t2 = (xi * y2) + (zz[i + 2] & 4294967295L) + (t1 >>> 32);
            zz[i + 2] = (int) t2;
            long t3 = (xi * y3) + (zz[i + 3] & 4294967295L) + (t2 >>> 32);
            zz[i + 3] = (int) t3;
            long t4 = (xi * y4) + (zz[i + 4] & 4294967295L) + (t3 >>> 32);
            zz[i + 4] = (int) t4;
            zz[i + 5] = (int) (t4 >>> 32);
        }
    }

    // zz (ten limbs) += x * y, returns the final carry.
    public static int multiplyAddCarry(int[] x, int[] y, int[] zz) {
        long y0 = y[0] & 4294967295L;
        long y1 = y[1] & 4294967295L;
        long y2 = y[2] & 4294967295L;
        long y3 = y[3] & 4294967295L;
        long y4 = y[4] & 4294967295L;
        long carry = 0L;
        // Unlike multiply, every row here adds onto existing zz content, including zz[i+5]. The
        // carry from that top position is moved into the next row.
        for (int i = 0; i < 5; i++) {
            long xi = x[i] & 4294967295L;
            long t0 = (xi * y0) + (zz[i] & 4294967295L);
            zz[i] = (int) t0;
            long t1 = (xi * y1) + (zz[i + 1] & 4294967295L) + (t0 >>> 32);
            zz[i + 1] = (int) t1;
            long t2 = (xi * y2) + (zz[i + 2] & 4294967295L) + (t1 >>> 32);
            zz[i + 2] = (int) t2;
            long t3 = (xi * y3) + (zz[i + 3] & 4294967295L) + (t2 >>> 32);
            zz[i + 3] = (int) t3;
            long t4 = (xi * y4) + (zz[i + 4] & 4294967295L) + (t3 >>> 32);
            zz[i + 4] = (int) t4;
            // carry + zz[i+5] + (t4 >>> 32) is below 2^33, so carry stays 0 or 1; the returned
            // value is the carry out of zz[9].
            long t5 = carry + (zz[i + 5] & 4294967295L) + (t4 >>> 32);
            zz[i + 5] = (int) t5;
            carry = t5 >>> 32;
        }
        return (int) carry;
    }

    // zz (ten limbs) = x * x
    public static void square(int[] x, int[] zz) {
        long x0 = x[0] & 4294967295L;
        // The loop stores each diagonal square xi^2 for i = 4 down to 1 halved into zz[2i] and
        // zz[2i+1]. The dropped low bit moves through c into the top bit of the word below.
        int j = 10;
        int c = 0;
        int i = 4;
        while (true) {
            int next = i - 1;
            long xi = x[i] & 4294967295L;
            long p = xi * xi;
            // For xi = 3, p = 9: zz[2i] gets 4, and the low bit of 9 becomes bit 31 of zz[2i-1].
            // The final left shift turns 4 back into 9.
            zz[j - 1] = c << 31 | (int) (p >>> 33);
            j -= 2;
            zz[j] = (int) (p >>> 1);
            c = (int) p;
            if (next <= 0) {
                // After the loop, x0^2 is handled directly. The x0 cross products, and through
                // MessageFormatter.multiplyAdd the products of higher limb pairs, are added onto
                // the halved squares.
                long p0 = x0 * x0;
                zz[0] = (int) p0;
                long x1 = x[1] & 4294967295L;
                long zz2 = zz[2] & 4294967295L;
                long t1 = x1 * x0 + (c << 31 & 4294967295L | p0 >>> 33);
                int w1 = (int) t1;
                // Each finished word is shifted left one bit and takes the top bit of the previous
                // word. This doubles the cross terms and restores the halved squares.
                zz[1] = w1 << 1 | (int) (p0 >>> 32) & 1;
                long x2 = x[2] & 4294967295L;
                long zz3 = zz[3] & 4294967295L;
                long zz4 = zz[4] & 4294967295L;
                long t2 = x2 * x0 + (zz2 + (t1 >>> 32));
                int w2 = (int) t2;
                zz[2] = w2 << 1 | w1 >>> 31;
                long t3 = MessageFormatter.multiplyAdd(x2, x1, t2 >>> 32, zz3);
                long t4 = zz4 + (t3 >>> 32);
                long x3 = x[3] & 4294967295L;
                long zz5 = (zz[5] & 4294967295L) + (t4 >>> 32);
                long zz6 = (zz[6] & 4294967295L) + (zz5 >>> 32);
                long t5 = x3 * x0 + (t3 & 4294967295L);
                int w3 = (int) t5;
                zz[3] = w3 << 1 | w2 >>> 31;
                long d1 = MessageFormatter.multiplyAdd(x3, x1, t5 >>> 32, t4 & 4294967295L);
                long d2 = MessageFormatter.multiplyAdd(x3, x2, d1 >>> 32, zz5 & 4294967295L);
                long t6 = zz6 + (d2 >>> 32);
                long x4 = x[4] & 4294967295L;
                long zz7 = (zz[7] & 4294967295L) + (t6 >>> 32);
                long zz8 = (zz[8] & 4294967295L) + (zz7 >>> 32);
                long t7 = x4 * x0 + (d1 & 4294967295L);
                int w4 = (int) t7;
                zz[4] = w4 << 1 | w3 >>> 31;
                long d3 = MessageFormatter.multiplyAdd(x4, x1, t7 >>> 32, d2 & 4294967295L);
                long d4 = MessageFormatter.multiplyAdd(x4, x2, d3 >>> 32, t6 & 4294967295L);
                long d5 = MessageFormatter.multiplyAdd(x4, x3, d4 >>> 32, zz7 & 4294967295L);
                long t8 = zz8 + (d5 >>> 32);
                int w5 = (int) d3;
                zz[5] = w5 << 1 | w4 >>> 31;
                int w6 = (int) d4;
                zz[6] = w6 << 1 | w5 >>> 31;
                int w7 = (int) d5;
                zz[7] = w7 << 1 | w6 >>> 31;
                int w8 = (int) t8;
                zz[8] = w8 << 1 | w7 >>> 31;
                // Parses as ((zz[9] + carry) << 1) | (w8 >>> 31), which folds the last carry into
                // the top word before doubling it.
                zz[9] = zz[9] + (int) (t8 >>> 32) << 1 | w8 >>> 31;
                return;
            }
            i = next;
        }
    }

    // z = x - y, returns the borrow (0 or -1).
    public static int subtract(int[] x, int[] y, int[] z) {
        // The signed >> spreads a borrow as -1: each difference lies in [-2^32, 2^32 - 1], so diff
        // >> 32 is 0 or -1. For example, 0 - 1 stores 0xFFFFFFFF and borrows -1.
        long diff0 = (x[0] & 4294967295L) - (y[0] & 4294967295L);
        z[0] = (int) diff0;
        long diff1 = (x[1] & 4294967295L) - (y[1] & 4294967295L) + (diff0 >> 32);
        z[1] = (int) diff1;
        long diff2 = (x[2] & 4294967295L) - (y[2] & 4294967295L) + (diff1 >> 32);
        z[2] = (int) diff2;
        long diff3 = (x[3] & 4294967295L) - (y[3] & 4294967295L) + (diff2 >> 32);
        z[3] = (int) diff3;
        long diff4 = (x[4] & 4294967295L) - (y[4] & 4294967295L) + (diff3 >> 32);
        z[4] = (int) diff4;
        // Returns -1 exactly when x < y as unsigned 160-bit values; z then holds x - y + 2^160.
        return (int) (diff4 >> 32);
    }

    // z = z - x
    public static void subtractFrom(int[] x, int[] z) {
        // Works in place on z, reading each limb before overwriting it. The final borrow is
        // dropped, so z wraps modulo 2^160 when x > z.
        long diff0 = (z[0] & 4294967295L) - (x[0] & 4294967295L);
        z[0] = (int) diff0;
        long diff1 = (z[1] & 4294967295L) - (x[1] & 4294967295L) + (diff0 >> 32);
        z[1] = (int) diff1;
        long diff2 = (z[2] & 4294967295L) - (x[2] & 4294967295L) + (diff1 >> 32);
        z[2] = (int) diff2;
        long diff3 = (z[3] & 4294967295L) - (x[3] & 4294967295L) + (diff2 >> 32);
        z[3] = (int) diff3;
        z[4] = (int) ((z[4] & 4294967295L) - (x[4] & 4294967295L) + (diff3 >> 32));
    }

    public static BigInteger toBigInteger(int[] x) {
        // BigInteger reads the array as big-endian, so limb i goes at byte offset (4 - i) * 4:
        // limb 4 at 0 and limb 0 at 16.
        byte[] bytes = new byte[20];
        for (int i = 0; i < 5; i++) {
            int limb = x[i];
            // Zero limbs are skipped because the new array already holds zeros there.
            if (limb != 0) {
                ByteEncoding.writeInt(bytes, limb, (4 - i) << 2);
            }
        }
        // Signum 1 makes the result non-negative even when the top byte has its high bit set.
        return new BigInteger(1, bytes);
    }
}
