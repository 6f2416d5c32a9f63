/*
 * Holds one ConstantEntry built once from the STANDARD kind and 81.
 */
package unnamed;

public final class ConstantsHolder
{
	public static final ConstantEntry ENTRY;

	static
	{
		ConstantKind instance = ConstantKinds.STANDARD;
		ENTRY = new ConstantEntry(instance, 81);
	}
}
