/*
 * Holds a Set of values as a ValueContainer and does nothing else.
 */
package unnamed;

import java.util.Set;

public final class ValueSetHolder implements ValueContainer {
	public final Set values;

	public ValueSetHolder(Set set) {
		this.values = set;
	}
}
