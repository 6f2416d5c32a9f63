/*
 * Abstract ViewGroup base that passes a null Context to ViewGroup's constructor.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class AbstractViewGroup extends ViewGroup {
    protected AbstractViewGroup() {
        super(null);
    }
}
