/*
 * Click handler bound to a MaterialSearchView and to a mode byte fixed at construction, so one
 * class can serve more than one button; each click reads the mode and acts on the view or its
 * binding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import one.mixin.android.widget.MaterialSearchView;

public final class SearchClearClickListener implements View.OnClickListener {
    public final byte mode;
    public final MaterialSearchView searchView;

    public SearchClearClickListener(MaterialSearchView searchView, byte mode) {
        this.mode = mode;
        this.searchView = searchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        byte mode = this.mode;
        MaterialSearchView materialSearchView = searchView;
        // Mode 0 closes the search view; any other mode clears the entered text.
        switch (mode) {
            case 0:
                i = MaterialSearchView.DEFAULT_STATE;
                materialSearchView.closeSearch();
                return;
            default:
                SearchViewHolder2 searchViewHolder = materialSearchView.binding;
                CharSequence text = ((AppCompatEditText) searchViewHolder.editText).getText();
                // Text is reset only when present and non-empty, so a click on an already empty
                // field makes no setText call.
                if (text != null && text.length() != 0) {
                    ((AppCompatEditText) searchViewHolder.editText).setText("");
                    return;
                }
                return;
        }
    }
}
