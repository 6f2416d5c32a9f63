package unnamed;

public interface ChannelOwner extends Iterable, IterableMarker {
   boolean containsElement(SearchQuery query);

   Element getElement(SearchQuery query);

   boolean isEmpty();
}
