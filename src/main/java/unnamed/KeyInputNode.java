/*
 * Compose delegatable node contract for handling key-down and key-up events.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyInputNode
    extends androidx.compose.ui.node.DelegatableNode
{

    boolean onKeyDown(KeyEvent keyEvent);

    boolean onKeyUp(KeyEvent keyEvent);
}
