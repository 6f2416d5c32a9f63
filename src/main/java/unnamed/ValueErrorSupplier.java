/*
 * Builds one of four error messages from the stored int, chosen by kind, so the text is made only
 * when get() is called.
 */
package unnamed;

import org.bitcoinj.script.ScriptOpCodes;
import java.util.function.Supplier;

public final class ValueErrorSupplier implements Supplier<Object> {
    public final byte kind;
    public final int value;

    public ValueErrorSupplier(byte b, int i) {
        this.kind = b;
        this.value = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return HashCombiner.withValue(this.value, "value out of range: ");
            case 1:
                return HashCombiner.withValue(this.value, "maxVisibleDecimals cannot exceed 8: ");
            case 2:
                return StringFormat.format("encodeToOpN called for ", this.value, " which we cannot encode in an opcode");
            default:
                // Any kind other than 0 to 2 names the opcode through bitcoinj's
                // ScriptOpCodes.getOpCodeName.
                return "decodeFromOpN called on non OP_N opcode: " + ScriptOpCodes.getOpCodeName(this.value);
        }
    }
}
