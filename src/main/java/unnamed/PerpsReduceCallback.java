/*
 * Runs one of three position actions chosen by a type byte. Type 0 forwards the position to the
 * holder, and type 1 reports a reduction using the position's key, label and description. The
 * default type opens a bottom sheet for the position and gives it a type 1 callback, so confirming
 * in the sheet ends in onPositionReduced.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PerpsReduceCallback implements Function0 {
    public final byte type;
    public final ConversationViewModelHolder viewModel;
    public final FormState item;

    public PerpsReduceCallback(ConversationViewModelHolder conversationViewModelHolder, FormState formState, byte b) {
        this.type = b;
        this.viewModel = conversationViewModelHolder;
        this.item = formState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.type;
        FormState formState = this.item;
        ConversationViewModelHolder conversationViewModelHolder = this.viewModel;
        switch (b) {
            case 0:
                conversationViewModelHolder.handlePosition(formState);
                break;
            case 1:
                String string = formState.getKey();
                String string2 = formState.getLabel();
                // A null label or description becomes an empty string, so onPositionReduced never
                // receives null for either.
                if (string2 == null) {
                    string2 = "";
                }
                String string3 = formState.getDescription();
                if (string3 == null) {
                    string3 = "";
                }
                conversationViewModelHolder.onPositionReduced(string, string2, string3);
                break;
            default:
                Analytics.logEvent("single");
                // Throws a NullPointerException for a null position before any fragment is built.
                formState.getClass();
                PerpsReduceBottomSheetDialogFragment bottomSheetDialogFragment = new PerpsReduceBottomSheetDialogFragment();
                Bundle args = new Bundle();
                args.putParcelable("args_position", formState);
                bottomSheetDialogFragment.X0(args);
                // The sheet keeps its own callback for the same holder and position, with type 1
                // so that it reports the reduction rather than opening another sheet.
                bottomSheetDialogFragment.reduceCallback = new PerpsReduceCallback(conversationViewModelHolder, formState, (byte)1);
                // The fragment is shown with the holder's fragment manager, using the class name
                // as its tag.
                bottomSheetDialogFragment.w1(conversationViewModelHolder.N(), "PerpsReduceBottomSheetDialogFragment");
                break;
        }
        return Unit.INSTANCE;
    }
}
