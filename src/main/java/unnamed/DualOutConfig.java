/*
 * Immutable pair of CameraX OutConfig values with value semantics: equals compares both fields
 * with equals, hashCode combines their hashes, and toString prints both fields.
 */
package unnamed;

import androidx.camera.core.processing.util.OutConfig;

public final class DualOutConfig {
  public final OutConfig primaryOutConfig;
  public final OutConfig secondaryOutConfig;

  public DualOutConfig(OutConfig primaryOutConfig, OutConfig secondaryOutConfig) {
    this.primaryOutConfig = primaryOutConfig;
    this.secondaryOutConfig = secondaryOutConfig;
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof DualOutConfig)) {
      return false;
    } else {
      DualOutConfig other = (DualOutConfig) o;
      return this.primaryOutConfig.equals(other.primaryOutConfig)
          && this.secondaryOutConfig.equals(other.secondaryOutConfig);
    }
  }

  public int hashCode() {
    int primaryHashCode = this.primaryOutConfig.hashCode();
    int secondaryHashCode = this.secondaryOutConfig.hashCode();
    // The primary hash is xored with 1000003 and multiplied by it before the secondary hash is
    // xored in, so swapping the two configs usually changes the result.
    return ((primaryHashCode ^ 1000003) * 1000003) ^ secondaryHashCode;
  }

  public String toString() {
    OutConfig primary = this.primaryOutConfig;
    OutConfig secondary = this.secondaryOutConfig;
    StringBuilder sb = new StringBuilder();
    sb.append("DualOutConfig{primaryOutConfig=");
    sb.append(primary);
    sb.append(", secondaryOutConfig=");
    sb.append(secondary);
    sb.append("}");
    return sb.toString();
  }
}
