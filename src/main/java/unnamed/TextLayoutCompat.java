/*
 * Reads two TextView properties by getter name through TextViewReflection, passing a fallback
 * value with each call.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextLayoutCompat {
    public void setTextDirection(StaticLayout.Builder b, TextView tv) {
        b.setTextDirection((TextDirectionHeuristic) TextViewReflection.invoke(tv, TextDirectionHeuristics.FIRSTSTRONG_LTR, "getTextDirectionHeuristic"));
    }

    public boolean isHorizontallyScrolling(TextView tv) {
        // The result is unboxed, so a null return would throw.
        return (Boolean) TextViewReflection.invoke(tv, Boolean.FALSE, "getHorizontallyScrolling");
    }
}
