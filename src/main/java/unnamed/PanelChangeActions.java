/*
 * Runs one of three panel actions, chosen by the kind byte, against a PanelController. Kind 0
 * reads the chain id argument, kind 1 dismisses the panel and then calls its dismiss callback, and
 * any other kind only dismisses it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelChangeActions implements Function0 {
  public final byte kind;
  public final PanelController fragment;

  @Override
  public final Object invoke() {
    PanelController fragment = this.fragment;
    switch (kind) {
      case 0: {
        String string = fragment.requireArguments().getString("args_chain_id");
        // A missing "args_chain_id" yields "" rather than null.
        return string == null ? "" : string;
      }

      case 1: {
        // The panel is dismissed before onDismiss runs, and the callback is skipped when it is
        // null.
        fragment.dismiss();
        ActionCallback2 function0 = fragment.onDismiss;
        if (function0 != null) {
          function0.invoke();
        }
        return Unit.INSTANCE;
      }

      default: {
        fragment.dismiss();
        return Unit.INSTANCE;
      }
    }
  }

  public PanelChangeActions(PanelController fragment, byte kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
