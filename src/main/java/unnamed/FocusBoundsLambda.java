/*
 * Focus-event handler for a focus host, with the behaviour chosen by mode. In mode 0, if the host
 * view does not hold focus, it takes the bounds of the currently focused target and shifts them
 * from the target view's screen position into the host view's coordinates. It then asks the host
 * view to take focus in the event's direction within that rect, and marks the event canceled if
 * this fails. Other modes only look up the host view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusBoundsLambda implements Function1 {
    public final byte mode;

    public final FocusHost host;

    public FocusBoundsLambda(FocusHost host, byte type) {
        this.mode = type;
        this.host = host;
    }


    @Override
    public final Object invoke(Object event) {
        byte lambdaType = this.mode;
        FocusHost focusHost = this.host;
        FocusEvent focusEvent = (FocusEvent) event;

        switch (lambdaType) {
            case 0:

                View hostView = ClickableModifiers.getHostView(focusHost);

                // All work is skipped when the host view or one of its descendants already has
                // focus.
                if (!hostView.isFocused() && !hostView.hasFocus()) {
                    FocusController focusOwner = OwnerLookup.requireOwner(focusHost).getFocusOwner();
                    View targetView = ComposeUtils.requireView(focusHost);
                    Integer requestedKeyCode = FocusDirections.toKeyCode(focusEvent.direction);

                    int[] targetLocation = new int[2];
                    targetView.getLocationOnScreen(targetLocation);
                    int[] containerLocation = new int[2];
                    hostView.getLocationOnScreen(containerLocation);

                    FocusTarget focusedTarget = FocusTraversal.findFocusedTarget(((FocusSearch) focusOwner).root);
                    RoundRect bounds = (focusedTarget != null) ? FocusTraversal.getBounds(focusedTarget) : null;


                    // Offset example: bounds.left 10, target view at screen x 100 and host view at
                    // screen x 40 give a rect left of 70. With no focused target the rect passed
                    // is null.
                    if (!FocusDirections.requestFocusInBounds(
                            hostView,
                            requestedKeyCode,
                            (bounds != null) ? new Rect(((int) bounds.left) + targetLocation[0] - containerLocation[0], ((int) bounds.top) + targetLocation[1] - containerLocation[1], ((int) bounds.right) + targetLocation[0] - containerLocation[0], ((int) bounds.bottom) + targetLocation[1] - containerLocation[1]) : null
                    )) {

                        // The failure is recorded on the event object for whoever delivered it.
                        focusEvent.canceled = true;
                    }
                }
                return Unit.INSTANCE;


            default:
                ClickableModifiers.getHostView(focusHost);

                return Unit.INSTANCE;
        }
    }

}
