/*
 * Wraps one ConfigTagHelper that the constructor builds from the byte 3. equals compares that
 * helper by reference, hashCode uses the helper's own hashCode, and toString prints fixed past and
 * future values.
 */
package unnamed;

public final class MetadataTransform {
	 public final ConfigTagHelper transform;
	@Override
	public final boolean equals(Object arg0) {
		if (this == arg0) {
			return true;
		} else if (!(arg0 instanceof MetadataTransform)) {
			return false;
		}
		return transform == ((MetadataTransform) arg0).transform;
	}
	@Override
	public final int hashCode() { return transform.hashCode(); }
	@Override
	public final String toString() { return "MetadataTransform(past=0, future=0, transformFn=" + transform + ")"; }
	public MetadataTransform() {
		ConfigTagHelper parm = new ConfigTagHelper((byte) (3));
		this.transform = parm;
	}
}
