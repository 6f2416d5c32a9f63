/*
 * A concrete SizedAdapterBase that passes its item source and int argument straight to the base
 * constructor.
 */
package unnamed;

import unnamed.adapters.SizedAdapterBase;

public final class SizedAdapter extends SizedAdapterBase {
    public SizedAdapter(ItemSource source, int i) {
        super(source, i);
    }
}
