/*
 * Pairs a fixed ActionHandler2 source with a growable item list that starts empty for each holder.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {

    public final ActionHandler2 source;

    public final ArrayList items;

    public ListHolder(ActionHandler2 actionHandler2) {
        this.source = actionHandler2;
        this.items = new ArrayList<>();
    }

}
