/*
 * Dialog click handler that logs an "add_phone_end" event, dismisses the dialog, and finishes the
 * activity returned by the fragment's E(), when there is one. The action byte picks the branch.
 * With action 0, an app restart through AppContext follows only when that activity is a
 * MainActivity. Every other action value restarts the app every time.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import one.mixin.android.ui.home.MainActivity;

public final class ExitDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final byte action;
    public final ConversationViewModel fragment;

    public ExitDialogClickListener(ConversationViewModel fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte action = this.action;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (action) {
            case 0:
                EventTracker.track("add_phone_end", null);
                dialogInterface.dismiss();

                Activity fragment_activity;
                // A null result from E() fails the instanceof test, so it takes this branch:
                // nothing is finished and no restart happens.
                if (!(fragment.E() instanceof MainActivity)) {
                    fragment_activity = fragment.E();

                    if (fragment_activity != null) {
                        fragment_activity.finish();
                    }
                } else {
                    fragment_activity = fragment.E();

                    if (fragment_activity != null) {
                        fragment_activity.finish();
                    }

                    int main_request2_code = MainActivity.REQUEST_CODE;

                    AppContext.restart(fragment.S0());
                }

                return;

            default: {
                // Any action other than 0 finishes the activity when it is non-null and always
                // restarts, whatever the activity's type.
                EventTracker.track("add_phone_end", null);
                dialogInterface.dismiss();

                Activity fragment_activity = fragment.E();

                if (fragment_activity != null) {
                    fragment_activity.finish();
                }

                int main_request2_code = MainActivity.REQUEST_CODE;

                AppContext.restart(fragment.S0());
                return;
            }
        }
    }

}
