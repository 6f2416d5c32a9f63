/*
 * Three groups share this class. renderAlertFrequency emits Compose UI: a padded column holding a
 * header row with title text and a clickable close icon, then a list whose selection callback
 * carries the current AlertFrequency, then a spacer. Its lambdas are remembered and rebuilt only
 * when the parameters they capture change. Static helpers do unsigned arithmetic on four-word int
 * arrays, word 0 least significant. insert prepares, binds and steps one statement per entity,
 * with subclasses supplying the SQL and the binding.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.wallet.alert.vo.AlertFrequency;

public abstract class AlertFrequencyUtil {
    /**
     * The caller's changed bitmask comes last. Restart group 2101944776 is opened here and closed
     * by endRestartGroup, which both branches below reach.
     */
    public static final void renderAlertFrequency(
            AlertFrequency alertFrequency,
            Function1 onFrequencySelected,
            Function0 onClose, Composer composer,
            int changed
    ) {
        alertFrequency.getClass();
        onFrequencySelected.getClass();
        onClose.getClass();
        composer.startRestartGroup(2101944776);
        // Each parameter gets a two-bit state, and the higher bit means changed. alertFrequency
        // uses 2/4 and is compared by ordinal. onFrequencySelected uses 16/32 and onClose uses
        // 128/256, both compared by identity through changedInstance. Example: nothing changed and
        // changed is 0 gives 2|16|128 = 146.
        int dirty = changed | (composer.changed(alertFrequency.ordinal()) ? 4 : 2)
                | (composer.changedInstance(onFrequencySelected) ? 32 : 16)
                | (composer.changedInstance(onClose) ? 256 : 128);
        // 0x93 keeps bit 1 and the three unchanged bits. The result equals 146 only when every
        // parameter reported unchanged and bit 1 is clear, so any change makes the second argument
        // true. Otherwise skipToGroupEnd keeps the previous output.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x93) != 146)) {
            Modifier modifier = Modifier.Companion;
            Modifier clipped = BackgroundModifiers.clip(LayoutModifiers.fillMaxWidth(modifier, 1.0F),
                    ClipShapes.roundedCorners(12.0F, 12.0F, 0.0F, 0.0F, 12));
            ProvidableCompositionLocal theme = ThemeDefaults.defaultTheme;
            Modifier columnModifier = PaddingModifiers.padding(
                    BackgroundModifiers.background(clipped, ((ColorScheme2) composer.consume(theme)).backgroundColor,
                            ShapeDefaults.DEFAULT),
                    16.0F, 10.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.COLUMN_ARRANGEMENT,
                    ComposeEnumHelper.COLUMN_ALIGNMENT, composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            // Opens the column node. On first composition (getInserting true) a new ComposeUiNode
            // is created; otherwise the existing one is reused. The setters that follow push
            // measure policy, locals, key hash and modifier in that order.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetterFunction setMeasurePolicy = NodeSetter.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetterFunction setLocalMap = NodeSetter.SET_LOCAL_MAP;
            ComposerHelper.set(composer, columnLocals, setLocalMap);
            Integer keyHash = columnKeyHash;
            NodeSetterFunction setKeyHash = NodeSetter.SET_KEY_HASH;
            ComposerHelper.set(composer, keyHash, setKeyHash);
            ComposerHelper.syncKeyHash(composer);
            NodeSetterFunction setModifier = NodeSetter.SET_MODIFIER;
            ComposerHelper.set(composer, columnMaterialized, setModifier);
            // The header row is a child of the column node opened above and reuses the same node
            // constructor and setters.
            Modifier rowModifier = PaddingModifiers.padding(LayoutModifiers.fillMaxWidth(modifier, 1.0F), 4.0F, 12.0F);
            Alignment rowAlignment = ComposeEnumHelper.ROW_ALIGNMENT;
            MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.ROW_ARRANGEMENT, rowAlignment,
                    composer, 54);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, rowPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, rowLocals, setLocalMap);
            KeyHashHelper.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, rowMaterialized, setModifier);
            // The title is a string resource shown in the theme text colour at 18 sp with the
            // FontStyles.TITLE weight.
            String title = StringResources.stringResource(2132017203, composer);
            androidx.compose.ui.text.font.FontWeight fontStyles = FontStyles.TITLE;
            long textColor = ((ColorScheme2) composer.consume(theme)).textColor;
            long fontSize = SpUnits.sp(18);
            TextStyle textStyle = TextStyleSpecs.of(textColor, fontSize, fontStyles, 0L, 0L, null, 0, 0L, null,
                    16777208);
            TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer,
                    0, 0, 65534);
            Painter closeIcon = PainterResources.painterResource(2131231716, 0, composer);
            Modifier iconModifier = BackgroundModifiers.clip(PaddingModifiers.paddingWithDefaults(modifier, 8.0F, 0.0F, 2),
                    ClipShapes.CIRCLE);
            // 0x380 isolates the onClose slot, and 256 there means it changed. The close lambda is
            // rebuilt in that case, or when the slot still holds the EMPTY sentinel on first
            // composition. Otherwise the remembered instance is reused.
            int closeChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object onIconClick = composer.rememberedValue();
            EmptyMarker empty = ComposeSentinels.EMPTY;
            if (closeChanged != 0 || onIconClick == empty) {
                onIconClick = new CallbackLambda(onClose, (byte) 8);
                composer.updateRememberedValue(onIconClick);
            }
            ImageComposables.image(closeIcon, null,
                    ClickableModifiers.clickable(iconModifier, false, null, null, (Function0) onIconClick, 15), null, null,
                    0.0F, null, composer, 56, 120);
            // Closes the row node. The list and spacer below are emitted as further children of
            // the column.
            composer.endNode();
            // The selection lambda captures alertFrequency and onFrequencySelected, so it is
            // rebuilt when either reports changed: 4 in the 0xe bits or 32 in the 0x70 bits. The
            // two rememberedValue reads must keep their order, because the composer hands back
            // remembered slots by position.
            int selectionChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object onSelect = composer.rememberedValue();
            if (selectionChanged != 0 || onSelect == empty) {
                onSelect = new SelectionLambda(alertFrequency, onFrequencySelected, (byte) 5);
                composer.updateRememberedValue(onSelect);
            }
            AccountHelpers.list(null, null, null, null, null, null, false, null, (Function1) onSelect, composer, 0, 511);
            SpacerHelpers.spacerThenEnd(modifier, 20.0F, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        // The RestartLambda captures the same arguments plus the caller's original changed flags,
        // not dirty, for a later recomposition of this call alone.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(alertFrequency, onFrequencySelected, onClose, changed, (byte) 4));
        }
    }

    // Adds x and y into z over four 32-bit words; returns the carry out.
    public static int addBothTo(int[] x, int[] y, int[] z) {
        // Each word is widened unsigned with 0xffffffffL, so three 32-bit values plus a carry fit
        // in a long, and the high half becomes the next word's carry. Because z is also an addend,
        // the carry out ranges from 0 to 2. Example: every word 0xffffffff in x, y and z returns
        // 2.
        long sum0 = (x[0] & 0xffffffffL) + (y[0] & 0xffffffffL) + (z[0] & 0xffffffffL);
        z[0] = (int) sum0;
        long sum1 = (x[1] & 0xffffffffL) + (y[1] & 0xffffffffL) + (z[1] & 0xffffffffL) + (sum0 >>> 32);
        z[1] = (int) sum1;
        long sum2 = (x[2] & 0xffffffffL) + (y[2] & 0xffffffffL) + (z[2] & 0xffffffffL) + (sum1 >>> 32);
        z[2] = (int) sum2;
        long sum3 = (x[3] & 0xffffffffL) + (y[3] & 0xffffffffL) + (z[3] & 0xffffffffL) + (sum2 >>> 32);
        z[3] = (int) sum3;
        return (int) (sum3 >>> 32);
    }

    // Unsigned comparison of two four-word numbers: true when x >= y.
    public static boolean gte(int[] x, int[] y) {
        // Scans from the most significant word down. The first differing word decides, and equal
        // numbers fall through to true.
        for (int i = 3; i >= 0; i--) {
            // Flipping the sign bit maps unsigned order onto signed int order. 0xffffffff becomes
            // 0x7fffffff, the largest, and 0 becomes 0x80000000, the smallest, so plain < and >
            // compare unsigned values.
            int xi = x[i] ^ 0x80000000;
            int yi = y[i] ^ 0x80000000;
            if (xi < yi) {
                return false;
            }
            if (xi > yi) {
                break;
            }
        }
        return true;
    }

    /**
     * True only for the value 1: word 0 equals 1 and words 1 to 3 are all zero.
     */
    public static boolean isOne(int[] x) {
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 4; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isZero(int[] x) {
        for (int i = 0; i < 4; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    // Multiplies two four-word numbers into the eight-word result zz.
    public static void mul(int[] x, int[] y, int[] zz) {
        long y0 = y[0] & 0xffffffffL;
        int i = 1;
        long y1 = y[1] & 0xffffffffL;
        long y2 = y[2] & 0xffffffffL;
        long y3 = y[3] & 0xffffffffL;
        long x0 = x[0] & 0xffffffffL;
        // The first pass multiplies x[0] by each word of y, writing zz[0..3] and its final carry
        // to zz[4]. zz[5..7] are each written before they are read, so zz need not be cleared.
        long t0 = x0 * y0;
        zz[0] = (int) t0;
        long t1 = x0 * y1 + (t0 >>> 32);
        zz[1] = (int) t1;
        long t2 = x0 * y2 + (t1 >>> 32);
        zz[2] = (int) t2;
        long t3 = x0 * y3 + (t2 >>> 32);
        zz[3] = (int) t3;
        zz[4] = (int) (t3 >>> 32);
        int next;
        // Each later row i adds x[i]*y into zz starting at word i and carries upward. i is bumped
        // by 4 only to address the row's carry word zz[i+4], and next restores i+1 for the loop.
        for (; i < 4; i = next) {
            long xi = x[i] & 0xffffffffL;
            long u0 = xi * y0 + (zz[i] & 0xffffffffL);
            zz[i] = (int) u0;
            next = i + 1;
            long u1 = xi * y1 + (zz[next] & 0xffffffffL) + (u0 >>> 32);
            zz[next] = (int) u1;
            int second = i + 2;
            long u2 = xi * y2 + (zz[second] & 0xffffffffL) + (u1 >>> 32);
            zz[second] = (int) u2;
            int third = i + 3;
            long u3 = xi * y3 + (zz[third] & 0xffffffffL) + (u2 >>> 32);
            zz[third] = (int) u3;
            i += 4;
            zz[i] = (int) (u3 >>> 32);
        }
    }

    // Squares a four-word number into the eight-word result zz.
    public static void square(int[] x, int[] zz) {
        long x0 = x[0] & 0xffffffffL;
        int j = 8;
        int carry = 0;
        int i = 3;
        while (true) {
            int prev = i - 1;
            long xi = x[i] & 0xffffffffL;
            long p = xi * xi;
            // The squares of x[3], x[2] and x[1] are stored halved. Word 2i gets bits 1 to 32 of
            // the square. Word 2i+1 gets bits 33 to 63, topped by the low bit dropped from the
            // square above it.
            zz[j - 1] = carry << 31 | (int) (p >>> 33);
            j -= 2;
            zz[j] = (int) (p >>> 1);
            carry = (int) p;
            // After x[1], the square of x[0] and the cross products x[i]*x[j] with i<j are added
            // once. Then every word is shifted left one bit, taking the top bit of the word below.
            // This doubles the cross products and restores the halved squares, giving x*x in eight
            // words.
            if (prev <= 0) {
                long p0 = x0 * x0;
                zz[0] = (int) p0;
                long x1 = x[1] & 0xffffffffL;
                long zz2 = zz[2] & 0xffffffffL;
                long t1 = x1 * x0 + (carry << 31 & 0xffffffffL | p0 >>> 33);
                int w1 = (int) t1;
                zz[1] = w1 << 1 | (int) (p0 >>> 32) & 1;
                long x2 = x[2] & 0xffffffffL;
                long zz3 = zz[3] & 0xffffffffL;
                long zz4 = zz[4] & 0xffffffffL;
                long t2 = x2 * x0 + (zz2 + (t1 >>> 32));
                int w2 = (int) t2;
                zz[2] = w2 << 1 | w1 >>> 31;
                long t3 = LongMath.multiplyAdd(x2, x1, t2 >>> 32, zz3);
                long t4 = zz4 + (t3 >>> 32);
                long x3 = x[3] & 0xffffffffL;
                long t5 = (zz[5] & 0xffffffffL) + (t4 >>> 32);
                long t6 = (zz[6] & 0xffffffffL) + (t5 >>> 32);
                long t7 = x3 * x0 + (t3 & 0xffffffffL);
                int w3 = (int) t7;
                zz[3] = w3 << 1 | w2 >>> 31;
                long t8 = LongMath.multiplyAdd(x3, x1, t7 >>> 32, t4 & 0xffffffffL);
                long t9 = LongMath.multiplyAdd(x3, x2, t8 >>> 32, t5 & 0xffffffffL);
                long t10 = t6 + (t9 >>> 32);
                int w4 = (int) t8;
                zz[4] = w4 << 1 | w3 >>> 31;
                int w5 = (int) (t9 & 0xffffffffL);
                zz[5] = w5 << 1 | w4 >>> 31;
                int w6 = (int) t10;
                zz[6] = w6 << 1 | w5 >>> 31;
                zz[7] = zz[7] + (int) (t10 >>> 32) << 1 | w6 >>> 31;
                return;
            }
            i = prev;
        }
    }

    // Computes z = x - y over four words; returns the borrow (0 or -1).
    public static int sub(int[] x, int[] y, int[] z) {
        // The borrow propagates by signed shift: a negative difference has its high bits set, so
        // >> 32 yields -1, which is added to the next word. Example: x = 0 and y = 1 give all
        // words 0xffffffff and return -1.
        long diff0 = (x[0] & 0xffffffffL) - (y[0] & 0xffffffffL);
        z[0] = (int) diff0;
        long diff1 = (x[1] & 0xffffffffL) - (y[1] & 0xffffffffL) + (diff0 >> 32);
        z[1] = (int) diff1;
        long diff2 = (x[2] & 0xffffffffL) - (y[2] & 0xffffffffL) + (diff1 >> 32);
        z[2] = (int) diff2;
        long diff3 = (x[3] & 0xffffffffL) - (y[3] & 0xffffffffL) + (diff2 >> 32);
        z[3] = (int) diff3;
        return (int) (diff3 >> 32);
    }

    /**
     * Inserts one entity per call. A null entity returns before any statement is prepared.
     * createQuery supplies the statement text, and bind fills its parameters before step runs it.
     */
    public final void insert(DbConnection connection, Object entity) {
        connection.getClass();
        if (entity == null) {
            return;
        }
        DbStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } catch (Throwable e) {
            // On failure the statement is passed to Closeables.closeFinally with the caught
            // throwable, then that throwable propagates. The success path below passes null
            // instead, so closeFinally runs once either way.
            try {
                throw e;
            } finally {
                Closeables.closeFinally(statement, e);
            }
        }
        Closeables.closeFinally(statement, null);
    }

    /**
     * Subclass hook that fills the statement's parameters from entity; insert never calls it with
     * null.
     */
    public abstract void bind(DbStatement statement, Object entity);

    /**
     * Subclass hook returning the statement text that insert prepares. It is requested again on
     * every insert call.
     */
    public abstract String createQuery();
}
