/*
 * Provides static helpers that build a datastore file path, assemble a themed text renderer from
 * plugins, render a string through a cached renderer, wrap a two-argument function as a Compose
 * Modifier, and escape raw bytes. The renderer is built by registering plugins on a
 * MultiTypeHolder in a fixed order and then calling build() once. Its colours come from the
 * activity theme and its sizes from the screen density.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import java.io.File;

import kotlin.jvm.functions.Function2;

public abstract class AppUtils {
    public static final int FLAG_NONE = 0;

    /**
     * The file lives under the application context's files directory, so "prefs.pb" becomes
     * <filesDir>/datastore/prefs.pb. context.getClass() throws a NullPointerException on a null
     * context before anything else runs.
     */
    public static final File getDataStoreFile(Context context, String fileName) {
        context.getClass();
        File filesDir = context.getApplicationContext().getFilesDir();
        return new File(filesDir, "datastore/".concat(fileName));
    }


    public static TextRenderer createThemedAdapter(Activity activity) {
        boolean isDarkMode = AppStateManagerKt.isDarkTheme(activity);
        LoggerTag loggerTag = new LoggerTag((byte) 1);
        SearchLogger logger = new SearchLogger(loggerTag);
        // Dark mode selects ThemeStyle byte 0 and light mode byte 1; only StyledPlugin receives
        // this choice, together with the logger.
        ThemeStyle themeStyle = isDarkMode ? new ThemeStyle((byte) 0) : new ThemeStyle((byte) 1);
        MultiTypeHolder h = new MultiTypeHolder(activity);
        h.addPlugin(new NodeUtils());
        h.addPlugin(new NodeUtils());
        h.addPlugin(new HtmlRenderer());
        // Link and background colours come from the activity's theme
        TypedValue linkValue = new TypedValue();
        int[] linkAttrs = {android.R.attr.textColorLink};
        // linkValue is never filled, so linkValue.data is 0 here. getColor falls back to 0 (fully
        // transparent) when the attribute is not set.
        TypedArray linkArray = activity.obtainStyledAttributes(linkValue.data, linkAttrs);
        int linkColor;
        try {
            linkColor = linkArray.getColor(0, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if getColor throws.
            linkArray.recycle();
        }
        TypedValue backgroundValue = new TypedValue();
        int[] backgroundAttrs = {android.R.attr.colorBackground};
        TypedArray backgroundArray = activity.obtainStyledAttributes(backgroundValue.data, backgroundAttrs);
        int backgroundColor;
        try {
            backgroundColor = backgroundArray.getColor(0, 0);
        } finally {
            backgroundArray.recycle();
        }
        // The link colour fills the first two slots and the background colour the third.
        LinkColors configuration = new LinkColors(linkColor, linkColor, backgroundColor);
        h.addPlugin(new NodeUtils((byte) 4, configuration));
        h.addPlugin(new Version((byte) 1));
        h.addPlugin(new StyledPlugin(logger, themeStyle, (byte) 1));
        // dp values converted to rounded pixels
        float density = activity.getResources().getDisplayMetrics().density;
        ViewBounds f = new ViewBounds();
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 4dp gives
        // 11.0 + 0.5 → 11 and 1dp gives 2.75 + 0.5 → 3.
        f.position = (int) ((4.0f * density) + 0.5f);
        f.length = (int) ((1.0f * density) + 0.5f);
        ViewBounds border = new ViewBounds(f);
        h.addPlugin(new NodeUtils(border));

        MediaHelper mediaHelper = new MediaHelper((byte) 10, activity);
        h.addPlugin(new NodeUtils(mediaHelper));

        h.addPlugin(new NodeUtils((byte) 2, activity));
        return h.build();
    }

    /**
     * A null name returns a fixed resource string from the app context. Otherwise the name is
     * parsed by HexCodec, rendered by the shared lazily held renderer, and converted to a String.
     */
    public static String getLocalizedString(String name) {
        if (name == null) {
            Context context = AppContext.context;
            return StringResolver2.getString(AppContextProvider.get(), 2132018796);
        }
        TextRenderer toStringFactory = (TextRenderer) CachedValues.renderer.getValue();
        return toStringFactory.render(HexCodec.parse(name)).toString();
    }


    public static final Modifier wrapFunction(Function2 listener) {
        return new FunctionModifier(listener);
    }

    /**
     * Produces a C-style escaped string: named escapes for the control bytes 7–13, quote,
     * apostrophe and backslash, printable ASCII 32–126 as is, and a backslash plus three octal
     * digits for every other byte. The builder starts with the input size as its capacity because
     * the output is never shorter than the input.
     */
    public static String escapeBytes(ByteSequence input) {
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so every byte above 127 arrives here as a negative value
                    // and takes the octal branch.
                    if (b < 32 || b > 126) {
                        // Non-printable bytes become three-digit octal escapes
                        builder.append('\\');
                        // The masks cancel the sign extension of the byte: byte 0xE9 (-23) gives
                        // 3, 5 and 1, so the output is "\351" (3·64 + 5·8 + 1 = 233).
                        builder.append((char) (((b >>> 6) & 3) + 48));
                        builder.append((char) (((b >>> 3) & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                        break;
                    } else {
                        builder.append((char) b);
                        break;
                    }
            }
        }
        return builder.toString();
    }
}
