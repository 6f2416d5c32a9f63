/*
 * Resolves colour names to opaque ARGB ints in three steps: a lowercase lookup in a fixed name
 * table, then the three-digit "#RGB" short form, then Color.parseColor for everything else.
 */
package unnamed;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Locale;

public abstract class NamedColors {
    /**
     * Maps each name to an opaque ARGB value. Some names share a value: gray/grey,
     * darkgray/darkgrey, lightgray/lightgrey, aqua/cyan, fuchsia/magenta and lime/green.
     */
    public static final HashMap<String, Integer> COLOR_MAP;

    static {
        COLOR_MAP = new HashMap<>();

        COLOR_MAP.put("black", Color.argb(255, 0, 0, 0));
        COLOR_MAP.put("darkgray", Color.argb(255, 0x44, 0x44, 0x44));
        COLOR_MAP.put("gray", Color.argb(255, 0x88, 0x88, 0x88));
        COLOR_MAP.put("lightgray", Color.argb(255, 0xCC, 0xCC, 0xCC));
        COLOR_MAP.put("white", Color.argb(255, 0xFF, 0xFF, 0xFF));
        COLOR_MAP.put("red", Color.argb(255, 0xFF, 0, 0));
        COLOR_MAP.put("green", Color.argb(255, 0, 0xFF, 0));
        COLOR_MAP.put("blue", Color.argb(255, 0, 0, 0xFF));
        COLOR_MAP.put("yellow", Color.argb(255, 0xFF, 0xFF, 0));
        COLOR_MAP.put("cyan", Color.argb(255, 0, 0xFF, 0xFF));
        COLOR_MAP.put("magenta", Color.argb(255, 0xFF, 0, 0xFF));
        COLOR_MAP.put("aqua", Color.argb(255, 0, 0xFF, 0xFF));
        COLOR_MAP.put("fuchsia", Color.argb(255, 0xFF, 0, 0xFF));
        COLOR_MAP.put("darkgrey", Color.argb(255, 0x44, 0x44, 0x44));
        COLOR_MAP.put("grey", Color.argb(255, 0x88, 0x88, 0x88));
        COLOR_MAP.put("lightgrey", Color.argb(255, 0xCC, 0xCC, 0xCC));
        COLOR_MAP.put("lime", Color.argb(255, 0, 0xFF, 0));
        COLOR_MAP.put("maroon", Color.argb(255, 0x80, 0, 0));
        COLOR_MAP.put("navy", Color.argb(255, 0, 0, 0x80));
        COLOR_MAP.put("olive", Color.argb(255, 0x80, 0x80, 0));
        COLOR_MAP.put("purple", Color.argb(255, 0x80, 0, 0x80));
        COLOR_MAP.put("silver", Color.argb(255, 0xC0, 0xC0, 0xC0));
        COLOR_MAP.put("teal", Color.argb(255, 0, 0x80, 0x80));
    }

    public static int parseColorName(final String colorName) {
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        final String colorNameLowerCase = colorName.toLowerCase(Locale.ROOT);
        final Integer match = COLOR_MAP.get(colorNameLowerCase);
        if (match != null) {
           return match.intValue();
        } else if (colorName.charAt(0) == '#' && colorName.length() == 4) {
            final int argb = Integer.parseInt(colorName.substring(1), 16);
            return Color.argb(255,
                (argb >> 8) * 0x11, (argb >> 4 & 0xf) * 0x11, (argb & 0xf) * 0x11);
        } else {
            // All other strings, such as six- or eight-digit hex, go to Color.parseColor, which
            // throws IllegalArgumentException for input it cannot parse.
            return Color.parseColor(colorName);
        }
    }

}
