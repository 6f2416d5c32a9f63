/*
 * Holds one list change as a kind code, start, count and optional payload, compared by value and
 * printed for debugging.
 */
package unnamed;

public final class UpdateOp {
    public byte kind;
    public int start;
    public Object payload;
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateOp)) {
            return false;
        }
        UpdateOp other = (UpdateOp) obj;
        if (this.kind != other.kind) {
            return false;
        }
        // Kind 8 treats two ops with start and count swapped as equal when the two values differ
        // by one: start 3, count 4 equals start 4, count 3.
        if (this.kind == 8 && Math.abs(this.count - this.start) == 1 && this.count == other.start && this.start == other.count) {
            return true;
        }
        if (this.count != other.count || this.start != other.start) {
            return false;
        }
        // Payloads are compared with equals, and two null payloads count as equal.
        Object obj2 = this.payload;
        if (obj2 != null) {
            if (obj2.equals(other.payload)) {
                return true;
            }
        } else if (other.payload == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Payload is left out of the hash, so ops with equal kind, start and count hash alike.
        return (((this.kind * 31) + this.start) * 31) + this.count;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The identity hash prefix differs between two equal ops, so the string tells instances
        // apart.
        stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[");
        String cmdToString;
        // Kinds 1, 2, 4 and 8 print as add, rm, up and mv, and any other kind prints ??. For
        // example, a move from 3 with count 4 prints as <hash>[mv,s:3c:4,p:null].
        switch (this.kind) {
            case (byte) 1:
                cmdToString = "add";
                break;
            case (byte) 2:
                cmdToString = "rm";
                break;
            case (byte) 4:
                cmdToString = "up";
                break;
            case (byte) 8:
                cmdToString = "mv";
                break;
            default:
                cmdToString = "??";
                break;
        }
        stringBuilder.append(cmdToString);
        stringBuilder.append(",s:");
        stringBuilder.append(this.start);
        stringBuilder.append("c:");
        stringBuilder.append(this.count);
        stringBuilder.append(",p:");
        stringBuilder.append(this.payload);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
