/*
 * Deferred UI action for a ConversationViewModelHolder: invoke runs the branch chosen by the
 * action byte given at construction. Code 0 returns the pref_quote_color preference as a boolean.
 * Codes 1, 3 and 4 forward to the host activity's back handler, codes 2 and 5 close the screen,
 * and any other code shows a PerpsInfoSheet. Every branch except code 0 returns Unit.INSTANCE.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionActionFunction implements Function0 {
    private final byte action;
    private final ConversationViewModelHolder fragment;

    public OptionActionFunction(ConversationViewModelHolder fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte action = this.action;
        ConversationViewModelHolder fragment = this.fragment;
        switch (action) {
            case 0: /* quote color */
                {
                    SharedPreferences prefs = PreferenceStore.getPreferences(fragment.requireHostContext());
                    // Calling getClass on a null preferences object throws a NullPointerException
                    // before the read.
                    prefs.getClass();
                    // Returns a boxed Boolean, which is false when the key has never been stored.
                    return prefs.getBoolean("pref_quote_color", false);
                }

            case 1:
                {
                    FragmentActivityHolder activityHolder = fragment.getHostActivity();
                    // With no host activity or no back handler, nothing happens and Unit is still
                    // returned.
                    if (activityHolder != null) {
                        ActionHandler3 handler = activityHolder.getBackHandler();
                        if (handler != null) {
                            handler.handleBack();
                        }
                    }
                    return Unit.INSTANCE;
                }

            case 2:
                fragment.closeScreen();
                return Unit.INSTANCE;

            case 3:
                {
                    FragmentActivityHolder holder3 = fragment.getHostActivity();
                    if (holder3 != null) {
                        ActionHandler3 handler = holder3.getBackHandler();
                        if (handler != null) {
                            handler.handleBack();
                        }
                    }
                    return Unit.INSTANCE;
                }

            case 4:
                {
                    FragmentActivityHolder holder4 = fragment.getHostActivity();
                    if (holder4 != null) {
                        ActionHandler3 handler = holder4.getBackHandler();
                        if (handler != null) {
                            handler.handleBack();
                        }
                    }
                    return Unit.INSTANCE;
                }

            case 5:
                fragment.closeScreen();
                return Unit.INSTANCE;

            default: /* show perps dialog */
                {
                    PerpsInfoSheet dialog = new PerpsInfoSheet();
                    Bundle args = new Bundle();
                    // Title and description are passed as resource ids in the sheet's arguments
                    // under these keys.
                    args.putInt("args_title", 2132017695);
                    args.putInt("args_description", 2132019644);
                    dialog.setArgs(args);
                    // The sheet is shown through the holder's dialog manager under this tag.
                    dialog.showSheet(fragment.getDialogManager(), "PerpsInfoBottomSheetDialogFragment");
                    return Unit.INSTANCE;
                }
        }
    }
}
