/*
 * Abstract LinearLayoutCompat base that is also Bindable and is constructed with a null Context.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout
extends LinearLayoutCompat
implements Bindable {
    protected BaseLinearLayout() {
        super(null);
    }
}
