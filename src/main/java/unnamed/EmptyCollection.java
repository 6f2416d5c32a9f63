package unnamed;

import java.util.Iterator;

public final class EmptyCollection implements ElementCollection {
    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        EmptyIterator result = EmptyIterator.INSTANCE;
        return result;
    }

    @Override
    public final boolean hasElement(SearchQuery query) {
        return UiHelpers.hasSpan(this, query);
    }

    @Override
    public final Element findElement(SearchQuery query) {
        return null;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
