/*
 * Handles a click in one of two ways chosen by the action byte. Action 0 hides the keyboard and
 * calls d on the activity's back handler when both exist. Any other action disables the action
 * button, hides the keyboard and runs a FragmentAction of kind 3. Below API 30, that action waits
 * for a WRITE_EXTERNAL_STORAGE grant delivered through a stream scoped to the view's lifecycle.
 * From API 30 on, it runs at once.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class PermissionRequestClickListener implements View.OnClickListener {
    /**
     * 0 selects the back path, and every other value selects the permission-and-continue path.
     */
    public final byte action;
    public final ExportFragment fragment;

    public PermissionRequestClickListener(ExportFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        byte action = this.action;
        ExportFragment f = this.fragment;
        switch(action){
            case 0:
                ViewUtils.hideKeyboard(f.getBinding().inputField);
                BottomSheetHost sheetHost = f.getActivity();
                // With no activity or no back handler, the click only hides the keyboard.
                if(sheetHost != null) {
                    ofd sheetNav = sheetHost.getBackHandler();
                    if(sheetNav != null) {
                        sheetNav.d();
                        return;
                    }
                }

                return;
            default:
                // The button is disabled before any request, so repeated taps can't start a second
                // one. Nothing here re-enables it.
                f.getBinding().actionButton.setEnabled(false);
                ViewUtils.hideKeyboard(f.getBinding().inputField);
                FragmentAction permContinue = new FragmentAction(f, (byte)3);
                if(Build.VERSION.SDK_INT < 30) {
                    BiometricPromptHost host = new BiometricPromptHost(f.requireActivity());
                    EventStream permissionStream = host.request("android.permission.WRITE_EXTERNAL_STORAGE");
                    // The subscription is bound to the view lifecycle, so results arriving after
                    // the view is destroyed are not delivered.
                    ScopeHandle scope = Scopes.from(f.getViewLifecycleOwner());
                    // On success, the ResultCallback runs permContinue. Errors go to a separate
                    // IntCallback observer.
                    ResultCallback successWrap = new ResultCallback(permContinue, f, (byte)24);
                    ObserverRef success = new ObserverRef((byte)20, successWrap);
                    IntCallback errorWrap = new IntCallback((byte)20);
                    ObserverRef error = new ObserverRef((byte)21, errorWrap);
                    new ScopedStream(permissionStream, (CompletionScope)scope.provider, (byte)0).subscribe(new ResultObserver(success, error));
                    return;
                }

                // From API 30 on, no permission stream is created and the continuation runs
                // directly.
                permContinue.invoke();
        }
    }
}
