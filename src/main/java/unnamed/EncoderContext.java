/*
 * Forwards one string or boolean value to one of three field writers, chosen by the kind byte
 * given at construction. The caller sets fieldName and ignoreNull first, and each write passes
 * both to the delegate along with the value. The written flag lets the context accept one value: a
 * second write of either type throws WrappedRuntimeException, and nothing in this class clears the
 * flag after construction.
 */
package unnamed;

import java.io.IOException;

public final class EncoderContext
        implements ValueSink {

    // Selects which writer implementation the delegate is
    public final byte kind;
    
    public final FieldWriter delegate;
    
    /**
     * Set by the first write of either type and checked by every later one.
     */
    public boolean written;
    
    /**
     * Passed to the delegate unchanged; false until the caller sets it.
     */
    public boolean ignoreNull;
    
    /**
     * Read on each write and handed to the delegate as the field's descriptor; null unless the
     * caller assigns it.
     */
    public FieldDescriptor fieldName;

    public EncoderContext(FieldWriter delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
        written = false;
        ignoreNull = false;
    }

    @Override
    public ValueSink writeString(String data)
    throws IOException {
        // Kind 0 picks the JSON writer and 1 the proto writer; every other value, negatives
        // included, falls to the flat writer. The delegate must be of the matching class, or the
        // cast throws ClassCastException.
        switch (kind) {
            case 0: { // JsonFieldWriter
                if (written) {
                    throw new WrappedRuntimeException("Cannot encode a second value in the ValueEncoderContext");
                }
                // The flag is set before delegating, so if the delegate throws IOException the
                // context still counts as used and a retry throws.
                written = true;
                ((JsonFieldWriter) delegate).writeString(fieldName, data, ignoreNull);
                return this;
            }
            case 1: { // ProtoFieldWriter
                if (written) {
                    throw new WrappedRuntimeException("Cannot encode a second value in the ValueEncoderContext");
                }
                written = true;
                ((ProtoFieldWriter) delegate).writeString(fieldName, data, ignoreNull);
                return this;
            }
            default: { // FlatFieldWriter
                if (written) {
                    throw new WrappedRuntimeException("Cannot encode a second value in the ValueEncoderContext");
                }
                written = true;
                ((FlatFieldWriter) delegate).writeString(fieldName, data, ignoreNull);
                return this;
            }
        }
    }

    @Override
    public ValueSink writeBoolean(boolean data)
    throws IOException {
        switch (kind) {
            case 0: { // JsonFieldWriter
                if (written) {
                    throw new WrappedRuntimeException("Cannot encode a second value in the ValueEncoderContext");
                }
                written = true;
                ((JsonFieldWriter) delegate).writeBoolean(fieldName, data ? 1 : 0, ignoreNull);
                return this;
            }
            case 1: { // ProtoFieldWriter
                if (written) {
                    throw new WrappedRuntimeException("Cannot encode a second value in the ValueEncoderContext");
                }
                written = true;
                ((ProtoFieldWriter) delegate).writeBoolean(fieldName, data ? 1 : 0, ignoreNull);
                return this;
            }
            default: { // FlatFieldWriter
                if (written) {
                    throw new WrappedRuntimeException("Cannot encode a second value in the ValueEncoderContext");
                }
                written = true;
                ((FlatFieldWriter) delegate).writeBoolean(fieldName, data ? 1 : 0, ignoreNull);
                return this;
            }
        }
    }
}
