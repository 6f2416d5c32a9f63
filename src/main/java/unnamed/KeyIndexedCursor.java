/*
 * Interface for a keyed cursor that reports its position, parent, children and depth, answers
 * offset queries by index, and can be cleared or given a range.
 */
package unnamed;

import java.util.List;

public interface KeyIndexedCursor {
    Object getKey();

    int getIndex();

    int getParentIndex();

    int getCount();

    int getPosition();

    List getChildren();

    int getDepth();

    int getLength();

    int getOffsetRange();

    void clear();

    long getOffset(int index);

    void setRange(int start, int end, int min, int max);
}
