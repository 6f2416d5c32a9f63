/*
 * Immutable value for a frame tagged "CTOC" that carries an element id, two flags, child element
 * ids and nested frames, compared by value.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTocFrame extends NamedValue {
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final String[] childElementIds;
    public final NamedValue[] subFrames;

    public ChapterTocFrame(
            String elementId,
            boolean isOrdered,
            boolean isTopLevel,
            String[] childElementIds,
            NamedValue[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isOrdered = isOrdered;
        this.isTopLevel = isTopLevel;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChapterTocFrame other = (ChapterTocFrame) obj;
        // Arrays are compared element by element, so separately built arrays with equal contents
        // still match; elementId must be non-null or this throws.
        return isOrdered == other.isOrdered
                && isTopLevel == other.isTopLevel
                && elementId.equals(other.elementId)
                && Arrays.equals(childElementIds, other.childElementIds)
                && Arrays.equals(subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        // The hash mixes only the two flags and elementId and leaves out both arrays; equal frames
        // share those fields, so it stays consistent with equals.
        int result = 17;
        result = 31 * result + (isOrdered ? 1 : 0);
        result = 31 * result + (isTopLevel ? 1 : 0);
        result = 31 * result + elementId.hashCode();
        return result;
    }
}
