/*
 * Opens the element that covers a fixed offset and length of a Holder. The checked form passes any
 * IOException on to the caller. The unchecked form turns it into a ReadFailure that carries the
 * exception's message.
 */
package unnamed;

import java.io.IOException;

public class RangeOpener implements ElementSource, CheckedElementSource {
    public final int offset;
    public final int length;
    public final Holder source;

    public RangeOpener(int offset, int length, Holder source) {
        this.offset = offset;
        this.length = length;
        this.source = source;
    }

    @Override
    public Element openChecked() throws IOException {
        int offset = this.offset;
        int length = this.length;
        // Each call reads from the source again; no element is cached.
        Element element = source.readElement(offset, length);
        return element;
    }

    @Override
    public final Element open() {
        try {
            return openChecked();
        } catch (IOException e) {
            throw new ReadFailure(e.getMessage(), (byte) 0);
        }
    }
}
