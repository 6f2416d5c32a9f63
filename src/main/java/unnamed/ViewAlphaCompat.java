/*
 * Three separate helpers live here: a Compose function that renders content built from a config
 * and a callback, a lookup from StyleKind to Style, and View alpha accessors. The accessors share
 * the static alphaGetterAvailable flag. The first NoSuchMethodError from AlphaHelper clears that
 * flag, and from then on reads and writes on every instance go straight to View.getAlpha and
 * View.setAlpha.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import android.view.View;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;

public abstract class ViewAlphaCompat {
    public static final KindHolder style1 = new KindHolder((byte) 22);
    public static boolean alphaGetterAvailable = true;
    public static boolean reflectionFailed;
    public static Field transitionAlphaField;
    public static StyleProvider styleProvider;

    public static final void renderContent(Config2 config, Function1 content, Composer composer, int changed) {
        composer.startRestartGroup(-932836462);
        int dirty = changed;
        // Only when neither of the two low bits for config is set does the composer compare
        // config, adding 4 if it changed and 2 if it did not.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(config) ? 4 : 2;
        }

        // content is always compared by instance, adding 32 when it differs and 16 when it is the
        // same.
        dirty |= composer.changedInstance(content) ? 32 : 16;
        // (dirty & 0x13) != 18 is false only when both arguments are unchanged and bit 1 is clear.
        // For example, changed 0 with both arguments equal gives dirty 18, so shouldExecute
        // receives false and may skip rendering.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            ContentRenderer.render(composer, ContentFactory.create(config, content));
        }
        else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Re-run with the original change flags when the scope is invalidated
            scope.updateScope(new ContentLambda(config, content, changed, (byte) 0));
        }

    }

    public static final Style styleFor(StyleKind kind) {
        Style style;
        // A null kind maps to -1, and a kind not listed in the switch map falls to the default.
        // Both end up with style2, the same as case 2, and each getClass() throws if the chosen
        // Styles field is null.
        switch ((kind == null ? -1 : StyleKindSwitchMap.$SwitchMap$unnamed$StyleKind[kind.ordinal()])) {
            case 1: {
                style = Styles.style1;
                style.getClass();
                break;
            }
            case 2: {
                style = Styles.style2;
                style.getClass();
                break;
            }
            case 3: {
                style = Styles.style3;
                style.getClass();
                break;
            }
            case 4: {
                style = Styles.style4;
                style.getClass();
                break;
            }
            case 5: {
                style = Styles.style5;
                style.getClass();
                break;
            }
            case 6: {
                style = Styles.style6;
                style.getClass();
                break;
            }
            default: {
                style = Styles.style2;
                style.getClass();
                break;
            }
        }

        return style;
    }

    public float getAlpha(View view) {
        if (alphaGetterAvailable) {
            try {
                // Only NoSuchMethodError is caught, so any other error thrown by AlphaHelper
                // propagates to the caller.
                return AlphaHelper.getAlpha(view);
            }
            catch (NoSuchMethodError unused) {
                alphaGetterAvailable = false;
            }
        }

        return view.getAlpha();
    }

    public void setAlpha(View view, float alpha) {
        if (alphaGetterAvailable) {
            try {
                AlphaHelper.setAlpha(view, alpha);
                return;
            }
            catch (NoSuchMethodError unused) {
                alphaGetterAvailable = false;
            }
        }

        view.setAlpha(alpha);
    }
}
