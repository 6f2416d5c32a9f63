/*
 * Callback that receives the edited text once a text change is done.
 */
package unnamed;

import android.text.Editable;

public interface AfterTextChangedListener {
    void afterTextChanged(Editable editable);
}
