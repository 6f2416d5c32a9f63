package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Compose's standard arrangements under the names callers use: a column's default is Top, a row's
 * default is Start.
 */
public final class Arrangements {
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Vertical TOP = top;
    public static final Arrangement.Vertical COLUMN = top;
    public static final Arrangement.Vertical columnArrangement = top;
    public static final Arrangement.Vertical columnDefault = top;
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal START = start;
    public static final Arrangement.Horizontal ROW = start;
    public static final Arrangement.Horizontal rowArrangement = start;
    public static final Arrangement.Horizontal rowDefault = start;
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.HorizontalOrVertical CENTER = center;
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();

    private Arrangements() {
    }
}
