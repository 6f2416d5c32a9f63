/*
 * Singleton that delegates flow access, emission and updates to one ValueState seeded with Unit.
 */
package unnamed;

import kotlin.Unit;

public final class UnitEmitter implements DescriptorEntry {
    public static final UnitEmitter INSTANCE = new UnitEmitter();

    public final ValueState state = new ValueState(Unit.INSTANCE);

    @Override
    public final TypeDescriptor getFlow() {
        return this.state.getFlow();
    }

    @Override
    public final Object emit(ValueReader value) {
        this.state.emit(value);
        return Unit.INSTANCE;
    }

    @Override
    public final void update(CodedWriter writer, Object other) {
        // The cast means any non-Unit value throws ClassCastException before reaching the state.
        Unit unit = (Unit) other;
        this.state.update(writer, unit);
    }
}
