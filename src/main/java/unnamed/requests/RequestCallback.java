package unnamed.requests;

/** Callback a RequestSpec carries (RequestCallback names a four-argument future callback elsewhere). */
public interface RequestCallback {
}
