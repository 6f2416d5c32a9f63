package unnamed;

public interface ValueConsumer {
   void accept(SemanticsPropertyKey key, Object value);
}
