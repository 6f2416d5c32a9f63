/*
 * Mixes modular arithmetic on 256-bit numbers, held as eight 32-bit words with the least
 * significant word first, with unrelated Compose and SQLite helpers. add, subtract, multiply and
 * square write their results into z. multiply and square build a 16-word product that reduce folds
 * back to eight words, and reduceCarry then folds in what remains. rememberValue remembers a
 * ValueHolder5 and passes it to applyValue, which keys a DisposableEffect on it.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class FieldMath2 implements FieldOps {

    /**
     * The modulus as eight words, least significant first; add and reduceCarry compare results
     * against it with BigIntegers.gte.
     */
    public static final int[] MODULUS =
            new int[] { 0xFFFFFFFF, 0xFFFFFFFF, 0x00000000, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFE };
    public static final int[] MODULUS_TERMS =
            new int[] { 0x00000001, 0x00000000, 0xFFFFFFFE, 0x00000001, 0x00000001, 0xFFFFFFFE, 0x00000000, 0x00000002, 0xFFFFFFFE, 0xFFFFFFFD, 0x00000003, 0xFFFFFFFE, 0xFFFFFFFF, 0xFFFFFFFF, 0x00000000, 0xFFFFFFFE };

    /**
     * Adds x and y into z. If the sum carries out of 256 bits or is not below MODULUS, it gets one
     * addModulusTerms correction.
     */
    public static void add(int[] x, int[] y, int[] z) {
        int carry = BigIntegers.add(x, y, z);
        // This is a cheap filter before the full compare. z[7] >>> 1 >= 0x7FFFFFFF holds only for
        // a z[7] of 0xFFFFFFFE or 0xFFFFFFFF, matching MODULUS's top word, so smaller values skip
        // BigIntegers.gte.
        if ((carry != 0) || ((z[7] >>> 1) >= 0x7FFFFFFF && BigIntegers.gte(z, MODULUS))) {
            addModulusTerms(z);
        }
    }

    /**
     * Adds a fixed pattern in place: +1 at word 0, -1 at word 2, +1 at word 3 and +1 at word 7,
     * with carries between words. The carry out of word 7 is dropped, so the result wraps modulo
     * 2^256.
     */
    public static void addModulusTerms(int[] z) {
        long carry = (z[0] & 0xFFFFFFFFL) + 1;
        z[0] = (int)carry;
        carry >>= 32;
        if (carry != 0) {
            carry += (z[1] & 0xFFFFFFFFL);
            z[1] = (int)carry;
            carry >>= 32;
        }
        // The -1 can make carry negative, and the signed shift keeps it at -1 so the borrow
        // reaches word 3.
        carry += (z[2] & 0xFFFFFFFFL) - 1;
        z[2] = (int)carry;
        carry >>= 32;
        carry += (z[3] & 0xFFFFFFFFL) + 1;
        z[3] = (int)carry;
        carry >>= 32;
        // Words 1 and 4 to 6 get no term of their own and only pass carries along, so they are
        // skipped when no carry arrives.
        if (carry != 0) {
            carry += (z[4] & 0xFFFFFFFFL);
            z[4] = (int)carry;
            carry >>= 32;
            carry += (z[5] & 0xFFFFFFFFL);
            z[5] = (int)carry;
            carry >>= 32;
            carry += (z[6] & 0xFFFFFFFFL);
            z[6] = (int)carry;
            carry >>= 32;
        }
        carry += (z[7] & 0xFFFFFFFFL) + 1;
        z[7] = (int)carry;
    }

    /**
     * This is a Compose restartable function. Each argument has a slot in changed every three bits
     * from bit 1 (masks 6, 0x30, 0x180, 0xc00), where 4, 32 or 2048 mark an argument as different
     * and 2, 16 or 1024 mark it as the same.
     */
    public static final void rememberValue(Boolean property, Object value, DataSource2 owner, Function1 watcherListener, Composer composer, int changed) {
        composer.startRestartGroup(696924721);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(property) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(value) ? 32 : 16;
        }
        // The owner slot is always set to 128, whatever was passed in.
        if ((changed & 0x180) == 0) {
            dirty |= 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(watcherListener) ? 2048 : 1024;
        }
        // The third argument is false only when every slot holds its 'same' code and bit 0 is
        // clear, that is when (dirty & 0x493) == 0x492.
        if (ComposerHelper.shouldExecute(composer, 1 & dirty, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            // Unless bit 0 of changed is set and defaults are still valid, owner is replaced by
            // DataSourceLocal.CURRENT from the composition, and the passed owner is ignored.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                owner = (DataSource2) composer.consume(DataSourceLocal.CURRENT);
            } else {
                composer.skipToGroupEnd();
            }
            // -897 is ~0x380, which clears bits 7 to 9 so the owner slot records no change state.
            dirty &= -897;
            composer.endDefaults();
            boolean invalid = composer.changed(property) | composer.changed(value) | composer.changed(owner);
            Object holder = composer.rememberedValue();
            // The holder is rebuilt from owner.currentValue() on first composition and whenever
            // property, value or owner changed; otherwise the remembered holder is reused.
            if (invalid || holder == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                holder = new ValueHolder5(owner.currentValue());
                composer.updateRememberedValue(holder);
            }
            // Moves watcherListener's slot down into applyValue's third slot: a 'different' 2048
            // becomes 256 and a 'same' 1024 becomes 128. The data source and holder slots are
            // passed as 0.
            applyValue(owner, (ValueHolder5) holder, watcherListener, composer, dirty >> 3 & 896);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RecomposeLambda((byte) 1, changed, property, value, owner, watcherListener));
        }
    }

    /**
     * Keys a DisposableEffect on the data source and holder. The remembered effect lambda is
     * rebuilt when the holder or data source changes, or when (dirty & 896) == 256 marks
     * watcherListener as different.
     */
    public static final void applyValue(DataSource2 dataSource, ValueHolder5 value, Function1 watcherListener, Composer composer, int changed) {
        composer.startRestartGroup(228371534);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(dataSource) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(watcherListener) ? 256 : 128;
        }
        if (ComposerHelper.shouldExecute(composer, 1 & dirty, (dirty & 147) != 146)) {
            boolean invalid = composer.changedInstance(value) | ((dirty & 896) == 256) | composer.changedInstance(dataSource);
            Object effect = composer.rememberedValue();
            if (invalid || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                effect = new MultiLambda(dataSource, value, watcherListener, (byte) 23);
                composer.updateRememberedValue(effect);
            }
            androidx.compose.runtime.EffectsKt.DisposableEffect(dataSource, value, (Function1) effect, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RestartLambda(dataSource, value, watcherListener, changed, (byte) 10));
        }
    }

    /**
     * Links each measurable to the constraint widget found under its key's string form, and also
     * to that widget's container if it has one. Measurables with no matching widget stay unlinked.
     */
    public static final void bindWidgets(WidgetFinder finder, List widgets) {
        int i = 0;
        int widgetsSize = widgets.size();
        while (i < widgetsSize) {
            Measurable widget = (Measurable) widgets.get(i);
            Object result = CanvasHelper.getResultValue(widget);
            // When there is no result value, a ComposeEnumHelper supplies the key, so every such
            // measurable looks up the same string.
            if (result == null) {
                widget.getParentData();
                result = new ComposeEnumHelper((byte) 19);
            }
            ConstraintBuilder constraintWidget = finder.findWidget(result.toString());
            if (constraintWidget != null) {
                constraintWidget.companionWidget = widget;
                ConstraintContainer constraintWidgetContainer = constraintWidget.container;
                if (constraintWidgetContainer != null) {
                    constraintWidgetContainer.companionWidget = widget;
                }
            }
            widget.getParentData();
            i++;
        }
    }

    /**
     * Returns the first column named exactly name, else the first column named with name in
     * backticks, else -1. For example, name id matches a column `id` when no plain id column
     * exists.
     */
    public static final int findColumnIndex(SQLiteStatement statement, String name) {
        int count = statement.getColumnCount();
        int index = -1;
        for (int column = 0; column < count; column++) {
            if (name.equals(statement.getColumnName(column))) {
                index = column;
                break;
            }
        }
        if (index >= 0) {
            return index;
        }
        String escaped = "`" + name + "`";
        int escapedCount = statement.getColumnCount();
        int escapedIndex = -1;
        for (int column = 0; column < escapedCount; column++) {
            if (escaped.equals(statement.getColumnName(column))) {
                escapedIndex = column;
                break;
            }
        }
        if (escapedIndex >= 0) {
            return escapedIndex;
        }
        return -1;
    }

    /**
     * The product goes into a separate 16-word buffer, so x and y are fully read before reduce
     * writes z.
     */
    public static void multiply(int[] x, int[] y, int[] z) {
        int[] tt = new int[16];
        BigIntegers.mul(x, y, tt);
        reduce(tt, z);
    }

    // Reduces a 512-bit product in xx to 256 bits in z.
    public static void reduce(int[] xx, int[] z) {
        long x08 = xx[8] & 0xFFFFFFFFL;
        long x09 = xx[9] & 0xFFFFFFFFL;
        long x10 = xx[10] & 0xFFFFFFFFL;
        long x11 = xx[11] & 0xFFFFFFFFL;
        long x12 = xx[12] & 0xFFFFFFFFL;
        long x13 = xx[13] & 0xFFFFFFFFL;
        long x14 = xx[14] & 0xFFFFFFFFL;
        long x15 = xx[15] & 0xFFFFFFFFL;
        long t0 = x10 + x11;
        long t1 = x13 + x14;
        long t2 = t1 + (x15 << 1);
        long cc = x08 + x09 + t1;
        long tt = t0 + (x12 + x15) + cc;
        long acc = (xx[0] & 0xFFFFFFFFL) + tt + x13 + x14 + x15;
        z[0] = (int) acc;
        // acc is signed because subtracted terms can push it below zero, and the arithmetic shift
        // carries that borrow into the next word.
        acc >>= 32;
        acc += ((xx[1] & 0xFFFFFFFFL) + tt) - x08 + x14 + x15;
        z[1] = (int) acc;
        acc >>= 32;
        acc += (xx[2] & 0xFFFFFFFFL) - cc;
        z[2] = (int) acc;
        acc >>= 32;
        acc += ((xx[3] & 0xFFFFFFFFL) + tt) - x09 - x10 + x13;
        z[3] = (int) acc;
        acc >>= 32;
        acc += ((xx[4] & 0xFFFFFFFFL) + tt) - t0 - x08 + x14;
        z[4] = (int) acc;
        acc >>= 32;
        acc += (xx[5] & 0xFFFFFFFFL) + t2 + x10;
        z[5] = (int) acc;
        acc >>= 32;
        acc += (xx[6] & 0xFFFFFFFFL) + x11 + x14 + x15;
        z[6] = (int) acc;
        acc >>= 32;
        acc += ((xx[7] & 0xFFFFFFFFL) + tt) + t2 + x12;
        z[7] = (int) acc;
        acc >>= 32;
        // Passes whatever lies above bit 256 after folding, possibly zero, on to reduceCarry.
        reduceCarry(z, (int) acc);
    }

    /**
     * Adds c times the addModulusTerms pattern (+c at words 0, 3 and 7, -c at word 2), skipping
     * the carry-only words when no carry arrives. It then applies one more addModulusTerms if the
     * result still carries or is not below MODULUS.
     */
    public static void reduceCarry(int[] z, int c) {
        long cc = 0;
        if (c != 0) {
            long xc = c & 0xFFFFFFFFL;
            cc = xc;
            cc += (z[0] & 0xFFFFFFFFL);
            z[0] = (int)cc;
            cc >>= 0x20;
            if (cc != 0) {
                cc += (z[1] & 0xFFFFFFFFL);
                z[1] = (int)cc;
                cc >>= 0x20;
            }
            cc += (z[2] & 0xFFFFFFFFL) - xc;
            z[2] = (int)cc;
            cc >>= 0x20;
            cc += (z[3] & 0xFFFFFFFFL) + xc;
            z[3] = (int)cc;
            cc >>= 0x20;
            if (cc != 0) {
                cc += (z[4] & 0xFFFFFFFFL);
                z[4] = (int)cc;
                cc >>= 0x20;
                cc += (z[5] & 0xFFFFFFFFL);
                z[5] = (int)cc;
                cc >>= 0x20;
                cc += (z[6] & 0xFFFFFFFFL);
                z[6] = (int)cc;
                cc >>= 0x20;
            }
            cc += (z[7] & 0xFFFFFFFFL) + xc;
            z[7] = (int)cc;
            cc >>= 0x20;
        }
        if (cc != 0 || (z[7] >>> 1) >= 0x7FFFFFFF && BigIntegers.gte(z, MODULUS)) {
            addModulusTerms(z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] tt = new int[16];
        BigIntegers.square(x, tt);
        reduce(tt, z);
    }

    /**
     * Squares k times in total and reuses one buffer. For example, k of 3 squares three times,
     * while k of 0 or 1 still squares once because k is tested only after the first squaring.
     */
    public static void squareRepeatedly(int k, int[] x, int[] z) {
        int[] tt = new int[16];
        BigIntegers.square(x, tt);
        reduce(tt, z);
        while (--k > 0) {
            BigIntegers.square(z, tt);
            reduce(tt, z);
        }
    }

    /**
     * On a borrow, applies the opposite of the addModulusTerms pattern (-1 at words 0, 3 and 7, +1
     * at word 2) and drops the final carry out of word 7.
     */
    public static void subtract(int[] x, int[] y, int[] z) {
        int carry = BigIntegers.sub(x, y, z);
        if (carry != 0) {
            long t = (z[0] & 0xFFFFFFFFL) - 1;
            z[0] = (int)t;
            t >>= 0x20;
            if (t != 0) {
                t += (z[1] & 0xFFFFFFFFL);
                z[1] = (int)t;
                t >>= 0x20;
            }
            t += (z[2] & 0xFFFFFFFFL) + 1;
            z[2] = (int)t;
            t >>= 0x20;
            t += (z[3] & 0xFFFFFFFFL) - 1;
            z[3] = (int)t;
            t >>= 0x20;
            if (t != 0) {
                t += (z[4] & 0xFFFFFFFFL);
                z[4] = (int)t;
                t >>= 0x20;
                t += (z[5] & 0xFFFFFFFFL);
                z[5] = (int)t;
                t >>= 0x20;
                t += (z[6] & 0xFFFFFFFFL);
                z[6] = (int)t;
                t >>= 0x20;
            }
            t += (z[7] & 0xFFFFFFFFL) - 1;
            z[7] = (int)t;
        }
    }
}
