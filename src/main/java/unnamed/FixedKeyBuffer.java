/*
 * Copies the first 32 bytes of the input; a shorter array throws.
 */
package unnamed;

public final class FixedKeyBuffer extends ArrayHolderBase
{
	public final byte[] data;

	public FixedKeyBuffer(byte[] bytes)
	{
		data = new byte[32];

		System.arraycopy(bytes, 0, data, 0, 32);
	}
}
