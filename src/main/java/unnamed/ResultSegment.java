/*
 * Describes one run of an input string by offset and length, together with its encoding mode and
 * which encoder from the ECI table applies. Both the text and the encoder table come from
 * data.text, so every method reads the string and the charsets through it.
 */
package unnamed;

public final class ResultSegment {

    public final ConversationRef data;

    /**
     * Index into the ECI table's encoders array; it picks the charset used for the BYTE length and
     * for the ECI label.
     */
    public final int eciIndex;

    public final int length;

    public final SegmentMode mode;

    public final int offset;

    public ResultSegment(ConversationRef data, SegmentMode mode, int offset, int eciIndex, int length) {
        this.data = data;
        this.mode = mode;
        this.offset = offset;
        this.eciIndex = eciIndex;
        this.length = length;
    }

    /**
     * Size of this segment in bytes when in BYTE mode, otherwise its character count.
     */
    public final int byteLength() {
        SegmentMode mode = this.mode;
        int length = this.length;
        if (mode == SegmentMode.BYTE) {
            EncodedData text = (EncodedData) this.data.text;
            EciTable table = (EciTable) text.encoderSet;
            String str = (String) text.stringToEncode;
            int offset = this.offset;
            // The run is the substring from offset to offset+length, and encoding it with the
            // chosen charset counts its bytes; é under UTF-8 gives 2 while its length is 1.
            String part = str.substring(offset, length + offset);
            int index = this.eciIndex;
            return part.getBytes(table.encoders[index].charset()).length;
        }
        return length;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        SegmentMode mode = this.mode;
        builder.append(mode);
        builder.append('(');
        EncodedData text = (EncodedData) this.data.text;
        // ECI segments show the charset's display name inside the parentheses instead of any text.
        if (mode == SegmentMode.ECI) {
            EciTable item = (EciTable) text.encoderSet;
            int index = this.eciIndex;
            builder.append(item.encoders[index].charset().displayName());
        } else {
            String str2 = (String) text.stringToEncode;
            int length = this.length;
            int i4 = this.offset;
            // Other modes show the run itself, so a segment over a, newline, b prints as its mode
            // followed by (a.b).
            String from = str2.substring(i4, length + i4);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < from.length(); i++) {
                // printable ASCII is kept, everything else shown as '.'
                if (from.charAt(i) >= ' ' && from.charAt(i) <= '~') {
                    sb.append(from.charAt(i));
                } else {
                    sb.append('.');
                }
            }
            builder.append(sb.toString());
        }
        return builder.append(')').toString();
    }
}
