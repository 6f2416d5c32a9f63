/*
 * A DelegatingNode that exposes its descriptor and implements clone by returning copy().
 */
package unnamed;

public final class CloneableCollection extends DelegatingNode implements CloneableInterface
{
	public CloneableCollection(Descriptor descriptor)
	{
		super(descriptor);
	}

	@Override
	public final Descriptor getDescriptor()
	{
		return descriptor;
	}

	@Override
	public final Object clone()
	{
		return copy();
	}
}
