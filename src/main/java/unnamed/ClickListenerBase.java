/*
 * Turns every View click into a call to onClicked, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

public abstract class ClickListenerBase extends ActionBase implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        this.onClicked();
    }
}
