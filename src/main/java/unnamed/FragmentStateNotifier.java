/*
 * Propagates state changes down a tree of fragments. Kind 0 wraps a ConfirmFragment and acts on
 * its confirm button. Any other kind wraps a CompositeFragment and repeats the same call on each
 * notifier in its list, and those notifiers may themselves be composites.
 */
package unnamed;

import java.util.Iterator;

public final class FragmentStateNotifier {
    public final byte kind;
    public final androidx.fragment.app.Fragment fragment;

    public FragmentStateNotifier(androidx.fragment.app.Fragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void disableButton() {
        // The cast relies on kind matching the fragment passed in; a mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                ((ConfirmFragment) (this.fragment)).confirmButton.setEnabled(false);
                break;
            }
            default: {
                Iterator iterator = ((CompositeFragment) (this.fragment)).notifiers.iterator();
                while (iterator.hasNext()) {
                    ((FragmentStateNotifier) iterator.next()).disableButton();
                }
                break;
            }
        }
    }

    public final void syncState(StateEvent event) {
        switch (this.kind) {
            case 0: {
                ConfirmFragment confirmFragment = (ConfirmFragment) (this.fragment);
                // Rendering comes first. The button update then enables confirm only when the
                // input state reports complete.
                confirmFragment.render(confirmFragment.currentState());
                confirmFragment.confirmButton.setEnabled(confirmFragment.inputState().isComplete());
                break;
            }
            default: {
                Iterator iterator = ((CompositeFragment) (this.fragment)).notifiers.iterator();
                while (iterator.hasNext()) {
                    ((FragmentStateNotifier) iterator.next()).syncState(event);
                }
                break;
            }
        }
    }
}
