/*
 * Immutable value describing an operating system by platform code, version, build version and a
 * jailbroken flag, with field-wise equals, hashCode and toString.
 */
package unnamed;

public final class OperatingSystem extends OperatingSystemBase {

  public final int platform;
  public final String version;
  public final String buildVersion;
  public final boolean jailbroken;

  public OperatingSystem(
      String version, int platform, String buildVersion, boolean jailbroken) {
    this.platform = platform;
    this.version = version;
    this.buildVersion = buildVersion;
    this.jailbroken = jailbroken;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OperatingSystemBase) {
      OperatingSystem that = (OperatingSystem) o;
      // Both strings are compared with equals, so version and buildVersion must be non-null here
      // and in hashCode.
      return (this.platform == that.platform)
           && this.version.equals(that.version)
           && this.buildVersion.equals(that.buildVersion)
           && this.jailbroken == that.jailbroken;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Each step multiplies the running value by 1000003 and XORs in the next field, e.g. starting
    // from 1 with platform 0 the first step yields 1000003.
    h$ *= 1000003;
    h$ ^= this.platform;
    h$ *= 1000003;
    h$ ^= this.version.hashCode();
    h$ *= 1000003;
    h$ ^= this.buildVersion.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 match Boolean.hashCode for true and false.
    h$ ^= this.jailbroken ? 1231 : 1237;
    return h$;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("OperatingSystem{");
    sb.append("platform=");
    sb.append(this.platform);
    sb.append(", ");
    sb.append("version=");
    sb.append(this.version);
    sb.append(", ");
    sb.append("buildVersion=");
    sb.append(this.buildVersion);
    sb.append(", ");
    sb.append("jailbroken=");
    sb.append(this.jailbroken);
    sb.append("}");
    return sb.toString();
  }
}
