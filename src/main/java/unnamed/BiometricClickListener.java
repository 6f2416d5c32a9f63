/*
 * Handles clicks for a BiometricLayout, with the byte given at construction choosing what a click
 * does. Values 0 and 2 both call layout.b(true), 1 calls K1 then C1 on the BiometricFragment
 * reached through layout.e, and any other value runs the prompt path. That path puts a new
 * CallbackHolder on the fragment's w, builds a tt1 from strings held by F1(), tries wz.q for a
 * Cipher and passes the tt1 to a bmp through G with the cipher or H without one.
 */
package unnamed;

import android.security.keystore.UserNotAuthenticatedException;
import android.view.View;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import kotlin.text.StringsKt;

import one.mixin.android.ui.oldwallet.biometric.BiometricFragment;
import one.mixin.android.ui.oldwallet.biometric.BiometricLayout;

public final class BiometricClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 are matched; every other byte takes the default branch.
     */
    public final byte actionType;
    public final BiometricLayout layout;

    public BiometricClickListener(BiometricLayout layout, byte actionType) {
        this.actionType = actionType;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                this.layout.b(true);
                return;
            case 1:
                // Case 1 and the default branch do nothing when layout.e is null; otherwise they
                // cast it to AuthViewModel and its e to BiometricFragment.
                mt1 layoutCallback = this.layout.e;
                if (layoutCallback != null) {
                    BiometricFragment fragment = (BiometricFragment) ((AuthViewModel) layoutCallback).e;
                    fragment.K1();
                    fragment.C1();
                }
                return;
            case 2:
                this.layout.b(true);
                return;
            default:
                BiometricLayout biometricLayout = this.layout;
                mt1 callbackOwner = biometricLayout.e;
                if (callbackOwner != null) {
                    final BiometricFragment biometricFragment = (BiometricFragment) ((AuthViewModel) callbackOwner).e;
                    androidx.fragment.app.v activity = biometricFragment.S0();
                    CallbackHolder source = biometricFragment.F1();
                    // Throws NullPointerException if F1() returned null, before the fragment's w
                    // is replaced.
                    source.getClass();
                    CallbackHolder callbackHolder = new CallbackHolder();
                    callbackHolder.d = activity;
                    callbackHolder.i = new ae0((byte) 1, callbackHolder);
                    // Assigned before the Cipher attempt, so the fragment holds this holder even
                    // when the click ends through callbackHolder.D.
                    biometricFragment.w = callbackHolder;
                    callbackHolder.e = biometricFragment.Z;
                    tt1 builder = new tt1();
                    // Title, subtitle and description come from the F1() holder's d, i and e
                    // fields.
                    String title = (String) source.d;
                    String subtitle = (String) source.i;
                    builder.a = title;
                    String description = (String) source.e;
                    // A blank description or subtitle leaves builder.c or builder.d unset.
                    if (!StringsKt.isBlank(description)) {
                        builder.c = description;
                    }
                    if (!StringsKt.isBlank(subtitle)) {
                        builder.d = subtitle;
                    }
                    builder.e = activity.getString(2132018352);
                    builder.b = 15;
                    tt1 promptInfo = builder.a();
                    Cipher cipher = null;
                    try {
                        cipher = wz.q(activity);
                    } catch (Exception e) {
                        if (!(e instanceof UserNotAuthenticatedException)) {
                            callbackHolder.D(e);
                            return;
                        }
                    }
                    Executor executor = dy.y(activity);
                    ae0 authCallback = (ae0) callbackHolder.i;
                    bmp prompt = new bmp(activity, executor, authCallback);
                    if (cipher != null) {
                        prompt.G(promptInfo, new st1(cipher));
                        return;
                    } else {
                        prompt.H(promptInfo, null);
                        return;
                    }
                }
                return;
        }
    }
}
