/*
 * An abstract source giving its underlying element, a cached flag and its member entries.
 */
package unnamed;

import java.util.Iterator;

public abstract class DescriptorSource {
    public abstract SourceElement getUnderlying();

    public abstract boolean isCached();

    public abstract Iterator<MemberEntry> iterateMembers();
}
