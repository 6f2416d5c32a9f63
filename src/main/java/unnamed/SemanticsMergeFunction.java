/*
 * A single Function2 whose kind selects a two-argument operation. Kinds 0 to 13 merge or compare
 * pairs of semantics values, and kinds 14 to 18 render composables. Kind 19 returns Unit, and
 * kinds 20 to 28 and the default delegate to storage factory functions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.valtatix.sign.di.StorageModuleKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.TradePreviews;

public final class SemanticsMergeFunction implements Function2 {

    public final byte kind;

    /**
     * Ignores the holder and always fixes kind 15.
     */
    public SemanticsMergeFunction(LambdaHolder holder) {
        this.kind = 15;
    }

    /**
     * The int argument is not stored; only kind is kept.
     */
    public SemanticsMergeFunction(byte kind, int unused) {
        this.kind = kind;
    }

    public SemanticsMergeFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Unit unit0 = (Unit) obj;
                Unit unit1 = (Unit) obj2;
                // Kinds 0 and 6 always throw, marking the property as one that must never be
                // merged.
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            case 1:
                ModifierInset modifierInset = (ModifierInset) obj;
                ModifierInset modifierInset2 = (ModifierInset) obj2;
                // Kinds 1, 2, 3, 5, 7, 8, 9 and 10 cast both values, then keep the first and
                // ignore the second.
                return modifierInset;
            case 2:
                String str = (String) obj;
                String str2 = (String) obj2;
                return str;
            case 3:
                Unit unit2 = (Unit) obj;
                Unit unit3 = (Unit) obj2;
                return unit2;
            case 4:
                List list = (List) obj;
                List list2 = (List) obj2;
                // When the first list is null, the second is returned as is. Otherwise a new list
                // holds the first then the second, so [a] and [b] give [a, b]. A null second list
                // after a non-null first throws NullPointerException from addAll.
                if (list == null) {
                    return list2;
                }
                ArrayList arrayList = new ArrayList(list);
                arrayList.addAll(list2);
                return arrayList;
            case 5:
                KeyedLoader keyedLoader = (KeyedLoader) obj;
                KeyedLoader keyedLoader2 = (KeyedLoader) obj2;
                return keyedLoader;
            case 6:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
            case 7:
                SemanticsValue semanticsValue = (SemanticsValue) obj;
                SemanticsValue semanticsValue2 = (SemanticsValue) obj2;
                return semanticsValue;
            case 8:
                Level2 level2 = (Level2) obj;
                Level2 level22 = (Level2) obj2;
                return level2;
            case 9:
                SemanticsEntry semanticsEntry = (SemanticsEntry) obj;
                SemanticsEntry semanticsEntry2 = (SemanticsEntry) obj2;
                return semanticsEntry;
            case 10:
                Boolean bool = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                return bool;
            case 11:
                // Returns null only when both arguments are null. Otherwise it calls
                // PlatformHelper2.throwClassCast.
                if (obj != null || obj2 != null) {
                    PlatformHelper2.throwClassCast();
                }
                return null;
            case 12:
                // Returns the first non-null argument, or null if both are null.
                return obj == null ? obj2 : obj;
            case 13:
                SemanticsNodeEntry firstNode = (SemanticsNodeEntry) obj;
                SemanticsNodeEntry secondNode = (SemanticsNodeEntry) obj2;
                // Orders two nodes by their ORDER_KEY value, and a missing value counts as 0. For
                // example, no order against 2.5 gives Float.compare(0, 2.5) = -1.
                float firstOrder = 0.0f;
                Object firstValue = firstNode.node.config.getOrNull(SemanticsKeys.ORDER_KEY);
                if (firstValue != null) {
                    firstOrder = ((Number) firstValue).floatValue();
                }
                Object secondValue = secondNode.node.config.getOrNull(SemanticsKeys.ORDER_KEY);
                return Integer.valueOf(Float.compare(firstOrder, secondValue != null ? ((Number) secondValue).floatValue() : 0.0f));
            case 14:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PreviewContent.render(TypeCaptureUtils.mixBits(1), composer);
                return Unit.INSTANCE;
            case 15:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Passes bit 0 of the flags, and whether the low two bits differ from 2, to
                // shouldRender. Flags 3 give (1, true) and flags 2 give (0, false). A true result
                // throws NullPointerException, and a false one skips to the end.
                if (composer2.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    throw null;
                }
                composer2.skipToEnd();
                return Unit.INSTANCE;
            case 16:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                TradePreviews.headerPreview(TypeCaptureUtils.mixBits(1), composer3);
                return Unit.INSTANCE;
            case 17:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                TradePreviews.listPreview(TypeCaptureUtils.mixBits(1), composer4);
                return Unit.INSTANCE;
            case 18:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                TradePreviews.footerPreview(TypeCaptureUtils.mixBits(1), composer5);
                return Unit.INSTANCE;
            case 19:
                String str7 = (String) obj;
                String str8 = (String) obj2;
                // Casts both strings and returns Unit without using them.
                return Unit.INSTANCE;
            case 20:
                // Kinds 20 to 28 and the default each pass the scope and parameters to a different
                // storage factory function.
                return StorageModuleKt.n((DiScope) obj, (DiParameters) obj2);
            case 21:
                return StorageModuleKt.i((DiScope) obj, (DiParameters) obj2);
            case 22:
                return StorageModuleKt.l((DiScope) obj, (DiParameters) obj2);
            case 23:
                return StorageModuleKt.f((DiScope) obj, (DiParameters) obj2);
            case 24:
                return StorageModuleKt.a((DiScope) obj, (DiParameters) obj2);
            case 25:
                return StorageModuleKt.e((DiScope) obj, (DiParameters) obj2);
            case 26:
                return StorageModuleKt.h((DiScope) obj, (DiParameters) obj2);
            case 27:
                return StorageModuleKt.b((DiScope) obj, (DiParameters) obj2);
            case 28:
                return StorageModuleKt.m((DiScope) obj, (DiParameters) obj2);
            default:
                return StorageModuleKt.g((DiScope) obj, (DiParameters) obj2);
        }
    }
}
