/*
 * A boolean condition that on each check passes the holder's current value and a fixed mode byte
 * to the owner's evaluate.
 */
package unnamed;

public final class ConditionPredicate implements BooleanCondition {
    public final ConditionOwner owner;
    public final SuspendState holder;
    public final byte mode;

    public ConditionPredicate(ConditionOwner owner, SuspendState holder, int mode) {
        this.owner = owner;
        this.holder = holder;
        // The int mode is narrowed to its low 8 bits, so 300 is stored as 44.
        this.mode = (byte)mode;
    }

    @Override
    public final boolean matches() {
        ConditionValue value = (ConditionValue)this.holder.value;
        return this.owner.evaluate(value, this.mode);
    }
}
