/*
 * Binds the pin_verify layout's root, the encryption tip text and the biometric layout, and checks
 * that both child views exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import one.mixin.android.R;
import one.mixin.android.ui.common.biometric.BiometricLayout;

/** Holds the views of the pin_verify layout (the PIN verification sheet, PinVerifyDialog). */
public final class PinVerifyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView encryptTipTv;

    @NonNull
    public final BiometricLayout biometricLayout;

    private PinVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView encryptTipTv,
            @NonNull BiometricLayout biometricLayout) {
        this.rootView = rootView;
        this.encryptTipTv = encryptTipTv;
        this.biometricLayout = biometricLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The root is the inflated layout itself, which the dialog sets as its content.
        return rootView;
    }

    @NonNull
    public static PinVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so no layout params from a container apply until the root is
        // attached.
        return bind(inflater.inflate(R.layout.pin_verify, null, false));
    }

    @NonNull
    public static PinVerifyBinding bind(@NonNull View rootView) {
        TextView encryptTipTv = rootView.findViewById(R.id.encrypt_tip_tv);
        BiometricLayout biometricLayout = rootView.findViewById(R.id.biometric_layout);
        // Either view missing makes the binding fail at once instead of later on first use.
        if (encryptTipTv == null || biometricLayout == null) {
            throw new NullPointerException("Missing required view in pin_verify");
        }
        // The cast needs the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new PinVerifyBinding((LinearLayout) rootView, encryptTipTv, biometricLayout);
    }
}
