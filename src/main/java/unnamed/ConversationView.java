/*
 * Declares thirteen abstract callbacks a view implements for loading, empty and error display,
 * binding and selection. setChecked needs an insertion-ordered LinkedHashSet, while setSelected
 * takes any Set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public interface ConversationView {
    void hideError();

    void showError();

    void bindItem(ConversationItem item);

    void bindAdapter(ConversationAdapter adapter);

    void setChecked(LinkedHashSet checked);

    void setSelected(Set selected);

    void enterSelection();

    void clearSelection();

    Set selectedItems();

    void refresh();

    void showEmpty();

    void hideLoading();

    void showLoading();
}
