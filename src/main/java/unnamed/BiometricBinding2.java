/*
 * Holds the views of a biometric screen: a LinearLayout root, a BiometricLayout, and title and
 * description TextViews, each set once in the constructor.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import one.mixin.android.ui.common.biometric.BiometricLayout;

public final class BiometricBinding2 implements ViewBinding {
    public final LinearLayout root;
    public final BiometricLayout biometricLayout;
    public final TextView titleView;
    public final TextView descriptionView;

    public BiometricBinding2(LinearLayout root, BiometricLayout biometricLayout, TextView titleView, TextView descriptionView) {
        this.root = root;
        this.biometricLayout = biometricLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
}
