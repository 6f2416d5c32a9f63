/*
 * A DeviceType whose only state is a name fixed in the constructor. Since equals and hashCode both
 * use that name, instances are interchangeable as set members or map keys.
 */
package unnamed;

/** A wired (or USB) headset route. All instances are equal. */
public final class WiredHeadsetDevice extends DeviceType {
    public final String name;

    public WiredHeadsetDevice() {
        this.name = "Wired Headset";
    }

    @Override
    public final String toString() {
        return "WiredHeadset(name=" + name + ")";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof WiredHeadsetDevice && name.equals(((WiredHeadsetDevice) other).name));
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
