/*
 * Reads a FlatBuffers table and points a caller-supplied table at one element of a vector of
 * tables.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FlatBufferTable2 extends FlatBufferTable {
    public FlatBufferTable2(byte b) {
        super(b);
    }

    // Points the given table at element j of the table vector stored in field slot 6.
    public final void fillVectorElement(MetadataTable table, int j) {
        // A zero field offset means the field is absent, and the target table is then left
        // unchanged.
        int offset = fieldOffset(6);
        if (offset == 0){
            return;
        }

        int offset2 = offset+this.position;

        int start = ByteBuffer.class.cast(this.buffer).getInt(offset2) + offset2;

        // Vector entries are 4-byte relative offsets after a 4-byte length, so element j sits at
        // start + 4 + 4j; j = 2, for example, is at start + 12. Adding the int stored there gives
        // the element's table.
        int start2 = ByteBuffer.class.cast(this.buffer).getInt(start+4+(j<<2))+start+4+(j<<2);

        ByteBuffer bb = (ByteBuffer)this.buffer;
        table.buffer = bb;
        if (bb == null) {
            table.position = 0;
            table.vtableStart = 0;
            table.vtableSize = 0;
        } else {
            table.position = start2;

            // The vtable sits at the table position minus the signed int stored there, and its
            // first short is the vtable size.
            int start3 = start2 - bb.getInt(start2);

            table.vtableStart = start3;
            table.vtableSize = ByteBuffer.class.cast(table.buffer).getShort(start3);
        }
    }
}
