/*
 * Holds Compose's standard alignments and the first-baseline alignment line as static constants.
 * They are read once, when the class initializes, so Java callers reach them as plain fields.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.layout.HorizontalAlignmentLine;

/** Compose's standard alignments (Alignment.Companion) under the names callers use. */
public final class Alignments {
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical bottom = Alignment.Companion.getBottom();
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    /**
     * The alignment line at a layout's first text baseline, for lining up text by baseline.
     */
    public static final HorizontalAlignmentLine firstBaseline = AlignmentLineKt.getFirstBaseline();

    /**
     * Private, so the class only serves its constants and cannot be created elsewhere.
     */
    private Alignments() {
    }
}
