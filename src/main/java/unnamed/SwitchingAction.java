/*
 * A back-press action whose behavior is chosen by a type byte, with the payload cast to a
 * different type in each case. Type 0 runs a holder's onBack callback, and type 1 offers the press
 * to the host activity's fragments before the dispatcher. Type 2 calls a back target, type 3
 * invokes a function with this action, and any other type stops the scanner or finishes its
 * activity. The three constructors differ only in the flag they pass to BaseAction and in whether
 * the type is fixed at 3.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.ViewfinderView;

public final class SwitchingAction extends BaseAction {
    public final Object payload;
    public final byte type;

    /**
     * Passes false to BaseAction; the constructor at the end with the boolean argument passes true
     * instead.
     */
    public SwitchingAction(byte type, Object payload) {
        super(false);
        this.type = type;
        this.payload = payload;
    }

    private final void initNoOp() {
    }

    private final void cancelNoOp(ActionEvent event) {
    }

    private final void eventNoOp(ActionEvent event) {
    }

    @Override // unnamed.BaseAction
    public final void init() {
        byte type = this.type;
    }

    @Override // unnamed.BaseAction
    public final void handleOnBack() {
        // The payload must match the type: a mismatched pair fails with ClassCastException at the
        // cast.
        switch (type) {
            case 0:
                ((BackCallbackHolder) this.payload).onBack.invoke();
                return;
            case 1: {
                HostActivity activity = (HostActivity) this.payload;
                List fragments = activity.getSupportFragmentManager().fragmentStore.getFragments();
                fragments.getClass();
                // Let the topmost fragment that handles back presses consume it first
                if (!fragments.isEmpty()) {
                    // Fragments are walked from the last index down to 0. The first
                    // BackAwareFragment that returns true from handleBackPressed consumes the
                    // press, and the method returns at once.
                    int index = fragments.size() - 1;
                    if (index >= 0) {
                        while (true) {
                            int next = index - 1;
                            Fragment fragment = (Fragment) fragments.get(index);
                            if (fragment instanceof BackAwareFragment && ((BackAwareFragment) fragment).handleBackPressed()) {
                                return;
                            }
                            if (next < 0) {
                                break;
                            }
                            index = next;
                        }
                    }
                }
                // The base flag is false while the activity's dispatcher runs, and it is set back
                // to true right after.
                setBusy(false);
                activity.getOnBackPressedDispatcher().onBackPressed();
                setBusy(true);
                return;
            }
            case 2:
                ((BackPressTarget) this.payload).handleBack();
                return;
            case 3:
                ((Function1) this.payload).invoke(this);
                return;
            default: {
                // Every type other than 0 to 3, not only 4, lands here and treats the payload as a
                // ScannerFragment.
                ScannerFragment scannerFragment = (ScannerFragment) this.payload;
                MultiRoleHelper helper = ScannerFragment.helper;
                boolean scanning = scannerFragment.binding().viewfinder.scanning;
                ScannerFragment scannerFragment2 = (ScannerFragment) this.payload;
                // While scanning, back clears the preview, stops and redraws the viewfinder, and
                // turns scanning back on in the view model. When not scanning, back finishes the
                // activity, or does nothing if the fragment is detached.
                if (scanning) {
                    scannerFragment2.binding().previewImage.setImageBitmap(null);
                    ViewfinderView viewfinder = ((ScannerFragment) this.payload).binding().viewfinder;
                    viewfinder.scanning = false;
                    viewfinder.invalidate();
                    ((ScannerFragment) this.payload).viewModel().scanEnabled = true;
                } else {
                    Activity activity = scannerFragment2.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
        }
    }

    @Override // unnamed.BaseAction
    public final void onCancel(ActionEvent action) {
        byte type = this.type;
    }

    @Override // unnamed.BaseAction
    public final void onEvent(ActionEvent action) {
        byte type = this.type;
    }

    /**
     * The type is taken from the caller, and true goes to BaseAction.
     */
    public SwitchingAction(Object payload, byte type, boolean marker) {
        super(true);
        this.type = type;
        this.payload = payload;
    }

    /**
     * The type is fixed at 3, so handleOnBack invokes the callback with this action.
     */
    public SwitchingAction(boolean enabled, Function1 callback) {
        super(enabled);
        this.type = 3;
        this.payload = callback;
    }
}
