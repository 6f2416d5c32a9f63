/*
 * Holds a nullable Float whose toString reports whether it has been set. Both constructors leave
 * it null and ignore the int argument.
 */
package unnamed;

public final class NotNullFloatProperty {
	public Float value;
	@Override
	public final String toString() {
		StringBuilder var1 = new StringBuilder("NotNullProperty(");
		var1.append( value != null ? "value=" + value : "value not initialized yet");
		var1.append(')');
		return var1.toString();
	}
	public NotNullFloatProperty() {
	}
	public NotNullFloatProperty(int i) {
	}
}
