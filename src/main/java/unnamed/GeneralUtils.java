/*
 * Stateless static helpers: a Compose modifier step, registration of a navigation destination,
 * ImageWriter creation split by API level, rounding of durations, a constraints range test and
 * logging for queue tasks.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function4;
import android.media.ImageWriter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.logging.Logger;

public abstract class GeneralUtils {
    public static final int DEFAULT_FLAG = 0;

    public static Modifier applyFloatFilter(Modifier modifier2, float f) {
        return modifier2.then(new FloatModifierElement(f));
    }

    /**
     * Bit 2 of i marks list as omitted, and then no arguments are added. Each NamedArgument is
     * stored by name in the builder's LinkedHashMap, so a repeated name keeps its first position
     * but takes the later spec. The built destination is then appended to
     * graphBuilder.destinations.
     */
    public static void registerWithOptions(GraphBuilder graphBuilder, String str, List list, Function4 composeLambda7, int i) {
        List arguments = (i & 2) != 0 ? EmptyList2.EMPTY_LIST : list;
        EmptyList2 emptyList2 = EmptyList2.EMPTY_LIST;
        ScreenNavigator navigator = (ScreenNavigator) graphBuilder.provider.getNavigator(RenderEffectHelper.classOf(ScreenNavigator.class));
        ScreenDestinationBuilder destinationBuilder = new ScreenDestinationBuilder(navigator, str, composeLambda7);
        for (NamedArgument namedArgument : (List<NamedArgument>) arguments) {
            String name = namedArgument.name;
            ArgumentSpec argumentSpec = namedArgument.argument;
            ((LinkedHashMap) destinationBuilder.arguments).put(name, argumentSpec);
        }
        emptyList2.getClass();
        graphBuilder.destinations.add(destinationBuilder.build());
    }

    public static ImageWriterWrapper createImageWriter(Surface surface, int i, ImageFormatNames imageFormatNames, Handler handler) {
        // Throws NullPointerException for a null handler before any writer is created.
        handler.getClass();
        int i2 = Build.VERSION.SDK_INT;
        int format = imageFormatNames.format;
        ImageWriter writer;
        // Only API 29 and up can create an ImageWriter with an explicit format. Older releases log
        // a warning that names the ignored format and the input index, then create a writer that
        // holds at most one image.
        if (i2 >= 29) {
            writer = ImageWriterApi29.newInstance(format, surface);
        } else {
            Log.w("", "Ignoring format (" + ImageFormatNames.nameOf(format) + ") for " + String.valueOf("Input-" + i) + ". Android " + i2
                    + " does not support creating ImageWriters with formats. This may lead to unexpected behaviors.");
            writer = ImageWriter.newInstance(surface, 1);
        }
        ImageWriterWrapper wrapper = new ImageWriterWrapper(writer, i);
        // The wrapper is registered as the writer's image-released listener, and those callbacks
        // are delivered on the given handler.
        writer.setOnImageReleasedListener(wrapper, handler);
        return wrapper;
    }

    public static final String formatDuration(long j) {
        // Chooses a divisor of 1,000, 1,000,000 or 1,000,000,000 by magnitude. It rounds half away
        // from zero by adding or subtracting half the divisor before the truncating division.
        // Thresholds sit at 999.5 units, so a value that would round to 1000 moves up to the next
        // divisor. Example: 1,500,000 gives (1,500,000 + 500,000) / 1,000,000 = 2, and -1,500,000
        // gives -2.
        if (j > -999500000) {
            if (j <= -999500) {
                return String.format("", Arrays.copyOf(new Object[]{BundleFactory.concat(new StringBuilder(), (j - 500000) / 1000000, "")}, 1));
            }
            if (j <= 0) {
                return String.format("", Arrays.copyOf(new Object[]{BundleFactory.concat(new StringBuilder(), (j - 500) / 1000, "")}, 1));
            }
            if (j < 999500) {
                return String.format("", Arrays.copyOf(new Object[]{BundleFactory.concat(new StringBuilder(), (j + 500) / 1000, "")}, 1));
            }
            if (j < 999500000) {
                return String.format("", Arrays.copyOf(new Object[]{BundleFactory.concat(new StringBuilder(), (j + 500000) / 1000000, "")}, 1));
            }
            return String.format("", Arrays.copyOf(new Object[]{BundleFactory.concat(new StringBuilder(), (j + 500000000) / 1000000000, "")}, 1));
        }
        return String.format("", Arrays.copyOf(new Object[]{BundleFactory.concat(new StringBuilder(), (j - 500000000) / 1000000000, "")}, 1));
    }

    public static final boolean isInRange(int i, int i2, long j) {
        int minWidth = Constraints2.minWidth(j);
        // True only when i lies within the inclusive width bounds and i2 within the inclusive
        // height bounds read from j.
        if (i <= Constraints2.maxWidth(j) && minWidth <= i) {
            int minHeight = Constraints2.minHeight(j);
            if (i2 <= Constraints2.maxHeight(j) && minHeight <= i2) {
                return true;
            }
        }
        return false;
    }

    public static final void logFine(Logger logger, QueuedTask task, WorkQueue queue, String str) {
        // The message is built before Logger.fine checks the level, so it is built even when FINE
        // is disabled.
        logger.fine(new StringBuilder(queue.name).append(' ')
                .append(String.format("", Arrays.copyOf(new Object[]{str}, 1))).append(": ").append(task.name)
                .toString());
    }
}
