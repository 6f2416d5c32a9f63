/*
 * Static helpers for UI code. They build Compose lambda constants at class load, make a scale
 * builder and map int codes to ImageView scale types. They also tint and configure TextInputLayout
 * icon buttons and open a user bottom sheet. The sheet helpers keep at most one stored dialog per
 * kind in a static instance field, dismissing the old one before showing a new one.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import one.mixin.android.vo.User;

public abstract class TextInputIconHelper {

    public static final ComposableLambda encodingA;
    public static final ComposableLambda encodingB;
    public static final ComposableLambda encodingC;
    public static final ComposableLambda encodingD;
    public static final ComposableLambda encodingE;

    static {
        // Each constant wraps a lambda object chosen by a byte selector in a ComposableLambdaImpl
        // with an int key and tracking off.
        ScreenContentLambda em = new ScreenContentLambda((byte) 5);
        encodingA = new ComposableLambdaImpl(-57617265, false, em);
        ByteValueSupplier dm = new ByteValueSupplier((byte) 15);
        encodingB = new ComposableLambdaImpl(-1109881397, false, dm);
        ByteValueSupplier dm1 = new ByteValueSupplier((byte) 16);
        encodingC = new ComposableLambdaImpl(-577449558, false, dm1);
        ByteValueSupplier dm2 = new ByteValueSupplier((byte) 17);
        encodingD = new ComposableLambdaImpl(1989221263, false, dm2);
        ByteValueSupplier dm4 = new ByteValueSupplier((byte) 18);
        encodingE = new ComposableLambdaImpl(1595935478, false, dm4);
        ScreenContentLambda em1 = new ScreenContentLambda((byte) 4);
        new ComposableLambdaImpl(-1639095071, false, em1);
    }

    /**
     * Bit 1 of defaultMask replaces the given scale with DefaultScale.INSTANCE. Mask 1 gives the
     * default and mask 0 keeps scale.
     */
    public static ConfigHolder4 createScaleBuilder(ScaleSpec scale, int defaultMask) {
        ScaleSpec defaultDefaultScale = DefaultScale.INSTANCE;
        ScaleSpec useScale = (defaultMask & 1) != 0 ? defaultDefaultScale : scale;

        CompatUtils.getPickImagesMaxLimit();
        CompatUtils.getPickImagesMaxLimit();

        ConfigHolder4 builder = new ConfigHolder4();

        // settings is first set to the default and then overwritten, so useScale is what the
        // builder ends up with.
        builder.settings = defaultDefaultScale;

        CompatUtils.getPickImagesMaxLimit();
        builder.settings = useScale;

        return builder;
    }

    /**
     * Tints the button's drawable with the given list and optional mode.
     */
    public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = button.getDrawable();
        Drawable finalDrawable = drawable;

        if (drawable != null) {
            // mutate keeps the tint from spreading to other drawables that share the same state.
            Drawable drawableCopy = finalDrawable.mutate();
            finalDrawable = drawableCopy;

            // A null or non-stateful list is applied as is. A stateful list is resolved once to a
            // single color, so later state changes need another call to update the tint.
            if (colorStateList == null || !colorStateList.isStateful()) {
                finalDrawable.setTintList(colorStateList);
            } else {
                // Resolve the color against the combined layout and button states
                int[] layoutState = layout.getDrawableState();
                int[] buttonState = button.getDrawableState();
                int layoutStateSize = layoutState.length;
                // Layout states come first and button states follow. With 2 and 3 states, the
                // merged array holds 5 and button states start at index 2.
                int[] mergedState = Arrays.copyOf(layoutState, layoutStateSize + buttonState.length);
                System.arraycopy(buttonState, 0, mergedState, layoutStateSize, buttonState.length);
                int color = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
                finalDrawable.setTintList(ColorStateList.valueOf(color));
            }

            if (mode != null) {
                finalDrawable.setTintMode(mode);
            }
        }

        // The button is updated only when mutate returned a new drawable object.
        if (button.getDrawable() != finalDrawable) {
            button.setImageDrawable(finalDrawable);
        }
    }

    /**
     * Codes 0 to 6 map in order. Code 4 and any unknown code fall back to CENTER.
     */
    public static ImageView.ScaleType toScaleType(int scaleType) {
        switch (scaleType) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 4:
            default:
                return ImageView.ScaleType.CENTER;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
        }
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return config == Bitmap.Config.HARDWARE;
    }

    /**
     * Acts only when the button has a drawable and the list is stateful; otherwise the button is
     * left as is. Unlike applyIconTint it sets no tint mode and always replaces the drawable.
     */
    public static void applyStatefulIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList colorStateList) {
        Drawable buttonDrawable = button.getDrawable();

        if (button.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] layoutState = layout.getDrawableState();
            int[] buttonState = button.getDrawableState();
            int layoutStateSize = layoutState.length;
            int[] mergedState = Arrays.copyOf(layoutState, layoutStateSize + buttonState.length);
            System.arraycopy(buttonState, 0, mergedState, layoutStateSize, buttonState.length);
            int color = colorStateList.getColorForState(mergedState, colorStateList.getDefaultColor());
            Drawable drawableCopy = buttonDrawable.mutate();
            drawableCopy.setTintList(ColorStateList.valueOf(color));
            button.setImageDrawable(drawableCopy);
        }
    }

    /**
     * Clicking and pressing follow whether the button already has click listeners. Long-click
     * follows whether a listener was passed, though it is not installed here. Focus and
     * accessibility importance are on if either applies.
     */
    public static void setIconClickable(CheckableImageButton button, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = button.hasOnClickListeners();
        boolean retainListener = hasOnClickListeners;
        boolean hasOnLongClickListeners = onLongClickListener != null;
        boolean startFocusable = hasOnClickListeners || hasOnLongClickListeners;

        button.setFocusable(startFocusable);
        button.setClickable(retainListener);
        button.setPressable(retainListener);
        button.setLongClickable(hasOnLongClickListeners);
        button.setImportantForAccessibility(startFocusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Does nothing once the manager has saved its state, since showing a dialog then would throw.
     * System users get a NonMessengerUserBottomSheetDialogFragment. Other users get an
     * AppFragment, with the optional bot entry source and callback.
     */
    public static final void showUserBottomSheet(FragmentManager fragmentManager, User user, String conversationId, Function0 callback, String botEntrySource) {
        fragmentManager.getClass();
        user.getClass();

        if (fragmentManager.isStateSaved()) {
            return;
        }

        if (ValidationKt.isSystemUser(user)) {
            try {
                // Any existing dialog of this kind is closed through D1 first. An
                // IllegalStateException from that is swallowed so the new sheet can still open.
                NonMessengerDialogHandle existingFragment = NonMessengerUserBottomSheetDialogFragment.instance;
                if (existingFragment != null) {
                    existingFragment.D1();
                }
            } catch (IllegalStateException e) {
            }

            // The static instance is cleared before a new fragment replaces it, so a failed close
            // leaves no stale reference.
            NonMessengerUserBottomSheetDialogFragment.instance = null;
            NonMessengerUserBottomSheetDialogFragment nonMessengerFragment = new NonMessengerUserBottomSheetDialogFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelable("args_user", user);
            bundle.putString("args_conversation_id", conversationId);
            nonMessengerFragment.setArguments(bundle);

            NonMessengerUserBottomSheetDialogFragment.instance = nonMessengerFragment;
            nonMessengerFragment.show(fragmentManager, "NonMessengerUserBottomSheetDialogFragment");
            return;
        }

        try {
            // Same replacement step for the non-system sheet, closing the old one through i1.
            UserDialogHandle existingMessengerFragment = AppFragment.instance;
            if (existingMessengerFragment != null) {
                existingMessengerFragment.i1();
            }
        } catch (IllegalStateException e) {
        }

        AppFragment.instance = null;
        AppFragment messengerFragment = null;

        if (!ValidationKt.isSystemUser(user)) {
            AppFragment newMessengerFragment = new AppFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelable("args_user", user);
            bundle.putString("args_conversation_id", conversationId);
            if (botEntrySource != null) {
                bundle.putString("args_bot_entry_source", botEntrySource);
            }
            newMessengerFragment.setArguments(bundle);
            AppFragment.instance = newMessengerFragment;
            messengerFragment = newMessengerFragment;
        }

        if (messengerFragment != null) {
            if (callback != null) {
                messengerFragment.callback = callback;
            }
            messengerFragment.show(fragmentManager, "UserBottomSheetDialogFragment");
        }
    }

    /**
     * Mask bits 4, 8 and 16 null out conversationId, callback and botEntrySource. Mask 12, for
     * example, drops the first two.
     */
    public static void showUserBottomSheetWithDefaults(FragmentManager fragmentManager, User user, String conversationId, Function0 callback, String botEntrySource, int defaultMask) {
        if ((defaultMask & 4) != 0) {
            conversationId = null;
        }
        if ((defaultMask & 8) != 0) {
            callback = null;
        }
        if ((defaultMask & 16) != 0) {
            botEntrySource = null;
        }
        showUserBottomSheet(fragmentManager, user, conversationId, callback, botEntrySource);
    }

    /**
     * The tooltip is cleared when the button is not focusable.
     */
    public static void setTooltipIfFocusable(CheckableImageButton button, CharSequence tooltipText) {
        CharSequence finalText = tooltipText;
        if (!button.isFocusable()) {
            finalText = null;
        }
        button.setTooltipText(finalText);
    }
}
