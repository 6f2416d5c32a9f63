/*
 * Passes a velocity through the holder's transform and records the sign of the result in two state
 * flags. A NaN input returns 0 and leaves both flags unchanged.
 */
package unnamed;

public final class SignTrackingFloatMapper implements DecayFunction {

  public final ScopedFlagHolder state;

  public SignTrackingFloatMapper(ScopedFlagHolder state) {
    this.state = state;
  }

  @Override public final float apply(float velocity) {
    if (Float.isNaN(velocity)) {
      return 0.0F;
    }
    ScopedFlagHolder holder = this.state;
    float value = ((Number) holder.transform.invoke(velocity)).floatValue();
    // A result of exactly 0 sets both flags to false.
    holder.activeState.setValue(value > 0.0F);
    holder.pendingState.setValue(value < 0.0F);
    return value;
  }
}
