/*
 * Holds the keyboard, PIN view, text switcher and title view of one screen as final fields, set
 * once by the constructor and exposed as a BindingHolder.
 */
package unnamed;

import unnamed.binding.BindingHolder;
import android.widget.TextSwitcher;

import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.PinView;
import one.mixin.android.widget.TitleView;

public final class PinScreenBinding implements BindingHolder {
    public PinScreenBinding(
            Keyboard keyboard,
            PinView pinView,
            TextSwitcher textSwitcher,
            TitleView titleView
    ) {
        this.keyboard = keyboard;
        this.pinView = pinView;
        this.switcher = textSwitcher;
        this.titleView = titleView;
    }

    public final Keyboard keyboard;
    public final PinView pinView;
    public final TextSwitcher switcher;
    public final TitleView titleView;
}
