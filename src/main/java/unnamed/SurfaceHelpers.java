/*
 * A set of static helpers: a themed Compose button wrapper, a text dump of camera-style maps, and
 * two null checks that report through Errors2 and Logger3. ThemedSurface follows the Compose
 * calling convention. Each parameter has a 3-bit slot in changed, and each has a bit in
 * defaultFlags that marks it as omitted. Missing values are filled in, and the result is passed on
 * to the Material Button.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public abstract class SurfaceHelpers {
    public static final int DEFAULT_FLAGS = 0;
    public static final CameraConfig DEFAULT_CONFIG = new CameraConfig(1022);

    /**
     * changed slot k covers bits 3k+1 to 3k+3 (onClick 6, modifier 48, enabled 384 and so on up to
     * disabledContentColor 805306368), and defaultFlags uses bit k+1 for parameter k (modifier 2,
     * enabled 4, shape 8, padding 16, containerColor 64, contentColor 128, disabled colors 256 and
     * 512).
     */
    public static final void ThemedSurface(Function0 onClick, Modifier modifier, boolean enabled, Shape shapeSpec, androidx.compose.foundation.layout.PaddingValues buttonPadding, long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor, Function2 content, Composer composer, int changed, int defaultFlags) {
        onClick.getClass();
        content.getClass();
        composer.startRestartGroup(2047762048);
        int dirty;
        // If the caller has not already settled the onClick slot, it is recorded as 4 when the
        // instance changed and 2 when it did not.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefaulted = defaultFlags & 2;
        Modifier modifier2;
        if (modifierDefaulted != 0) {
            dirty |= 48;
            modifier2 = modifier;
        } else if ((changed & 48) == 0) {
            modifier2 = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int enabledDefaulted = defaultFlags & 4;
        if (enabledDefaulted != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        Shape shapeSpec2;
        // A defaulted shape is recorded as unchanged (1024), because its real value is computed
        // further down.
        if ((changed & 3072) == 0) {
            int shapeFlag;
            if ((defaultFlags & 8) == 0) {
                shapeSpec2 = shapeSpec;
                if (composer.changed(shapeSpec)) {
                    shapeFlag = 2048;
                } else {
                    shapeFlag = 1024;
                }
            } else {
                shapeSpec2 = shapeSpec;
                shapeFlag = 1024;
            }
            dirty |= shapeFlag;
        } else {
            shapeSpec2 = shapeSpec;
        }
        int paddingDefaulted = defaultFlags & 16;
        androidx.compose.foundation.layout.PaddingValues buttonPadding2;
        if (paddingDefaulted != 0) {
            dirty |= 24576;
            buttonPadding2 = buttonPadding;
        } else if ((changed & 24576) == 0) {
            buttonPadding2 = buttonPadding;
            dirty |= composer.changed(buttonPadding) ? 16384 : 8192;
        } else {
            buttonPadding2 = buttonPadding;
        }
        // Slot 5 (196608) is set outright with no check, and the container color is then compared
        // into slot 6 only when the caller left that slot open.
        int dirtyWithColors = dirty | 196608;
        if ((1572864 & changed) == 0) {
            int containerFlag;
            if ((defaultFlags & 64) == 0 && composer.changed(containerColor)) {
                containerFlag = 1048576;
            } else {
                containerFlag = 524288;
            }
            dirtyWithColors |= containerFlag;
        }
        int contentDefaulted = defaultFlags & 128;
        if (contentDefaulted != 0) {
            dirtyWithColors |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirtyWithColors |= composer.changed(contentColor) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirtyWithColors |= (defaultFlags & 256) == 0 && composer.changed(disabledContainerColor) ? 67108864 : 33554432;
        }
        int dirtyAll = (changed & 805306368) == 0 ? dirtyWithColors | ((defaultFlags & 512) == 0 && composer.changed(disabledContentColor) ? 536870912 : 268435456) : dirtyWithColors;
        boolean enabled2 = true;
        // The mask keeps bit 0 plus the low bit of every slot. If the result equals 306783378,
        // every slot reads as unchanged and no force bit is set, so the body may be skipped, but
        // only when bit 0 is also clear.
        if (ComposerHelper.shouldExecute(composer, dirtyAll & 1, (dirtyAll & 306783379) != 306783378)) {
            composer.startDefaults();
            // Bit 0 of changed, while the composer is not skipping, means the defaults were
            // already computed earlier, so the group is skipped. Only the slots of the computed
            // defaults (shape, container, disabled container, disabled content) are cleared, so
            // those values are not treated as known from the caller.
            if ((changed & 1) != 0 && !composer.skipping()) {
                composer.skipToGroupEnd();
                if ((defaultFlags & 8) != 0) {
                    dirtyAll &= -7169;
                }
                if ((defaultFlags & 64) != 0) {
                    dirtyAll &= -3670017;
                }
                if ((defaultFlags & 256) != 0) {
                    dirtyAll &= -234881025;
                }
                dirtyAll = (defaultFlags & 512) != 0 ? dirtyAll & -1879048193 : dirtyAll;
            } else {
                // Fill in the default arguments that the caller left out
                modifier2 = modifierDefaulted != 0 ? Modifier.Companion : modifier2;
                if (enabledDefaulted == 0) {
                    enabled2 = enabled;
                }
                if ((defaultFlags & 8) != 0) {
                    // Default shape: rounded corners of 32.
                    shapeSpec2 = ClipShapes.rounded(32.0f);
                    dirtyAll &= -7169;
                }
                // Default padding is 35 on the left and right and 10 on the top and bottom.
                buttonPadding2 = paddingDefaulted != 0 ? ColorPacking.paddingValues(35.0f, 10.0f, 35.0f, 10.0f) : buttonPadding2;
                if ((defaultFlags & 64) != 0) {
                    // The default container color comes from the background of the theme that the
                    // composer provides.
                    containerColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).background;
                    dirtyAll &= -3670017;
                }
                if (contentDefaulted != 0) {
                    contentColor = Color2.UNSPECIFIED;
                }
                if ((defaultFlags & 256) != 0) {
                    // This must run after the container default, because it reads containerColor.
                    // For example, a background with full alpha gives a disabled container with
                    // alpha 0.4.
                    disabledContainerColor = Color2.copyWithAlpha(containerColor, 0.4f);
                    dirtyAll &= -234881025;
                }
                if ((defaultFlags & 512) != 0) {
                    // It likewise depends on contentColor having been resolved above, which may
                    // leave it as Color2.UNSPECIFIED with alpha set to 0.6.
                    disabledContentColor = Color2.copyWithAlpha(contentColor, 0.6f);
                    dirtyAll &= -1879048193;
                }
                enabled = enabled2;
            }
            composer.endDefaults();
            // Shifting right by 18 moves the containerColor slot down to slot 0, so the masks 14,
            // 112, 896 and 7168 pass the four color slots to ButtonDefaults.colors in parameter
            // order.
            int colorFlags = dirtyAll >> 18;
            ButtonColors colors = ButtonDefaults.colors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, (colorFlags & 14) | 24576 | (colorFlags & 112) | (colorFlags & 896) | (colorFlags & 7168), 0);
            // The changed bits are remapped to the Button's own parameter slots: onClick, modifier
            // and enabled keep their slots, shape moves up by 6 bits and padding by 12. The user
            // content is wrapped in a composable lambda under a fixed key.
            androidx.compose.material.ButtonKt.Button(onClick, modifier2, enabled, null, ButtonDefaults.elevation(((dirtyAll >> 15) & 14) | 196608 | ((dirtyAll >> 12) & 112) | ((dirtyAll >> 6) & 7168) | ((dirtyAll >> 3) & 57344), 4, composer), shapeSpec2, null, colors, buttonPadding2, ComposableLambdas.create(-1752787344, new ComposeLambda2((byte) 13, content), composer), composer, (dirtyAll & 14) | 805306368 | (dirtyAll & 112) | (dirtyAll & 896) | ((dirtyAll << 6) & 458752) | ((dirtyAll << 12) & 234881024), 72);
        } else {
            // With nothing changed, the whole group, including the Button, is skipped.
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the call is re-run with the resolved values (defaults filled in)
            // but with the original changed and defaultFlags.
            scope.block = new RenderLambda2(onClick, modifier2, enabled, shapeSpec2, buttonPadding2, containerColor, contentColor, disabledContainerColor, disabledContentColor, content, changed, defaultFlags);
        }
    }

    /**
     * An empty map produces only "title: (None)". Otherwise a title line is followed by one line
     * per entry, sorted by SortOrderComparator. Camera characteristic, request and result keys use
     * their getName, and other keys use String.valueOf.
     */
    public static void appendMapDump(StringBuilder sb, String title, Map map) {
        if (map.isEmpty()) {
            sb.append(title.concat(": (None)\n"));
            return;
        }
        sb.append(title.concat("\n"));
        ArrayList entries = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            String name;
            if (key instanceof CameraCharacteristics.Key) {
                name = ((CameraCharacteristics.Key) key).getName();
                name.getClass();
            } else if (key instanceof CaptureRequest.Key) {
                name = ((CaptureRequest.Key) key).getName();
                name.getClass();
            } else if (key instanceof CaptureResult.Key) {
                name = ((CaptureResult.Key) key).getName();
                name.getClass();
            } else {
                name = String.valueOf(key);
            }
            Object value = entry.getValue();
            // Array values are joined inside square brackets by ByteArrayFormatter, and every
            // other value, null included, goes through String.valueOf.
            entries.add(TuplesKt.to(name,
                    value instanceof Object[] ? ByteArrayFormatter.join$default((Object[]) value, null, "[", "]", new MultiCaseFunction((byte) 21), 25)
                    : String.valueOf(value)));
        }
        for (Pair pair : (List<Pair>) CollectionsKt.sortedWith(entries, new SortOrderComparator((byte) 19))) {
            // Each line is two spaces, the key name padded with spaces to 50 characters, one space
            // and the value. A name longer than 50 characters is not cut.
            sb.append("  " + StringsKt.padEnd((String) pair.getFirst(), 50, ' ') + " " + ((String) pair.getSecond()) + "\n");
        }
    }

    public static void checkProvidesNonNull(Object obj) {
        if (obj == null) {
            // Only a null argument is reported; any other value passes through without effect.
            Errors2.report("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void checkFieldSet(Class type, Object obj) {
        if (obj == null) {
            // A null class name becomes "null" through String.valueOf, so the message is still
            // built.
            Logger3.log(String.valueOf(type.getCanonicalName()).concat(" must be set"));
        }
    }
}
