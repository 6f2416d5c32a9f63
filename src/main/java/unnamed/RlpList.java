package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An RLP list: its items are encoded in order and the concatenation gets the list prefix. */
public final class RlpList implements RlpItem {
    public final List<RlpItem> items;

    public RlpList(RlpItem... items) {
        this(Arrays.asList(items));
    }

    public RlpList(List<RlpItem> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }
}
