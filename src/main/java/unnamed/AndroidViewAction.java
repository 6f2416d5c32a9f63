/*
 * Runs one of three actions on a ComposeHostView, chosen by the byte given at construction. Kind 0
 * stores the argument as the view's requestDisallowInterceptCallback, kind 1 detaches the view
 * from an AndroidViewsHost and clears its children, and any other kind forwards a MotionEvent to
 * the view and returns whether it was handled.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AndroidViewAction implements Function1 {
  public final byte switchingField;
  public final ComposeHostView view;

  public AndroidViewAction(ComposeHostView hostView, byte kind) {
    this.switchingField = kind;
    this.view = hostView;
  }

  @Override
  public final Object invoke(Object arg) {
    Object result;
    byte kind = this.switchingField;
    ComposeHostView hostView = this.view;
    switch (kind) {
      case 0:
        hostView.requestDisallowInterceptCallback = (Function1) arg;
        result = Unit.INSTANCE;
        break;
      case 1:
        AndroidViewsHost owner = ((AndroidViewsHost) arg);
        // Only null skips the detach here, because any other argument that is not a host has
        // already thrown ClassCastException at the cast above.
        if (!(owner instanceof AndroidViewsHost)) {
          owner = null;
        }
        if (owner != null) {
          owner.getAndroidViewsHandler$ui().removeViewInLayout(hostView);
          HashMap layoutNodeToHolder = owner.getAndroidViewsHandler$ui().getLayoutNodeToHolder();
          // Removing the view from holderToLayoutNode returns its layout node, which is then
          // removed from the reverse map, so both maps drop the pair together.
          Object layoutNode = owner.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(hostView);
          MapHelpers.asMutable(layoutNodeToHolder).remove(layoutNode);
          hostView.setImportantForAccessibility(0);
        }
        // Children are cleared even when no host was given.
        hostView.removeAllViewsInLayout();
        result = Unit.INSTANCE;
        break;
      default:
        MotionEvent event = (MotionEvent) arg;
        boolean handled;
        // Actions 0 to 6 are the touch actions from down through pointer up and go to
        // dispatchTouchEvent; higher actions such as hover and scroll go to
        // dispatchGenericMotionEvent.
        switch (event.getActionMasked()) {
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
            handled = hostView.dispatchTouchEvent(event);
            break;
          default:
            handled = hostView.dispatchGenericMotionEvent(event);
        }
        result = handled;
    }
    return result;
  }
}
