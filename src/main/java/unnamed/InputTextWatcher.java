/*
 * Forwards text-change callbacks to the text listener of a SearchController and ignores the edit
 * details. beforeTextChanged calls beforeChange and afterTextChanged calls afterChange;
 * onTextChanged is not overridden here.
 */
package unnamed;

import android.text.Editable;

public final class InputTextWatcher extends TextWatcherBase {
    public final SearchController owner;

    public InputTextWatcher(SearchController searchController) {
        this.owner = searchController;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The listener is looked up on each call, so a listener swapped on the controller takes
        // effect at once.
        this.owner.getTextListener().afterChange();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.owner.getTextListener().beforeChange();
    }
}
