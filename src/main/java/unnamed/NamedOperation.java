/*
 * A NamedEntry whose constructor passes its name and byte value straight through.
 */
package unnamed;

import unnamed.naming.NamedEntry;

public final class NamedOperation extends NamedEntry
{
	public NamedOperation(String fullName, byte value)
	{
		super(fullName, value);
	}
}
