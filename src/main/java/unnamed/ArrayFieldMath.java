/*
 * Groups three unrelated pieces. Static helpers do modular arithmetic on five-word int arrays with
 * the least significant word first: multiply and square fill a ten-word scratch buffer that reduce
 * folds back to five words, and subtract corrects a nonzero result of xhp.n. DrawGradientBar is a
 * Compose function that turns a list of floats into shades plus the indices of the minimum and
 * maximum and hands them to GradientBarContent inside the app theme. rememberUiState restores a
 * saved UiState and attaches the current ValueStore, and subclasses supply copy operations.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ArrayFieldMath {

    public static final int[] OVERFLOW_MASK = new int[]{Integer.MAX_VALUE, -1, -1, -1, -1};

    public static final int[] FIELD_PRIME = new int[]{1, 0x40000001, 0, 0, 0,
            0xfffffffe, 0xfffffffe, 0xffffffff, 0xffffffff, 0xffffffff};

    public static final int[] NEG_PRIME = new int[]{-1, 0xbffffffe, -1, -1, -1, 1, 1};

    public ArrayFieldMath() {}

    /**
     * The scratch buffer is allocated per call and r is written only by reduce after xhp.k has
     * finished reading a and b.
     */
    public static void multiply(int[] a, int[] b, int[] r) {
        int[] tt = new int[10];
        xhp.k(a, b, tt);
        reduce(tt, r);
    }

    // Folds the five high words of a ten-word product back into five words.
    public static void reduce(int[] t, int[] z) {
        // Words 5 to 9 are the high half; each is added into the matching low word both as itself
        // and shifted left by 31, which is the same as multiplying it by 2^31 + 1.
        long x0 = t[5] & 0xffffffffL;
        long x1 = t[6] & 0xffffffffL;
        long x2 = t[7] & 0xffffffffL;
        long x3 = t[8] & 0xffffffffL;
        long x4 = t[9] & 0xffffffffL;

        // The low 32 bits of cc become the output word and the unsigned shift keeps the rest as
        // carry, which can exceed 32 bits because x << 31 reaches 63 bits.
        long cc = (t[0] & 0xffffffffL) + x0 + (x0 << 31);
        z[0] = (int) cc;
        cc >>>= 32;
        cc += (t[1] & 0xffffffffL) + x1 + (x1 << 31);
        z[1] = (int) cc;
        cc >>>= 32;
        cc += (t[2] & 0xffffffffL) + x2 + (x2 << 31);
        z[2] = (int) cc;
        cc >>>= 32;
        cc += (t[3] & 0xffffffffL) + x3 + (x3 << 31);
        z[3] = (int) cc;
        cc >>>= 32;
        cc += (t[4] & 0xffffffffL) + x4 + (x4 << 31);
        z[4] = (int) cc;
        cc >>>= 32;

        reduceOverflow(z, (int) cc);
    }

    /**
     * When the carry word zc is nonzero it is multiplied by 2147483649, the same 2^31 + 1 factor
     * used in reduce, and added into z[0] and z[1]; eqk is consulted only if that still carries.
     * When zc is zero, only the top-word check below runs.
     */
    public static void reduceOverflow(int[] z, int zc) {
        if (zc != 0) {
            long cc = (zc & 0xffffffffL) * 2147483649L + (z[0] & 0xffffffffL);
            z[0] = (int) cc;
            cc >>>= 32;
            cc += (z[1] & 0xffffffffL);
            z[1] = (int) cc;
            cc >>>= 32;
            if ((cc != 0 ? eqk.H(5, 2, z) : 0) != 0) {
                eqk.h(5, -2147483647, z);
                return;
            }
        }
        // The final eqk.h adjustment is applied only when z[4] is all ones and xhp.g accepts z
        // against OVERFLOW_MASK.
        if (z[4] == -1 && xhp.g(z, OVERFLOW_MASK)) {
            eqk.h(5, -2147483647, z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] tt = new int[10];
        xhp.m(x, tt);
        reduce(tt, z);
    }

    /**
     * Squares n times in total: one square is done before the loop and --n runs n - 1 more, so n =
     * 3 yields x^8, and n of 0 or less still squares once.
     */
    public static void squareRepeated(int n, int[] x, int[] z) {
        int[] tt = new int[10];
        xhp.m(x, tt);
        reduce(tt, z);
        while (--n > 0) {
            xhp.m(z, tt);
            reduce(tt, z);
        }
    }

    /**
     * On a nonzero xhp.n result, 2147483649 is subtracted from z[0], and eqk.r(5, 1, z) runs only
     * when that subtraction borrows, which shows as a nonzero upper half of c.
     */
    public static void subtract(int[] x, int[] y, int[] z) {
        if (xhp.n(x, y, z) != 0) {
            long c = (z[0] & 0xFFFFFFFFL) - 2147483649L;
            z[0] = (int) c;
            if ((c >> 32) != 0) {
                eqk.r(5, 1, z);
            }
        }
    }


    /**
     * The changed argument carries three bits per parameter from the caller, and defaults holds
     * one bit per parameter that should take its default value; dirty merges both with fresh
     * composer checks.
     */
    public static final void DrawGradientBar(
            ArrayList<Float> values,
            ArrayList<String> indexLabels,
            String label,
            Function1<Float, String> indexFormatter,
            boolean isVisible,
            Composer composer,
            int changed,
            int defaults
    ) {
        composer.startRestartGroup(461922845);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(values) : composer.changedInstance(values)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(indexLabels) : composer.changedInstance(indexLabels)) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(label) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(indexFormatter) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            int i9 = (defaults & 16) == 0 && composer.changed(isVisible) ? 16384 : 8192;
            dirty |= i9;
        }
        // The third argument is false only when bit 0 of dirty is clear and every slot has its
        // unchanged bit set (2, 16, 128, 1024 and 8192, which sum to 9362); in the skip case the
        // group end is jumped to.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 9363) != 9362)) {
            composer.startDefaults();
            Float fixedScale = null;
            // When bit 0 of changed is set and the defaults are still valid, this group is
            // skipped. Otherwise each defaulted argument is replaced: three of them become null,
            // and isVisible becomes whether an indexFormatter is present.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                if ((defaults & 2) != 0) {
                    indexLabels = null;
                }
                if ((defaults & 4) != 0) {
                    label = null;
                }
                if ((defaults & 8) != 0) {
                    indexFormatter = null;
                }
                if ((defaults & 16) != 0) {
                    isVisible = indexFormatter != null;
                }
            }
            composer.endDefaults();
            if (!isVisible) {
                fixedScale = 1.0F;
            }
            Integer noIndex = -1;
            composer.startReplaceGroup(-1118910078);
            e7k triple;
            if (values.isEmpty()) {
                triple = new e7k(nz5.d, noIndex, noIndex);
                composer.endReplaceGroup();
            } else {
                float scale;
                if (fixedScale == null) {
                    composer.startReplaceGroup(-1530753428);
                    // The scale shrinks as the pixel value of kph.f(34) grows, with the conversion
                    // done by the object consumed from vo3.h; for example, 51 px gives 1 - 51/204
                    // = 0.75.
                    long textSize = kph.f(34);
                    composer.startReplaceGroup(772102720);
                    float px = ((w85) composer.consume(vo3.h)).p(textSize);
                    composer.endReplaceGroup();
                    scale = 1.0F - px / 204.0F;
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1530754110);
                    composer.endReplaceGroup();
                    scale = fixedScale;
                }
                Float minValue = CollectionsKt.minOrNull(values);
                float max = 0.0F;
                float min;
                if (minValue != null) {
                    min = minValue;
                } else {
                    min = 0.0F;
                }
                Float maxValue = CollectionsKt.maxOrNull(values);
                if (maxValue != null) {
                    max = maxValue;
                }
                // When all values are equal, max - min would be zero, so every shade is fixed at
                // 0.5 and the indices span the whole list.
                if (min == max) {
                    ArrayList shades = new ArrayList<>(re3.q(values, 10));
                    for (Float value : values) {
                        value.floatValue();
                        shades.add(Float.valueOf(0.5F));
                    }
                    triple = new e7k(shades, 0, values.size() - 1);
                    composer.endReplaceGroup();
                } else {
                    // indexOf returns the first occurrence, so when the minimum or maximum value
                    // is repeated, the earliest index is used.
                    int minIndex = values.indexOf(min);
                    int maxIndex = values.indexOf(max);
                    ArrayList shades = new ArrayList<>(re3.q(values, 10));
                    Iterator iterator = values.iterator();
                    // Maps each value onto the range between 0.2 and the scale, inverted.
                    while (iterator.hasNext()) {
                        // With a scale of 0.75, the minimum maps to 0.8, the maximum to 0.25, and
                        // a value midway between them to 1 - 0.475 = 0.525.
                        shades.add(Float.valueOf(1.0F - ((scale - 0.2F)
                                * ((((Number) iterator.next()).floatValue() - min) / (max - min)) + 0.2F)));
                    }
                    triple = new e7k(shades, minIndex, maxIndex);
                    composer.endReplaceGroup();
                }
            }
            List markers = (List) triple.d;
            int startIndex = ((Number) triple.e).intValue();
            int endIndex = ((Number) triple.i).intValue();
            ThemeDefaults.appTheme(false, fuo.e(-727150272, new GradientBarContent(values, indexFormatter, markers,
                    isVisible, startIndex, endIndex, indexLabels, label), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda captures the arguments as they stand after defaults were applied,
        // together with the original changed and defaults flags, so a recomposition reruns this
        // function with them.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DrawGradientBarRestart(values, indexLabels, label, indexFormatter, isVisible, changed,
                    defaults));
        }
    }

    /**
     * The CachedLambda factory is created only while the slot holds the on3.a marker, and wqo.i
     * uses it with UiState.SAVER and no inputs to produce or restore the state.
     */
    public static final UiState rememberUiState(Composer composer) {
        composer.startReplaceGroup(1967007413);
        Object[] inputs = new Object[0];
        Object remembered = composer.rememberedValue();
        if (remembered == on3.a) {
            remembered = new CachedLambda((byte) 21);
            composer.updateRememberedValue(remembered);
        }
        Function0 factory = (Function0) remembered;
        UiState savedState = (UiState) wqo.i(inputs, UiState.SAVER, factory, composer, 384);
        // valueStore is reassigned on every call from the currently provided
        // DispatcherHolder2.dispatcher, not restored from saved state.
        savedState.valueStore = (ValueStore) composer.consume(DispatcherHolder2.dispatcher);
        composer.endReplaceGroup();
        return savedState;
    }

    public abstract Object copy(Object value);

    public abstract CopiedValue copyWithMap(Object value, IdentityHashMap copies);

    public ArrayFieldMath(int i) {}
}
