/*
 * Loads typefaces from a font provider synchronously, keyed by a caller-supplied string.
 * getFontSync checks the shared memory cache, then fetches font info, reduces the fetch outcome to
 * a status code, builds a typeface and caches it on success. The class also holds a one-worker
 * executor and shared lock state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestWorker {
    public static final FontCache memoryCache = new FontCache(16);
    /**
     * With no core threads, at most one worker and an unbounded deque, queued tasks run one at a
     * time and are never rejected, and an idle worker ends after 10,000 ms.
     */
    public static final ThreadPoolExecutor fontExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new NamedThreadFactory((byte) 3));
    public static final Object lock;
    public static final MenuItemCache fontRequestLock;

    static {
        fontExecutor.allowCoreThreadTimeOut(true);
        lock = new Object();
        fontRequestLock = new MenuItemCache(0);
    }

    /**
     * Joins each entry's id with the given number, separated by semicolons with none trailing: ids
     * a and b with 400 give "a-400;b-400", and an empty list gives an empty string.
     */
    public static String buildFontsKey(final int id, final List lst) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lst.size(); i += 1) {
            final FontEntry fontEntry = (FontEntry) lst.get(i);
            sb.append(fontEntry.id);
            sb.append("-");
            sb.append(id);
            if (i < lst.size() - 1) {
                sb.append(";");
            }
        }
        return sb.toString();
    }

    /**
     * Returns a cached or new typeface, or a status: -1 if the provider package is not found, -2
     * on provider error, 1 if the first result set is null or empty, a font's positive code, or -3
     * for negative codes or a failed build.
     */
    public static FontResult getFontSync(final String s, final Context context, final List list, int style) {
        FontCache memoryCache = FontRequestWorker.memoryCache;
        // The outer finally closes this section on every return path.
        Trace.beginSection("getFontSync");
        try {
            final Typeface typeface = (Typeface) memoryCache.get(s);
            if (typeface != null) {
                return new FontResult(typeface);
            }
            FontSearchResult fontSearchResult;
            try {
                fontSearchResult = FontProvider.fetchFonts(context, list);
            }
            catch (PackageManager.NameNotFoundException ex) {
                return new FontResult(-1);
            }
            final List fontInfos = fontSearchResult.fontInfos;
            final boolean providerError = fontSearchResult.providerError;
            int loadStatusCode;
            if (!providerError) {
                // Only the first result set is checked, so the list must hold at least one entry
                // here.
                final FontInfo[] array = (FontInfo[]) fontInfos.get(0);
                if (array != null && array.length != 0) {
                    // first non-zero result code decides; negative codes map to -3
                    loadStatusCode = 0;
                    // Example: codes 0, 2, -1 give 2; codes 0, -5 give -3; all zeros leave 0 and
                    // go on to building.
                    for (int length = array.length, i = 0; i < length; ++i) {
                        final int f = array[i].resultCode;
                        if (f != 0) {
                            loadStatusCode = f < 0 ? -3 : f;
                            break;
                        }
                    }
                }
                else {
                    loadStatusCode = 1;
                }
            }
            else {
                loadStatusCode = -2;
            }
            if (loadStatusCode != 0) {
                return new FontResult(loadStatusCode);
            }
            Typeface fontFromTypefaceWithVariationOptions;
            // With more than one result set on API 29 and above, all sets go to the fallback
            // builder; otherwise only the first set is used.
            if (fontInfos.size() > 1 && Build.VERSION.SDK_INT >= 29) {
                final TypefaceCompatBase impl = TypefaceCompat.impl;
                Trace.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    fontFromTypefaceWithVariationOptions = TypefaceCompat.impl.createFromFontInfoWithFallback(context, fontInfos, style);
                }
                finally {
                    Trace.endSection();
                }
            }
            else {
                final FontInfo[] array2 = (FontInfo[]) fontInfos.get(0);
                final TypefaceCompatBase impl = TypefaceCompat.impl;
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                try {
                    fontFromTypefaceWithVariationOptions = TypefaceCompat.impl.createFromFontInfo(context, array2, style);
                }
                finally {
                    Trace.endSection();
                }
            }
            // Only successful builds are cached under s, so a later call with the same key returns
            // before any fetch.
            if (fontFromTypefaceWithVariationOptions != null) {
                memoryCache.put(s, fontFromTypefaceWithVariationOptions);
                return new FontResult(fontFromTypefaceWithVariationOptions);
            }
            return new FontResult(-3);
        }
        finally {
            Trace.endSection();
        }
    }
}
