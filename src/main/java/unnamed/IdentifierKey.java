/*
 * Wraps one identifier string as a key; a null identifier throws NullPointerException when
 * constructed.
 */
package unnamed;

import unnamed.keys.KeyBase;

public final class IdentifierKey extends KeyBase {
	public final String identifier;

	public IdentifierKey(String identifier) {
		identifier.getClass();
		this.identifier = identifier;
	}
}
