/*
 * Exposes Compose's Top, Start, Center and SpaceBetween arrangements as constants, with several
 * names sharing each value. It also offers two static calls to Arrangement's placement helpers.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * The standard arrangements of Compose's Arrangement object, under the names callers use: a
 * column's default is Top, a row's default is Start.
 */
public final class ArrangementTop {
    /**
     * The nine fields from TOP to c all hold this one Arrangement.Vertical.
     */
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical top = TOP;
    public static final Arrangement.Vertical Top = TOP;
    public static final Arrangement.Vertical verticalTop = TOP;
    public static final Arrangement.Vertical vertical = TOP;
    public static final Arrangement.Vertical Default = TOP;
    public static final Arrangement.Vertical DEFAULT = TOP;
    public static final Arrangement.Vertical COLUMN_ARRANGEMENT = TOP;
    public static final Arrangement.Vertical c = TOP;
    /**
     * START and the four names after it share this Arrangement.Horizontal.
     */
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal start = START;
    public static final Arrangement.Horizontal Start = START;
    public static final Arrangement.Horizontal ROW_ARRANGEMENT = START;
    public static final Arrangement.Horizontal a = START;
    /**
     * Center serves rows and columns, so it is both Horizontal and Vertical.
     */
    public static final Arrangement.HorizontalOrVertical CENTER = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical center = CENTER;
    public static final Arrangement.HorizontalOrVertical verticalCenter = CENTER;
    public static final Arrangement.HorizontalOrVertical SPACE_BETWEEN = Arrangement.INSTANCE.getSpaceBetween();

    private ArrangementTop() {
    }

    /**
     * Hands the sizes to Arrangement's end-packed placement, which writes each child's position
     * into outPosition. totalSize is needed to find where the packing starts, and reverseInput
     * walks the sizes in reverse order.
     */
    public static void placeRightOrBottom(int totalSize, int[] size, int[] outPosition, boolean reverseInput) {
        Arrangement.INSTANCE.placeRightOrBottom$foundation_layout_release(totalSize, size, outPosition, reverseInput);
    }

    /**
     * Start-packed placement needs no total size, since positions begin at zero and grow by each
     * size.
     */
    public static void placeLeftOrTop(int[] size, int[] outPosition, boolean reverseInput) {
        Arrangement.INSTANCE.placeLeftOrTop$foundation_layout_release(size, outPosition, reverseInput);
    }
}
