/*
 * Runs one of five bottom-sheet actions, chosen by the kind byte given at construction, against a
 * BottomSheetHost. The info and guide actions build a dialog fragment, put its arguments in a
 * Bundle and show it on the host's fragment manager under a fixed tag. The dismiss action closes
 * the host. The position action reads a FormState out of the host's arguments and returns it
 * instead of Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetActions implements Function0 {
  public final byte kind;
  public final BottomSheetHost host;

  @Override
  public final Object invoke() {
    BottomSheetHost host = this.host;
    // Kinds 0 to 4 each have their own branch; any other value falls to default, which behaves
    // like kind 3.
    switch (kind) {
      case 0: {
        PerpsInfoBottomSheet dialogFragment = new PerpsInfoBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putInt("args_title", 2132017695);
        bundle.putInt("args_description", 2132019644);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(host.getFragmentManager(),
            "PerpsInfoBottomSheetDialogFragment");
        return Unit.INSTANCE;
      }

      case 1: {
        PerpetualGuideDialogFragment dialogFragment = new PerpetualGuideDialogFragment();
        Bundle bundle = new Bundle();
        // Kinds 1 and 2 open the same guide fragment under the same tag and differ only in the
        // initial tab they pass, 4 or 8.
        bundle.putInt("args_initial_tab", 4);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(host.getFragmentManager(),
            "PerpetualGuideBottomSheetDialogFragment");
        return Unit.INSTANCE;
      }

      case 2: {
        PerpetualGuideDialogFragment dialogFragment = new PerpetualGuideDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("args_initial_tab", 8);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(host.getFragmentManager(),
            "PerpetualGuideBottomSheetDialogFragment");
        return Unit.INSTANCE;
      }

      case 3: {
        host.dismiss();
        return Unit.INSTANCE;
      }

      case 4: {
        // This is the only branch whose result is not Unit: it returns the parcelable stored under
        // "args_position".
        Object value = CompatUtils.getParcelableSafe(host.requireArguments(),
            "args_position", FormState.class);
        FormState position;
        if (value != null) {
          position = (FormState) value;
        } else {
          // A missing value goes to Checks.illegalState; if that call returns, the branch yields
          // null.
          Checks.illegalState("Required value was null.");
          position = null;
        }
        return position;
      }

      default: {
        host.dismiss();
        return Unit.INSTANCE;
      }
    }
  }

  public BottomSheetActions(BottomSheetHost host, byte kind) {
    this.kind = kind;
    this.host = host;
  }
}
