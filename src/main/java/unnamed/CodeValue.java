/*
 * Base for values tagged with a 16-bit code, where subclasses supply the serialization and the
 * text form. Equality and hashing are both defined over the bytes writeBytes produces. Two values
 * with the same code and identical serialized bytes are therefore equal even if their classes
 * differ. toString pairs the registered name of the code with formatValue.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class CodeValue {
    public final char code;

    public CodeValue(int code) {
        DecimalFormat format = NumberFormats.DECIMAL;
        // Rejects codes outside 0..65535, such as -1 or 70000, before narrowing to char.
        if (code < 0 || code > 0xffff) {
            ArgumentErrors.report(new StringBuffer().append("\"code\" ").append(code).append(" must be an unsigned 16 bit value"));
            throw null;
        }

        this.code = (char) code;
    }

    public abstract void writeTo(ValueWriter buffer);

    public abstract void writeBytes(ByteSink buffer);

    public abstract String formatValue();

    @Override
    public final boolean equals(Object object) {
        if (object == null || !(object instanceof CodeValue)) {
            return false;
        }

        CodeValue value = (CodeValue) object;

        // The cheap code check comes first, so only values with matching codes pay for serializing
        // both sides.
        if (code != value.code) {
            return false;
        }

        ByteSink buf1 = new ByteSink();
        writeBytes(buf1);
        byte[] bytes1 = buf1.toByteArray();

        ByteSink buf2 = new ByteSink();
        value.writeBytes(buf2);
        byte[] bytes2 = buf2.toByteArray();

        return Arrays.equals(bytes1, bytes2);
    }

    @Override
    public final int hashCode() {
        ByteSink buf = new ByteSink();
        writeBytes(buf);
        byte[] bytes = buf.toByteArray();

        // Each step computes hash * 9 + the unsigned byte, so bytes {1, 2} give 1, then 9 + 2 =
        // 11. The code is left out, which still agrees with equals.
        int hash = 0;
        for (int i = 0; i < bytes.length; i++) {
            hash = hash + (hash << 3) + (bytes[i] & 0xff);
        }

        return hash;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append(CodeNames.REGISTRY.nameOf(code));
        sb.append(": ");
        sb.append(formatValue());
        sb.append("}");

        return sb.toString();
    }
}
