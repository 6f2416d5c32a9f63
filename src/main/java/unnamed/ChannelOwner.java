package unnamed;

public interface ChannelOwner extends Iterable, kotlin.jvm.internal.markers.KMappedMarker {
   boolean containsElement(SearchQuery query);

   Element getElement(SearchQuery query);

   boolean isEmpty();
}
