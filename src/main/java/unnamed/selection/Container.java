package unnamed.selection;

import unnamed.SelectableItem2;

/** Owner of SelectableItem2s: counts the selected ones and is told of each newly selected item (Container names unrelated things elsewhere). */
public interface Container {
    void changeSelectedCount(int delta);

    void dispatchTo(SelectableItem2 item);
}
