/*
 * Reads a JSON array from the stream parser into an EmptyNode2, either a new one or one the caller
 * passes in. Both deserialize methods check that the parser is at an array start and report a
 * mismatch otherwise. They then call checkStart and hand element reading to the base class's
 * readInto, with the UNSPECIFIED decimal factory and a new DefaultResultHandler.
 */
package unnamed;

final class ArrayNodeDeserializer extends ObjectDeserializerBase {
  /**
   * Shared instance built for EmptyNode2 with Boolean.TRUE handed to the base constructor; the
   * two-argument constructor below is what it uses.
   */
  protected static final ArrayNodeDeserializer INSTANCE = new ArrayNodeDeserializer(EmptyNode2.class, Boolean.TRUE);

  @Override
  public final Object deserialize(StreamParser streamParser, ResultEvent resultEvent) {
    if (!streamParser.isStartArray()) {
      resultEvent.reportMismatch(streamParser, EmptyNode2.class);
      // Runs only if reportMismatch returns; throwing null then raises a NullPointerException, so
      // the method never goes on with a token that is not an array start.
      throw null;
    }
    resultEvent.checkStart();
    // The same factory is given to the new node and to readInto, so values read into the node use
    // the factory it was built with.
    DecimalValueFactory decimalValueFactory = DecimalValueFactory.UNSPECIFIED;
    EmptyNode2 node = new EmptyNode2(decimalValueFactory);
    readInto(streamParser, resultEvent, decimalValueFactory, new DefaultResultHandler(), node);
    return node;
  }

  @Override
  public final Object deserialize(StreamParser streamParser, ResultEvent resultEvent, Object obj) {
    // The cast runs before the token check, so a non-EmptyNode2 argument fails with
    // ClassCastException even when the parser is at an array.
    EmptyNode2 node = (EmptyNode2) obj;
    if (!streamParser.isStartArray()) {
      resultEvent.reportMismatch(streamParser, EmptyNode2.class);
      throw null;
    }
    resultEvent.checkStart();
    readInto(streamParser, resultEvent, DecimalValueFactory.UNSPECIFIED, new DefaultResultHandler(), node);
    return node;
  }

  public ArrayNodeDeserializer(Class cls, Boolean bool) {
    super(cls, bool);
  }

  public ArrayNodeDeserializer(ObjectDeserializerBase base, boolean first, boolean second) {
    super(base, first, second);
  }
}
