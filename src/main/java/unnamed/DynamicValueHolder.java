/*
 * A ResultMapper that ignores the composition-local map it is given and returns the current value
 * of one MutableState.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

public final class DynamicValueHolder implements ResultMapper {
  public final MutableState state;

  public DynamicValueHolder(MutableState state) {
    this.state = state;
  }

  @Override
  public final Object map(CompositionLocalMap context) {
    // Each call reads the state afresh, so the result follows later writes to it.
    return state.getValue();
  }

  @Override
  public final boolean equals(Object o) {
    // Equality compares state by reference. Two holders are equal only when they wrap the very
    // same state object, and such holders also share a hashCode.
    return this == o || (o instanceof DynamicValueHolder && state == ((DynamicValueHolder) o).state);
  }

  @Override
  public final int hashCode() {
    return state.hashCode();
  }

  @Override
  public final String toString() {
    return "DynamicValueHolder(state=" + state + ")";
  }
}
