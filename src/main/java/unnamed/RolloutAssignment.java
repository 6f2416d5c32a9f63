/*
 * Immutable value pairing a rollout variant with a parameter key, value and template version,
 * compared field by field in equals and hashed to match.
 */
package unnamed;

public final class RolloutAssignment extends Assignment {
  public final RolloutVariant rolloutVariant;
  public final String parameterKey;
  public final String parameterValue;
  public final long templateVersion;

  public RolloutAssignment(
      RolloutVariant rolloutVariant,
      String parameterKey,
      String parameterValue,
      long templateVersion) {
    this.rolloutVariant = rolloutVariant;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof Assignment) {
        RolloutAssignment that = (RolloutAssignment) o;
        if (this.rolloutVariant.equals(that.rolloutVariant)
            && parameterKey.equals(that.parameterKey)
            && parameterValue.equals(that.parameterValue)
            && templateVersion == that.templateVersion) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Each field hash is mixed in with the prime 1000003, the same value as the seed 0xf4243, so
    // equal assignments hash equally. A null field throws NullPointerException here and in equals.
    int hash =
        (((rolloutVariant.hashCode() ^ 0xf4243) * 1000003 ^ parameterKey.hashCode()) * 1000003
                ^ parameterValue.hashCode())
            * 1000003;
    long version = this.templateVersion;
    // Folds the 64-bit version into 32 bits by XORing its high and low halves; for a version of 1L
    // << 32 this gives 1.
    return hash ^ (int) (version >>> 32 ^ version);
  }

  @Override
  public final String toString() {
    return StringBuilders.finish(
        new StringBuilder("RolloutAssignment{rolloutVariant=")
            .append(rolloutVariant)
            .append(", parameterKey=")
            .append(parameterKey)
            .append(", parameterValue=")
            .append(parameterValue)
            .append(", templateVersion="),
        templateVersion,
        "}");
  }
}
