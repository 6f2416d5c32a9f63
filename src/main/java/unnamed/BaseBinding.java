/*
 * Holds a fixed start and end range tied to its owning extension, with an optional listener;
 * getEntries returns the shared empty list unless a subclass overrides it.
 */
package unnamed;

import java.util.List;

public abstract class BaseBinding {
    public final MarkdownExtension owner;
    public final int start;
    public final int end;
    public BindingListener listener;

    public BaseBinding(MarkdownExtension owner, int start, int end) {
        this.owner = owner;
        this.start = start;
        this.end = end;
    }

    public List getEntries() {
        return DefaultEntries.EMPTY;
    }
}
