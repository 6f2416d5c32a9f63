/*
 * Static helpers that call newer Android platform APIs, keep version checks in one place, and
 * sometimes fall back when a call is missing or fails. The APIs covered are canvas rejection,
 * window and display sizing, accessibility, the camera, media frames, biometrics and attribution.
 * Shortcut publishing runs in a fixed order: the system ShortcutManager first, then the saver from
 * getShortcutSaver, then the listeners from getShortcutListeners. Both the saver and the listeners
 * are found by reflection once and cached in the volatile static fields. The picture-in-picture
 * helpers read stored side and offset values from preferences and the usable display size, then
 * place a window of a size derived from the aspect ratio.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.display.DisplayManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.security.identity.IdentityCredential;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import androidx.camera.camera2.compat.quirk.ControlZoomRatioRangeAssertionErrorQuirk;
import androidx.core.graphics.drawable.IconCompat;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import one.mixin.android.ui.PipVideoView;

public abstract class CompatHelper {

    public static boolean isRectFQuickRejected(Canvas canvas, RectF rect) {
        return canvas.quickReject(rect);
    }

    public static boolean isBoundsQuickRejected(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.quickReject(left, top, right, bottom);
    }

    /**
     * True on SDK 33 and above, or on SDK 30 to 32 when the SDK extension version for 30 is at
     * least 2. For example SDK 31 with extension 1 gives false, and SDK 29 gives false without
     * reading the extension.
     */
    public static boolean isNewSdkOrExtension() {
        boolean supported = true;
        if(Build.VERSION.SDK_INT < 33) {
            if(Build.VERSION.SDK_INT < 30 || SdkExtensions.getExtensionVersion(30) < 2) {
                supported = false;
            }
        }

        return supported;
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    public static void markContentCaptureImportant(View view) {
        view.setImportantForContentCapture(1);
    }

    /**
     * Any throwable from the camera call, checked or not, is rethrown unchanged through
     * sneakyThrow. The leading throw only satisfies the compiler, because sneakyThrow never
     * returns.
     */
    public static final void setAudioRestriction(CameraDevice device, int mode) {
        try {
            device.setCameraAudioRestriction(mode);
        }
        catch(Throwable error) {
            throw CompatHelper.sneakyThrow(error);
        }
    }

    public static void setFrameRateCompat(Surface surface, float frameRate) {
        // A rate of 0 is passed with compatibility value 0 and any other rate with 1. A failed
        // call is only logged, so callers carry on.
        int compatibility = frameRate == 0f ? 0 : 1;
        try {
            surface.setFrameRate(frameRate, compatibility);
        }
        catch(IllegalStateException e) {
            ErrorLogger.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }

    public static void setInitialSurroundingText(EditorInfo info, CharSequence text) {
        info.setInitialSurroundingSubText(text, 0);
    }

    /**
     * Filled on the first getShortcutListeners call and reused after that; volatile so other
     * threads see the published list.
     */
    public static volatile ArrayList cachedShortcutListeners;
    /**
     * Set once by getShortcutSaver, either to the reflected implementation or to the no-op saver.
     */
    public static volatile ShortcutSaver saverInstance;

    public static Insets getWaterfallInsets(DisplayCutout cutout) {
        return cutout.getWaterfallInsets();
    }

    /**
     * The system removal comes first and the saver is updated after it, so a failing system call
     * leaves the saver unchanged.
     */
    public static void removeAllShortcuts(Context context, List list) {
        context.getSystemService(ShortcutManager.class).removeDynamicShortcuts(list);
        CompatHelper.getShortcutSaver(context).removeShortcuts(list);
        Iterator iterator = CompatHelper.getShortcutListeners(context).iterator();
        if(iterator.hasNext()) {
            throw MessageFormatter.errorForNext(iterator);
        }
    }

    public static void removeAllLongLivedShortcuts(Context context, List list) {
        // Below SDK 30 the long-lived removal API is absent, so this falls back to plain dynamic
        // removal and its saver and listener steps.
        if(Build.VERSION.SDK_INT < 30) {
            CompatHelper.removeAllShortcuts(context, list);
            return;
        }

        context.getSystemService(ShortcutManager.class).removeLongLivedShortcuts(list);
        CompatHelper.getShortcutSaver(context).removeShortcuts(list);
        Iterator iterator = CompatHelper.getShortcutListeners(context).iterator();
        if(iterator.hasNext()) {
            throw MessageFormatter.errorForNext(iterator);
        }
    }

    /**
     * The list must not be null. On SDK 33 and above the caller's list is returned as is. Below
     * that a new ArrayList is returned, so later removals from it leave the caller's list alone.
     */
    public static List copyShortcutList(List list) {
        Objects.requireNonNull(list);
        if(Build.VERSION.SDK_INT > 32) {
            return list;
        }

        ArrayList copy = new ArrayList<>(list);
        for(ShortcutInfoCompat shortcut : (List<ShortcutInfoCompat>) list) {
            // Fails on null entries.
            shortcut.getClass();
        }

        return copy;
    }

    public static IdentityCredential getIdentityCredential(BiometricPrompt.CryptoObject cryptoObject) {
        return cryptoObject.getIdentityCredential();
    }

    public static boolean isPathQuickRejected(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static final Set getConcurrentCameraIds(CameraManager manager) throws CameraAccessException {
        return manager.getConcurrentCameraIds();
    }

    public static Rect getBounds2(WindowMetrics metrics) {
        Rect bounds = metrics.getBounds();
        // The getClass call throws NullPointerException if the platform returned null bounds.
        bounds.getClass();
        return bounds;
    }

    public static void setOutlinePath(Outline outline, PathWrapper wrapper) {
        // With a null wrapper the outline is left untouched and only an error report is made.
        if(wrapper != null) {
            outline.setPath(wrapper.path);
            return;
        }

        ErrorReporter.report("Unable to obtain android.graphics.Path");
    }

    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    public static void setDecorFitsSystemWindowsCompat(Window window, boolean fits) {
        window.setDecorFitsSystemWindows(fits);
    }

    /**
     * When fits is true the 256 bit is cleared from the decor view's system UI visibility, and
     * when false it is set. The window flag is applied after that with the same value.
     */
    public static void setFullscreenLayout(Window window, boolean fits) {
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        int layoutStable = 256;
        if(fits) {
            visibility &= ~layoutStable;
        }
        else {
            visibility |= layoutStable;
        }

        decorView.setSystemUiVisibility(visibility);
        window.setDecorFitsSystemWindows(fits);
    }

    public static BiometricPrompt.CryptoObject createCryptoObject(IdentityCredential credential) {
        return new BiometricPrompt.CryptoObject(credential);
    }

    /**
     * The provider must be a CameraCharacteristicsWrapper, or the cast throws. A missing range
     * gives [1, 1]. Each bound is checked on its own, so [0, 10] becomes [1, 10] and [-2, 5]
     * becomes [1, 5]. If reading the key throws AssertionError, null is returned instead of a
     * range, so callers must handle null.
     */
    public static final Range getZoomRatioRange(CameraCharacteristicsProvider provider) {
        Float defaultRatio = 1.0F;
        provider.getClass();
        try {
            CameraCharacteristics.Key<Range<Float>> key = CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE;
            CameraCharacteristicsWrapper characteristics = (CameraCharacteristicsWrapper) provider;
            Range range = (Range) characteristics.get(key);
            if(range == null) {
                if(CameraLog.isLoggable(5, "")) {
                    Log.w("", "Failed to read CONTROL_ZOOM_RATIO_RANGE for " + CameraIds.describe(characteristics.cameraId) + "!");
                }

                return new Range<>(defaultRatio, defaultRatio);
            }

            // Values that are zero (within float precision) or negative are replaced by 1.
            float lowerValue = ((Number) range.getLower()).floatValue();
            Float lower;
            // The limit is twice the ulp of the value itself. That is larger than the value only
            // for 0 and very tiny subnormal floats, so ordinary small positive ratios such as 0.5
            // are kept.
            if(!(Math.abs(lowerValue) < Math.ulp(Math.abs(lowerValue)) * 2.0)
                    && !(((Number) range.getLower()).floatValue() < 0.0F)) {
                lower = (Float) range.getLower();
            }
            else {
                if(CameraLog.isLoggable(5, "")) {
                    Log.w("", "Invalid lower zoom range detected: " + range.getLower());
                }

                lower = defaultRatio;
            }

            float upperValue = ((Number) range.getUpper()).floatValue();
            // The default is set up front, so an invalid upper bound simply keeps 1 after the
            // optional warning.
            Float upper = defaultRatio;
            if(!(Math.abs(upperValue) < Math.ulp(Math.abs(upperValue)) * 2.0)
                    && !(((Number) range.getUpper()).floatValue() < 0.0F)) {
                upper = (Float) range.getUpper();
            }
            else if(CameraLog.isLoggable(5, "")) {
                Log.w("", "Invalid upper zoom range detected: " + range.getUpper());
            }

            return new Range<>(lower, upper);
        }
        catch(AssertionError e) {
            // A device listed under the quirk gets only a debug message. Any other device gets an
            // error log with the exception. Both then reach the warning and the null return.
            if(DeviceQuirkRegistry.getInstance().get(ControlZoomRatioRangeAssertionErrorQuirk.class) != null) {
                if(CameraLog.isLoggable(3, "")) {
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    int sdk = Build.VERSION.SDK_INT;
                    Log.d("", StringBuilders.of("Device is known to throw an exception while retrieving the value for CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE. CONTROL_ZOOM_RATIO_RANGE is not supported. [Manufacturer: ",
                            manufacturer, ", Model: ", model, ", API Level: ").append(sdk).append("].").toString());
                }
            }
            else if(CameraLog.isLoggable(6, "")) {
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                int sdk = Build.VERSION.SDK_INT;
                Log.e("", StringBuilders.of("Exception thrown while retrieving the value for CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE on devices not known to throw exceptions during this operation. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: ",
                        manufacturer, ", Model: ", model, ", API Level: ").append(sdk)
                        .append("]. CONTROL_ZOOM_RATIO_RANGE is not available.").toString(), e);
            }

            if(CameraLog.isLoggable(5, "")) {
                Log.w("", "AssertionError: failed to get CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE", e);
            }

            return null;
        }
    }

    public static Rect getCurrentBounds(WindowManager manager) {
        return manager.getCurrentWindowMetrics().getBounds();
    }

    public static final Size getMaximumWindowSize(Context context, Display display) {
        context.getClass();
        display.getClass();
        // A window context for the given display is built first; its WindowManager then supplies
        // the maximum window metrics.
        Context windowContext = context.createDisplayContext(display).createWindowContext(2038, null);
        windowContext.getClass();
        WindowManager windowManager = windowContext.getSystemService(WindowManager.class);
        if(windowManager != null) {
            Rect bounds = windowManager.getMaximumWindowMetrics().getBounds();
            bounds.getClass();
            return new Size(bounds.width(), bounds.height());
        }

        // Returns null after reporting, so callers must check the result.
        ErrorUtils.report("WindowManager is not available.");
        return null;
    }

    /**
     * Reads the stored sides (defaults 1 for x and 0 for y) and offsets, then sizes the window
     * from the usable display size. NaN, infinite, zero or negative ratios are treated as 1.
     * Example with a 1080x1920 display, a 60 px status bar and ratio 2: maxWidth is 2160/3 = 720
     * and maxHeight is (1920-60)/2 = 930. pipWidth is min(720, 1860) = 720, and pipHeight is 720/2
     * = 360.
     */
    public static PipLayout computePipPosition(float aspectRatio) {
        SharedPreferences preferences = PreferenceStore.getPreferences(CompatHelper.getAppContext());
        preferences.getClass();
        int sideX = preferences.getInt("sidex", 1);
        int sideY = preferences.getInt("sidey", 0);
        float offsetX = preferences.getFloat("", 0f);
        float offsetY = preferences.getFloat("", 0f);
        Point displaySize = CompatHelper.getDisplaySize();
        int displayWidth = displaySize.x;
        int displayHeight = displaySize.y;
        Float validRatio = aspectRatio;
        if(!(Math.abs(aspectRatio) <= Float.MAX_VALUE) || !(aspectRatio > 0f)) {
            validRatio = null;
        }

        float ratio = validRatio != null ? validRatio : 1f;
        // Wide ratios may use two thirds of the width and half of the height below the status bar.
        // Other ratios get half the width and a third of that height.
        int maxWidth = ratio > 1f ? (displayWidth << 1) / 3 : displayWidth / 2;
        int maxHeight = (displayHeight - ContextUtil.getStatusBarHeight(CompatHelper.getAppContext())) / (ratio > 1f ? 2 : 3);
        int pipWidth = Math.min(maxWidth, (int) (maxHeight * ratio));
        // Width and height are kept at least 1 px, so a tiny display or huge ratio never yields a
        // zero-sized window.
        if(pipWidth < 1) {
            pipWidth = 1;
        }

        float pipWidthValue = pipWidth;
        int pipHeight = MathUtils.clampInt((int) (pipWidthValue / ratio), 1, maxHeight < 1 ? 1 : maxHeight);
        float x = CompatHelper.computePipAxis(true, sideX, offsetX, pipWidth, displayWidth, displayHeight);
        float y = CompatHelper.computePipAxis(false, sideY, offsetY, pipHeight, displayWidth, displayHeight);
        PipLayout layout = new PipLayout(((byte)1));
        layout.x = x;
        layout.y = y;
        layout.width = pipWidthValue;
        layout.height = pipHeight;
        return layout;
    }

    /**
     * Returns the leading-edge position on one axis. Side 0 gives the minimum, side 1 the maximum,
     * and any other side places the window by offset, clamped to 0..1, between the two.
     */
    public static int computePipAxis(boolean horizontal, int side, float offset, int size, int displayWidth, int displayHeight) {
        int margin = DimenUtils.dpToPx(10);
        int min;
        if(horizontal) {
            min = margin;
        }
        else {
            // On the vertical axis the minimum also clears the status bar, and the display height
            // replaces the width as the span.
            min = ContextUtil.getStatusBarHeight(CompatHelper.getAppContext()) + margin;
            displayWidth = displayHeight;
        }

        int max = displayWidth - size - margin;
        // When the window is larger than the span, max is raised to min, so the position never
        // falls below the near margin.
        if(max < min) {
            max = min;
        }

        if(side != 0) {
            if(side != 1) {
                // Example on the horizontal axis: span 1080, size 720 and a 30 px margin give min
                // 30 and max 330. An offset of 0.5 then gives 30 + rint(0.5 * 300) = 180.
                return min + (int) (float) Math.rint(MathUtils.clampFloat(offset, 0f, 1f) * (max - min));
            }

            return max;
        }

        return min;
    }

    public static Point getDisplaySize() {
        // On SDK 30 and above, display 0's current window metrics are used, minus the navigation
        // bar insets even when those bars are hidden. For example, 1080x2400 bounds with a 126 px
        // bottom inset give 1080x2274. Older versions read the default display size directly.
        if(Build.VERSION.SDK_INT >= 30) {
            Object displayService = CompatHelper.getAppContext().getSystemService(DisplayManager.class);
            displayService.getClass();
            Display display = ((DisplayManager)displayService).getDisplay(0);
            Context windowContext = CompatHelper.getAppContext().createDisplayContext(display).createWindowContext(2038, null);
            windowContext.getClass();
            Object windowService = windowContext.getSystemService(WindowManager.class);
            windowService.getClass();
            WindowMetrics metrics = ((WindowManager)windowService).getCurrentWindowMetrics();
            metrics.getClass();
            Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars());
            insets.getClass();
            return new Point(metrics.getBounds().width() - insets.left - insets.right, metrics.getBounds().height() - insets.top - insets.bottom);
        }

        Point size = new Point();
        PipVideoViewCompanion companion = PipVideoView.companion;
        Object windowService = CompatHelper.getAppContext().getSystemService(WindowManager.class);
        windowService.getClass();
        ((WindowManager)windowService).getDefaultDisplay().getSize(size);
        return size;
    }

    public static void setStateDescription(AccessibilityNodeInfo info, CharSequence description) {
        info.setStateDescription(description);
    }

    public static void addShortcuts(Context context, List list) {
        // On SDK 29 and below, a shortcut whose icon fails to load is dropped from the published
        // list. Because copyShortcutList returned a new list on those versions, the caller's list
        // keeps its entries. Icons replaced on shared shortcut objects are still visible to the
        // caller.
        List shortcuts = CompatHelper.copyShortcutList(list);
        if(Build.VERSION.SDK_INT <= 29) {
            CompatHelper.loadShortcutIcons(context, shortcuts);
        }

        ArrayList<ShortcutInfo> infos = new ArrayList<>();
        for(ShortcutInfoCompat shortcut : (List<ShortcutInfoCompat>) shortcuts) {
            infos.add(shortcut.toShortcutInfo());
        }

        // If the system rejects the batch, nothing is saved and no listener is consulted.
        if(!context.getSystemService(ShortcutManager.class).addDynamicShortcuts(infos)) {
            return;
        }

        CompatHelper.getShortcutSaver(context).addShortcuts(shortcuts);
        Iterator iterator = CompatHelper.getShortcutListeners(context).iterator();
        if(iterator.hasNext()) {
            throw MessageFormatter.errorForNext(iterator);
        }
    }

    /** Turns content-URI icons into bitmap icons; shortcuts whose icon cannot be loaded are removed from the list. */
    public static void loadShortcutIcons(Context context, List list) {
        // The loop runs over a snapshot, so removing from list inside it cannot break the
        // iteration. Icon types other than 6 and 4 are kept unchanged. A null icon, a null stream
        // or an undecodable bitmap removes the shortcut. Type 6 becomes an adaptive bitmap icon
        // and type 4 a plain bitmap icon.
        for(ShortcutInfoCompat shortcut : new ArrayList<ShortcutInfoCompat>(list)) {
            IconCompat icon = shortcut.icon;
            if(icon != null) {
                int type = icon.mType;
                if(type != 6 && type != 4) {
                    continue;
                }

                InputStream stream = icon.getUriInputStream(context);
                if(stream != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                    if(bitmap != null) {
                        IconCompat converted;
                        if(type == 6) {
                            converted = IconCompat.createWithAdaptiveBitmap(bitmap);
                        }
                        else {
                            converted = IconCompat.createWithBitmap(bitmap);
                        }

                        shortcut.icon = converted;
                        continue;
                    }
                }
            }

            list.remove(shortcut);
        }
    }

    public static int getAuthenticationType(BiometricPrompt.AuthenticationResult result) {
        return result.getAuthenticationType();
    }

    public static String getMimeType(VisualMediaType type) {
        if((type instanceof ImageMediaType)) {
            return "image/*";
        }

        if((type instanceof VideoMediaType)) {
            return "video/*";
        }

        if((type instanceof ImageAndVideoMediaType)) {
            return null;
        }

        Logger2.noMatchingBranch();
        return null;
    }

    public static Context getAppContext() {
        return (Context)PipVideoView.appContext.getValue();
    }

    /**
     * Unlike the frame-at-time helpers, this one has no version check and always builds
     * BitmapParams.
     */
    public static final Bitmap getFrameAtIndex(MediaMetadataRetriever retriever, int index, Bitmap.Config config) {
        MediaMetadataRetriever.BitmapParams params = BitmapParamsFactory.create();
        params.setPreferredConfig(config);
        Unit unit = Unit.INSTANCE;
        return retriever.getFrameAtIndex(index, params);
    }

    public static final Bitmap getFrameAtTime(MediaMetadataRetriever retriever, long timeUs, int option, Bitmap.Config config) {
        // The preferred bitmap config is applied only on SDK 30 and above; older versions ignore
        // the config argument.
        if(Build.VERSION.SDK_INT >= 30) {
            MediaMetadataRetriever.BitmapParams params = BitmapParamsFactory.create();
            params.setPreferredConfig(config);
            return retriever.getFrameAtTime(timeUs, option, params);
        }

        return retriever.getFrameAtTime(timeUs, option);
    }

    public static final Bitmap getScaledFrameAtTime(MediaMetadataRetriever retriever, long timeUs, int option, int width, int height, Bitmap.Config config) {
        if(Build.VERSION.SDK_INT >= 30) {
            MediaMetadataRetriever.BitmapParams params = BitmapParamsFactory.create();
            params.setPreferredConfig(config);
            return retriever.getScaledFrameAtTime(timeUs, option, width, height, params);
        }

        return retriever.getScaledFrameAtTime(timeUs, option, width, height);
    }

    /**
     * Double-checked creation: the instance is read again inside the lock so two racing threads
     * cannot both construct a view.
     */
    public static PipVideoView getPipVideoViewInstance() {
        PipVideoView view = PipVideoView.instance;
        if(view == null) {
            synchronized(PipVideoView.class) {
                view = PipVideoView.instance;
                if(view == null) {
                    view = new PipVideoView();
                    PipVideoView.instance = view;
                }

                Unit unit = Unit.INSTANCE;
            }
        }

        return view;
    }

    /**
     * Queries activities in this package for the listener action with flag 128. Each one's
     * meta-data is read for an implementation class name, and that class's static
     * getInstance(Context) is called by reflection. Entries with no activity info, meta-data or
     * class name are skipped.
     */
    public static List getShortcutListeners(Context context) {
        if(CompatHelper.cachedShortcutListeners == null) {
            ArrayList listeners = new ArrayList<>();
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent("androidx.core.content.pm.SHORTCUT_LISTENER");
            intent.setPackage(context.getPackageName());
            for(ResolveInfo info : packageManager.queryIntentActivities(intent, 128)) {
                ActivityInfo activityInfo = info.activityInfo;
                if(activityInfo != null) {
                    BaseBundle metaData = activityInfo.metaData;
                    if(metaData != null) {
                        String className = metaData.getString("androidx.core.content.pm.shortcut_listener_impl");
                        if(className == null) {
                            continue;
                        }

                        try {
                            if(Class.forName(className, false, CompatHelper.class.getClassLoader()).getMethod("getInstance", Context.class).invoke(null, context) != null) {
                                throw new ClassCastException();
                            }

                            listeners.add(null);
                        }
                        catch(Exception e) {
                            // Implementations that cannot be loaded are skipped.
                        }
                    }
                }
            }

            // Checked again so a list already published by a concurrent caller is not overwritten.
            if(CompatHelper.cachedShortcutListeners == null) {
                CompatHelper.cachedShortcutListeners = listeners;
            }
        }

        return CompatHelper.cachedShortcutListeners;
    }

    /**
     * Tries to load the saver implementation by reflection through its static
     * getInstance(Context). Any failure or null result falls back to NoOpShortcutSaver, so this
     * never returns null.
     */
    public static ShortcutSaver getShortcutSaver(Context context) {
        if(CompatHelper.saverInstance == null) {
            try {
                CompatHelper.saverInstance = (ShortcutSaver)Class.forName("androidx.sharetarget.ShortcutInfoCompatSaverImpl", false, CompatHelper.class.getClassLoader()).getMethod("getInstance", Context.class).invoke(null, context);
            }
            catch(Exception e) {
                // Falls back to the no-op saver below.
            }

            if(CompatHelper.saverInstance == null) {
                CompatHelper.saverInstance = new NoOpShortcutSaver();
            }
        }

        return CompatHelper.saverInstance;
    }

    public static ArrayList getShortcuts2(Context context) {
        // On SDK 30 and above the system is queried with flag 8. Older versions convert an empty
        // list, so they always return no shortcuts.
        if(Build.VERSION.SDK_INT >= 30) {
            return ShortcutInfoCompat.fromShortcutInfos(context, context.getSystemService(ShortcutManager.class).getShortcuts(8));
        }

        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        return ShortcutInfoCompat.fromShortcutInfos(context, new ArrayList<>());
    }

    public static Context withAttributionTag(Context context, String tag) {
        return context.createAttributionContext(tag);
    }

    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as is
        // without a checked-exception declaration.
        throw (T) thrown;
    }
}
