package unnamed;

public interface ResultMapper
{
	/**
	 * Returns an untyped Object; callers cast it to the type they expect.
	 */
	public Object map(CompositionContext context);
}
