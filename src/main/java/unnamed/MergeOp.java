/*
 * A two-argument function whose behavior is set by kind. KEEP_FIRST (kind 0) turns a packed color
 * value into an ARGB Integer. KEEP_SECOND (kind 1) merges two accessibility actions. Any kind
 * other than 0 uses the merge path.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.semantics.AccessibilityAction;
import kotlin.Function;
import kotlin.jvm.functions.Function2;

public final class MergeOp implements Function2 {
    public static final MergeOp KEEP_FIRST = new MergeOp((byte) 0);
    public static final MergeOp KEEP_SECOND = new MergeOp((byte) 1);

    public final byte kind;

    public MergeOp(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                SaverScope acc = (SaverScope) obj;
                long colorLong = ColorPacking.unbox(obj2);
                // A packed value equal to 16 returns Boolean.FALSE instead of an ARGB int, so
                // callers get two possible result types.
                if (colorLong == 16) {
                    return Boolean.FALSE;
                }

                return Integer.valueOf(ColorPacking.toArgb(colorLong));
            }
            default: { // 1
                AccessibilityAction first = (AccessibilityAction) obj;
                AccessibilityAction second = (AccessibilityAction) obj2;

                // The label and the action are picked independently. Each comes from first if
                // first is non-null and that part is non-null, otherwise from second. For example,
                // a first with a label and no action combines with second's action. If first has
                // no usable part and second is null, this throws NullPointerException.
                String mergedName =
                        (first == null || first.getLabel() == null) ? second.getLabel() : first.getLabel();
                Function mergedAction =
                        (first == null || first.getAction() == null) ? second.getAction() : first.getAction();

                return new AccessibilityAction(mergedName, mergedAction);
            }
        }
    }
}
