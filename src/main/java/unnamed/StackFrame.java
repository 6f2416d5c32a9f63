/*
 * Value object for one stack frame: program counter, symbol, optional file name, offset and
 * importance. equals, hashCode and toString cover all five fields.
 */
package unnamed;

public final class StackFrame extends AbstractFrame {
    public final long programCounter;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public StackFrame(long programCounter, String symbol, String file, long offset, int importance) {
        this.programCounter = programCounter;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AbstractFrame)) return false;
        StackFrame stackFrame = (StackFrame) ((AbstractFrame) o);
        long thisPc = this.programCounter;
        long otherPc = stackFrame.programCounter;
        // symbol is compared with equals, so it must not be null. Only file is compared
        // null-safely.
        if (thisPc != otherPc || !this.symbol.equals(stackFrame.symbol)) return false;
        String otherFile = stackFrame.file;
        String thisFile = this.file;
        if (thisFile == null ? otherFile != null : !thisFile.equals(otherFile)) return false;
        return this.offset == stackFrame.offset && this.importance == stackFrame.importance;
    }

    @Override
    public final int hashCode() {
        long pc = this.programCounter;
        // Each long is folded to an int by xoring its high and low halves; for example, pc
        // 0x100000002 gives 1 ^ 2 = 3. Every field is then mixed in with xor and multiplication by
        // 1000003. A null file contributes 0.
        return ((((((((((int) ((pc >>> 32) ^ pc)) ^ 1000003) * 1000003) ^ this.symbol.hashCode()) * 1000003) ^ (this.file == null ? 0 : this.file.hashCode())) * 1000003) ^ ((int) (this.offset ^ (this.offset >>> 32)))) * 1000003) ^ this.importance;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Frame{pc=");
        sb.append(this.programCounter);
        sb.append(", symbol=");
        sb.append(this.symbol);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", importance=");
        // Output looks like Frame{pc=..., symbol=..., file=..., offset=..., importance=...}.
        // StringBuilderFactory.finishWith adds the importance and the closing brace.
        return StringBuilderFactory.finishWith(this.importance, "}", sb);
    }
}
