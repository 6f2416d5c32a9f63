package unnamed.futures;

/** Value source that BlockingFuture implements (StringValueProvider implements another ValueProvider4, with value/isPresent). */
public interface ValueProvider4 {
    boolean isDone();

    Object getOrNull();

    Object get();
}
