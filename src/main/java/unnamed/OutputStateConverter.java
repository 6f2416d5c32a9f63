package unnamed;

import one.mixin.android.vo.safe.OutputState;

/** Room type converter between OutputState and its text column value (the state's name). */
public final class OutputStateConverter {
    public OutputStateConverter(int unused) {
    }

    public static String toDbValue(OutputState state) {
        return state.name();
    }

    public static OutputState toState(String value) {
        return OutputState.valueOf(value);
    }
}
