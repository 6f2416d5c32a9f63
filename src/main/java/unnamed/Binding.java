/*
 * Exposes a constraint widget holder, a key and a scope, and applies itself when apply is called.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public interface Binding {
    ConstraintWidget getHolder();

    Object getKey();

    Applicable getScope();

    void apply();

    void setHolder(ConstraintWidget holder);
}
