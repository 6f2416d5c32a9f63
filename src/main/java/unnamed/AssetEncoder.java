/*
 * Writes a NativeSignal's name, code and address, in that order, to a FieldWriter under three
 * fixed field descriptors; code is written as a value and address as a long.
 */
package unnamed;

import java.io.IOException;

public final class AssetEncoder implements Encoder2 {
    public static final AssetEncoder INSTANCE = new AssetEncoder();
    public static final FieldDescriptor NAME_KEY = FieldDescriptor.of("name");
    public static final FieldDescriptor CODE_KEY = FieldDescriptor.of("code");
    public static final FieldDescriptor ADDRESS_KEY = FieldDescriptor.of("address");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be both an ig4 and a NativeSignal, and the second a FieldWriter,
        // or these casts throw ClassCastException.
        ig4 signal = (ig4) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        fieldWriter.writeValue(NAME_KEY, ((NativeSignal) signal).name);
        fieldWriter.writeValue(CODE_KEY, ((NativeSignal) signal).code);
        fieldWriter.writeLong(ADDRESS_KEY, ((NativeSignal) signal).address);
    }
}
