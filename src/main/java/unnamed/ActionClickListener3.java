/*
 * Handles a click for an AssetListFragment according to the action byte given at construction: 0
 * forwards to the dispatcher of the owner's activity, and any other value calls owner.i1().
 */
package unnamed;

import android.view.View;

public final class ActionClickListener3 implements View.OnClickListener {
  public final byte action;
  public final AssetListFragment owner;

  public ActionClickListener3(AssetListFragment owner, byte action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    byte action = this.action;
    AssetListFragment owner = this.owner;
    switch (action) {
      case 0:
        {
          // Each branch first calls owner.T() and drops the click if it throws
          // IllegalStateException; the activity and dispatcher lookups are null-checked before
          // dispatcher.d() runs.
          try {
            owner.T();
          } catch (IllegalStateException e) {
            return;
          }
          cj3 activity = owner.E();
          if (activity != null) {
            fad dispatcher = activity.o();
            if (dispatcher != null) {
              dispatcher.d();
            }
          }
          return;
        }
      case 1:
        try {
          owner.T();
        } catch (IllegalStateException e) {
          return;
        }
        owner.i1();
        return;
      default:
        try {
          owner.T();
        } catch (IllegalStateException e) {
          return;
        }
        owner.i1();
        return;
    }
  }
}
