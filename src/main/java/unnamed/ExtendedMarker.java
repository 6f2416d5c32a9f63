package unnamed;

public interface ExtendedMarker extends ContentHolder
{
}
