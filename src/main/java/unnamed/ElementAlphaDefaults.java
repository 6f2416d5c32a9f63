/*
 * Holds default alpha values for each kind of element, and a default RoundRect built from four 1.0
 * values.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public abstract class ElementAlphaDefaults {
    public static final RoundRect defaultColor;
    /**
     * Every element is fully opaque at 1.0 except TRACE at 0.01 and the two MUTED entries at 0.4.
     */
    public static final Map defaultAlphas = kotlin.collections.a.c(new Pair[]{new Pair(AlphaElement.PRIMARY, Float.valueOf(1.0f)), new Pair(AlphaElement.CONTENT, Float.valueOf(1.0f)), new Pair(AlphaElement.SURFACE, Float.valueOf(1.0f)), new Pair(AlphaElement.TRACE, Float.valueOf(0.01f)), new Pair(AlphaElement.OUTLINE, Float.valueOf(1.0f)), new Pair(AlphaElement.ICON, Float.valueOf(1.0f)), new Pair(AlphaElement.ICON_SECONDARY, Float.valueOf(1.0f)), new Pair(AlphaElement.MUTED, Float.valueOf(0.4f)), new Pair(AlphaElement.MUTED_SECONDARY, Float.valueOf(0.4f))});

    static {
        defaultColor = new RoundRect(1.0f, 1.0f, 1.0f, 1.0f);
    }
}
