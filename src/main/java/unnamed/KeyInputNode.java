package unnamed;

import android.view.KeyEvent;

public interface KeyInputNode
    extends NodeElement
{

    boolean onKeyDown(KeyEvent keyEvent);

    boolean onKeyUp(KeyEvent keyEvent);
}
