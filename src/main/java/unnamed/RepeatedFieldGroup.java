/*
 * DerSet subclass whose computed size and written output cover all of its elements.
 */
package unnamed;

import java.io.IOException;

public final class RepeatedFieldGroup
        extends DerSet {
    public RepeatedFieldGroup(boolean paramBoolean, RecordItem[] paramArrayOfEncodable) {
        super(paramBoolean, paramArrayOfEncodable);
    }

    public RepeatedFieldGroup(RecordSource values) {
        super(values);
    }

    @Override
    public final int computeSize(boolean convert) {
        // The base size is 4 with convert and 3 without, plus each element's primitive size
        // computed with true; e.g. two elements of size 5 without convert give 3+5+5=13.
        int size;
        if (convert) {
            size = 4;
        } else {
            size = 3;
        }
        RecordItem[] field = this.elements;
        for (RecordItem fieldItem : field) {
            size += fieldItem.toPrimitive().computeSize(true);
        }
        return size;
    }

    @Override
    public final void writeFields(CanvasState stream, boolean omitContent) throws IOException {
        // All elements are written in one tagged block under tag 49.
        stream.writeTagged(omitContent, 49, this.elements);
    }
}
