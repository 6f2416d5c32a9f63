/*
 * Pairs a root LinearLayout with the BiometricLayout inside it as a ViewBinding; the constructor
 * only stores the two references.
 */
package unnamed;

import android.widget.LinearLayout;

import one.mixin.android.ui.common.biometric.BiometricLayout;

public final class BiometricBinding implements ViewBinding {
  public final LinearLayout container;
  public final BiometricLayout biometricLayout;

  public BiometricBinding(LinearLayout linearLayout, BiometricLayout biometricLayout2) {
    this.container = linearLayout;
    this.biometricLayout = biometricLayout2;
  }
}
