/*
 * Static helpers that do four separate jobs and share no state. They wrap a Context in a themed
 * ViewCallback taken from view attributes, look up registered key templates by name, build a
 * lazily held soft value, and post a notification with a fixed id that opens SettingActivity. The
 * theming path reads a theme reference first, then layers optional styles and the view's own theme
 * attribute onto the wrapper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.setting.SettingActivity;

public abstract class ContextUtils {

    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130970379};
    public static final int[] STYLE_ATTR_IDS = {2130969752};

    /**
     * Same as createThemedContextWithStyles with no extra style attributes, so only the theme
     * reference and the view's theme attribute are applied.
     */
    public static Context createThemedContext(Context context, AttributeSet attributeSet,
                                              final int n, final int n2) {
        return createThemedContextWithStyles(context, attributeSet, n, n2, new int[0]);
    }

    public static Context createThemedContextWithStyles(Context context, AttributeSet attributeSet,
                                                        final int n, final int n2, int[] styleAttrs) {
        int[] themeIds = new int[1];
        // Here n and n2 act as the default style attribute and the default style resource, and an
        // unset attribute yields 0.
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, STYLE_ATTR_IDS, n, n2);
        themeIds[0] = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        int index = themeIds[0];
        // Skips rewrapping when the context is already a ViewCallback for the same theme, so
        // nested views reuse one wrapper. When the id is 0, the original context is returned and
        // styleAttrs are never read.
        boolean alreadyThemed = context instanceof ViewCallback
                && ((ViewCallback) context).themeResource == index;
        if (index != 0 && !alreadyThemed) {
            ViewCallback wrapper = new ViewCallback(context, index);
            int length = styleAttrs.length;
            int[] contextResIds = new int[length];
            if (styleAttrs.length > 0) {
                // All style ids are read before any is applied, and the array is recycled once. A
                // zero id means the attribute was absent, and the loop below skips it.
                TypedArray styleArray = context.obtainStyledAttributes(attributeSet, styleAttrs, n, n2);
                for (int i = 0; i < styleAttrs.length; i++) {
                    contextResIds[i] = styleArray.getResourceId(i, 0);
                }
                styleArray.recycle();
            }
            for (int i = 0; i < length; i++) {
                int styleResId = contextResIds[i];
                if (styleResId != 0) {
                    wrapper.getTheme().applyStyle(styleResId, true);
                }
            }
            // Read after the extra styles so that this theme is applied last and, with force set,
            // overrides them. Unlike the earlier lookups, this one ignores n and n2.
            TypedArray themeArray = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
            int resourceId = themeArray.getResourceId(0, 0);
            int resourceId2 = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // The first attribute wins, and the second is used only when the first is unset: ids
            // (0, X) apply X.
            if (resourceId == 0) {
                resourceId = resourceId2;
            }
            if (resourceId != 0) {
                wrapper.getTheme().applyStyle(resourceId, true);
            }
            return wrapper;
        }
        return context;
    }

    /**
     * Looks up name in the registry map, which is wrapped as read-only under the registry class
     * lock. A missing name raises GeneralSecurityException unchecked, so callers receive it
     * without a throws clause.
     */
    public static KeyTemplateSpec getKeyTemplate(String name) {
        AtomicReference registry = KeyTemplateRegistry.reference;
        Map templates;
        synchronized (KeyTemplateRegistry.class) {
            templates = Collections.unmodifiableMap(KeyTemplateRegistry.templates);
        }
        KeyTemplateSpec template = (KeyTemplateSpec) templates.get(name);
        if (template == null) {
            // sneakyThrow throws on its own, so the outer throw is never reached. It only lets the
            // method compile without a return on this path.
            throw sneakyThrow(new GeneralSecurityException("cannot find key template: ".concat(name)));
        }
        return template;
    }

    public static LazySoftValue lazySoft(LazyInitialValue initialValue, Function0 initializer) {
        return new LazySoftValue(initialValue, initializer);
    }

    public static void showNotification(String content) {
        NotificationManager notificationManager = (NotificationManager) SystemServices.notificationManager.getValue();
        Context appContext = AppGlobals.applicationContext;
        Context context;
        context = AppContextProvider.getContext();
        Intent intent;
        intent = new Intent(context, SettingActivity.class);
        intent.setFlags(536870912);
        intent.putExtra("notification", true);
        PendingIntent pendingIntent;
        // Uses request code 0 with the same intent on every call, so each call asks the platform
        // for a matching PendingIntent.
        pendingIntent = PendingIntent.getActivity(context, 0, intent, 201326592);
        final NotificationBuilder builder;
        builder = new NotificationBuilder(context, "channel_node");
        builder.notification.icon = 2131231957;
        builder.contentIntent = (pendingIntent);
        builder.setFlag(2, true);
        String content2;
        // A null content falls back to a string resource for the title. The body text is always
        // taken from the second resource.
        if (content != null) {
            content2 = content;
        } else {
            content2 = context.getString(2132018836);
            content2.getClass();
        }

        builder.contentTitle = NotificationBuilder.limitLength(content2);
        builder.contentText = NotificationBuilder.limitLength(context.getString(2132018835));
        Notification notification;
        notification = builder.build();
        notification.getClass();
        // The fixed id makes each call replace the previous notification rather than add another.
        notificationManager.notify(313388, notification);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at runtime,
        // so the original checked Throwable propagates unchanged.
        throw (T) thrown;
    }
}
