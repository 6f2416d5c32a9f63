/*
 * MarkerType with no members, shared through the INSTANCE singleton.
 */
package unnamed;

public final class NoOpMarkerType implements MarkerType
{
    public NoOpMarkerType()
    {
    }

    public static final NoOpMarkerType INSTANCE = new NoOpMarkerType();
}
