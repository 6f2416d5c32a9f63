/*
 * The constructor always sets name to the same constant, so equals and hashCode, both built on
 * name, agree across instances.
 */
package unnamed;

/** The built-in loudspeaker route. All instances are equal. */
public final class SpeakerDevice extends DeviceType {
    public final String name;

    public SpeakerDevice() {
        this.name = "Speakerphone";
    }

    @Override
    public final String toString() {
        return "Speakerphone(name=" + name + ")";
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check short-cuts the common case before comparing names.
        return this == other || (other instanceof SpeakerDevice && name.equals(((SpeakerDevice) other).name));
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }
}
