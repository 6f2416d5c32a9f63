/*
 * Handles the editor action key for three different search UIs, chosen by the mode byte and the
 * matching cast of target. Mode 0 restarts a fragment search. Mode 1 submits and clears a text
 * field. Other modes only hide the keyboard. The return value tells Android whether the action was
 * consumed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

import one.mixin.android.widget.MaterialSearchView;
import one.mixin.android.widget.SearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final byte mode;
    public final Object target;

    public SearchEditorActionListener(byte mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        switch (mode) {
            case 0: {
                SearchBottomSheetFragment fragment = (SearchBottomSheetFragment) this.target;
                // 3 is EditorInfo.IME_ACTION_SEARCH. Returning false for other actions lets the
                // default handling run.
                if (actionId != 3) {
                    return false;
                }
                // While a search is already running, the action is consumed without starting
                // another.
                if (!fragment.isSearching) {
                    fragment.mode = 0;
                    String text = String.valueOf(fragment.getBinding().searchBar.getEt().getText());
                    // hasResults is set when the field holds any non-whitespace text.
                    fragment.hasResults = StringsKt.trim((CharSequence) text).toString().length() > 0;
                    fragment.isLoaded = false;
                    fragment.selectedItems.clear();
                    // The result list gets i0(0) before the new search starts.
                    fragment.getBinding().resultList.i0(0);
                    fragment.startSearch();
                    ViewUtils2.hideKeyboard(fragment.getBinding().searchBar);
                }
                // The search action is consumed whether or not a new search began.
                return true;
            }
            case 1: {
                MaterialSearchView searchView = (MaterialSearchView) this.target;
                SearchViewHolder2 holder = searchView.binding;
                Editable editable = ((AppCompatEditText) holder.editText).getText();
                // Submits only when the field has non-whitespace text and no action is pending;
                // the field is then cleared.
                if (editable != null && TextUtils.getTrimmedLength(editable) > 0 && searchView.pendingAction == null) {
                    searchView.submit();
                    ((AppCompatEditText) holder.editText).setText("");
                }
                // Every editor action is consumed in this mode, including empty or blocked
                // submits.
                return true;
            }
            default: {
                SearchView searchView1 = (SearchView) this.target;
                // Only the search action is consumed; it hides the keyboard and does nothing else.
                if (actionId == 3) {
                    ViewUtils2.hideKeyboard(searchView1);
                    return true;
                }
                int i = SearchView.defaultMode;
                return false;
            }
        }
    }
}
